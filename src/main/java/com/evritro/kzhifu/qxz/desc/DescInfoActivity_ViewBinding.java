/*
 * Connects the record screen's title, its two count texts and its list to the activity's fields,
 * and makes the back icon call back() through a debounced listener. unbind reverses this and may
 * run only once.
 */
package com.evritro.kzhifu.qxz.desc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.kzhifu.R;

public class DescInfoActivity_ViewBinding<T extends DescInfoActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    @UiThread
    public DescInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
        target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
        target.mtvValidDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvValidDescCount'", TextView.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy_record, "field 'mRecy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means unbind already ran; a second call fails here before touching the
        // cleared ivBackView.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        t.mtvTitle = null;
        t.mtvTotalDescCount = null;
        t.mtvValidDescCount = null;
        t.mRecy = null;

        // The listener captures target, so removing it stops the icon from keeping the activity
        // reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}

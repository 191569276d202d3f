/*
 * Wires the detail fragment's layout to the fragment's fields and click handlers, and later undoes
 * that wiring. The constructor looks up each view by id inside source and stores it in a field of
 * target. For each clickable view it also keeps its own reference and installs a debounced
 * listener that calls a method on target. unbind reverses all of this and may run only once,
 * because it clears target and throws on a second call. Several views share one handler, so the
 * same action can start from different places on the screen.
 */
package com.evritro.kzhifu.qxz.desc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.kzhifu.R;

/**
 * T is bounded by DescDetailFragment so the binder can write the fragment's view fields directly
 * and call its handler methods without casts.
 */
public class DescDetailFragment_ViewBinding<T extends DescDetailFragment> implements Unbinder {
    /**
     * Holds the fragment until unbind runs; a null value marks the bindings as cleared and makes a
     * second unbind throw.
     */
    protected T target;

    /**
     * These references to every view that got a listener exist only so unbind can remove each
     * listener; several of them, such as the layouts, have no matching field on the fragment.
     */
    private View levelView;
    private View awardPerValidTipView;
    private View validDescCountLayout;
    private View totalDescCountLayout;
    private View shareAdLayout;
    private View descDescIncomeTipMoreView;
    private View ivDescDescIncomeTipMoreView;
    private View shareWeichatLayout;
    private View goShareIncomeLayout;
    private View copyCodeLayout;
    private View shareQrOneLayout;
    private View shareQrTwoLayout;
    private View ivLookRuleDetailView;
    private View tvLookRuleDetailView;
    private View btnShare1View;
    private View btnShare2View;
    private View btnShare3View;
    private View btnShare4View;
    private View btnShare5View;
    private View saveShareType2View;

    @UiThread
    public DescDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch variable reused for every clickable view: each one is fetched into it, stored in
        // its own field, then given a listener.
        View view;
        // Views the fragment only displays or updates get a typed field and no listener.
        target.mSV = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSV'", NestedScrollView.class);
        target.mtvValidDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvValidDescCount'", TextView.class);
        target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
        target.mtvDescDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_count, "field 'mtvDescDescCount'", TextView.class);
        target.mtvDescIncome = Utils.findRequiredViewAsType(source, R.id.tv_desc_income, "field 'mtvDescIncome'", TextView.class);
        target.mtvIncomeFromDesc = Utils.findRequiredViewAsType(source, R.id.tv_income_from_desc, "field 'mtvIncomeFromDesc'", TextView.class);
        target.mtvIncomeFromDescDesc = Utils.findRequiredViewAsType(source, R.id.tv_income_from_desc_desc, "field 'mtvIncomeFromDescDesc'", TextView.class);
        target.mtvTodayDescNum = Utils.findRequiredViewAsType(source, R.id.tv_today_desc_num, "field 'mtvTodayDescNum'", TextView.class);
        target.mtvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mtvCode'", TextView.class);
        target.mRecyDoc = Utils.findRequiredViewAsType(source, R.id.rcy_doc, "field 'mRecyDoc'", RecyclerView.class);
        // tv_level is both a field and a click target, so it is fetched untyped first and cast
        // separately for the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_level, "field 'mtvLevel' and method 'goLevel'");
        target.mtvLevel = Utils.castView(view, R.id.tv_level, "field 'mtvLevel'", TextView.class);
        levelView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, across all such listeners, so a quick double tap runs goLevel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLevel();
            }
        });
        // The award tip runs the same goLevel handler as the level text; both look-rule views
        // below do too, which makes four triggers in all.
        view = Utils.findRequiredView(source, R.id.tv_award_per_valid_tip, "field 'mtvAwardPrevalidTip' and method 'goLevel'");
        target.mtvAwardPrevalidTip = Utils.castView(view, R.id.tv_award_per_valid_tip, "field 'mtvAwardPrevalidTip'", TextView.class);
        awardPerValidTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLevel();
            }
        });
        target.mtvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'mtvShareMoney'", TextView.class);
        // mShareBody is kept as a plain View, so no type check is made for it.
        target.mShareBody = Utils.findRequiredView(source, R.id.lay_share_body, "field 'mShareBody'");
        target.mtvTotalDeescIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_income, "field 'mtvTotalDeescIncome'", TextView.class);
        target.mtvShareType4Code = Utils.findRequiredViewAsType(source, R.id.tv_share_type_4_code, "field 'mtvShareType4Code'", TextView.class);
        target.mivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mivCode'", ImageView.class);
        target.mivShareType4CodeOne = Utils.findRequiredViewAsType(source, R.id.iv_share_type_4_code_one, "field 'mivShareType4CodeOne'", ImageView.class);
        target.mivShareType4CodeTwo = Utils.findRequiredViewAsType(source, R.id.iv_share_type_4_code_two, "field 'mivShareType4CodeTwo'", ImageView.class);
        target.mCbRule = Utils.findRequiredViewAsType(source, R.id.cb_show_rule, "field 'mCbRule'", CheckBox.class);
        target.mtvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'mtvRuleDetail'", TextView.class);
        // Both count layouts, valid and total, route to goDescInfo; only the layouts are
        // clickable, not the count text views bound above.
        view = Utils.findRequiredView(source, R.id.lay_valid_desc_count, "method 'goDescInfo'");
        validDescCountLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goDescInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_total_desc_count, "method 'goDescInfo'");
        totalDescCountLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goDescInfo();
            }
        });
        // The ad-share layout is the only view wired to goShareByAD.
        view = Utils.findRequiredView(source, R.id.lay_share_ad, "method 'goShareByAD'");
        shareAdLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShareByAD();
            }
        });
        // The income tip's text and its icon are separate views with the same goIncomeInfo
        // handler, so tapping either one behaves the same.
        view = Utils.findRequiredView(source, R.id.tv_desc_desc_income_tip_more, "method 'goIncomeInfo'");
        descDescIncomeTipMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goIncomeInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_desc_desc_income_tip_more, "method 'goIncomeInfo'");
        ivDescDescIncomeTipMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goIncomeInfo();
            }
        });
        // shareNormal, shareIncome and copyCode each have a single trigger view.
        view = Utils.findRequiredView(source, R.id.lay_share_weichat, "method 'shareNormal'");
        shareWeichatLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareNormal();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_go_share_income, "method 'shareIncome'");
        goShareIncomeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareIncome();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_copy_code, "method 'copyCode'");
        copyCodeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyCode();
            }
        });
        // saveBitmap receives the clicked view p0, which lets the fragment tell the two QR layouts
        // apart even though they share one handler.
        view = Utils.findRequiredView(source, R.id.lay_share_qr_one, "method 'saveBitmap'");
        shareQrOneLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveBitmap(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_share_qr_two, "method 'saveBitmap'");
        shareQrTwoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveBitmap(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_look_rule_detail, "method 'goLevel'");
        ivLookRuleDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLevel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_rule_detail, "method 'goLevel'");
        tvLookRuleDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLevel();
            }
        });
        // The five share buttons differ only by id; the choice among them is left to goShareType,
        // which gets the clicked view.
        view = Utils.findRequiredView(source, R.id.btn_share_1, "method 'goShareType'");
        btnShare1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShareType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_2, "method 'goShareType'");
        btnShare2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShareType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_3, "method 'goShareType'");
        btnShare3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShareType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_4, "method 'goShareType'");
        btnShare4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShareType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_5, "method 'goShareType'");
        btnShare5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goShareType(p0);
            }
        });
        // This is the last binding, and unbind clears the listeners in this same order.
        view = Utils.findRequiredView(source, R.id.tv_save_share_type_2, "method 'saveShareType2'");
        saveShareType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveShareType2();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means unbind already ran, so a repeat call fails here instead of hitting
        // the already-null view references below with a NullPointerException.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling these lets the old views be collected while the fragment lives on, and makes any
        // later access fail as null instead of touching a detached view.
        t.mSV = null;
        t.mtvValidDescCount = null;
        t.mtvTotalDescCount = null;
        t.mtvDescDescCount = null;
        t.mtvDescIncome = null;
        t.mtvIncomeFromDesc = null;
        t.mtvIncomeFromDescDesc = null;
        t.mtvTodayDescNum = null;
        t.mtvCode = null;
        t.mRecyDoc = null;
        t.mtvLevel = null;
        t.mtvAwardPrevalidTip = null;
        t.mtvShareMoney = null;
        t.mShareBody = null;
        t.mtvTotalDeescIncome = null;
        t.mtvShareType4Code = null;
        t.mivCode = null;
        t.mivShareType4CodeOne = null;
        t.mivShareType4CodeTwo = null;
        t.mCbRule = null;
        t.mtvRuleDetail = null;

        // Each listener captures target, so without removal the view would keep the fragment
        // reachable and could still call its handlers.
        levelView.setOnClickListener(null);
        levelView = null;
        awardPerValidTipView.setOnClickListener(null);
        awardPerValidTipView = null;
        validDescCountLayout.setOnClickListener(null);
        validDescCountLayout = null;
        totalDescCountLayout.setOnClickListener(null);
        totalDescCountLayout = null;
        shareAdLayout.setOnClickListener(null);
        shareAdLayout = null;
        descDescIncomeTipMoreView.setOnClickListener(null);
        descDescIncomeTipMoreView = null;
        ivDescDescIncomeTipMoreView.setOnClickListener(null);
        ivDescDescIncomeTipMoreView = null;
        shareWeichatLayout.setOnClickListener(null);
        shareWeichatLayout = null;
        goShareIncomeLayout.setOnClickListener(null);
        goShareIncomeLayout = null;
        copyCodeLayout.setOnClickListener(null);
        copyCodeLayout = null;
        shareQrOneLayout.setOnClickListener(null);
        shareQrOneLayout = null;
        shareQrTwoLayout.setOnClickListener(null);
        shareQrTwoLayout = null;
        ivLookRuleDetailView.setOnClickListener(null);
        ivLookRuleDetailView = null;
        tvLookRuleDetailView.setOnClickListener(null);
        tvLookRuleDetailView = null;
        btnShare1View.setOnClickListener(null);
        btnShare1View = null;
        btnShare2View.setOnClickListener(null);
        btnShare2View = null;
        btnShare3View.setOnClickListener(null);
        btnShare3View = null;
        btnShare4View.setOnClickListener(null);
        btnShare4View = null;
        btnShare5View.setOnClickListener(null);
        btnShare5View = null;
        saveShareType2View.setOnClickListener(null);
        saveShareType2View = null;

        // Cleared last, so the guard above stops any second unbind.
        this.target = null;
    }
}

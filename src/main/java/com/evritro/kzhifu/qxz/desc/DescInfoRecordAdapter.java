/*
 * Binds each DescInfoItemBeen of the caller's list to one item_desc_info row, through a Holder
 * that looks up its three text views once, when the row is inflated. The adapter keeps the
 * caller's list itself rather than a copy, so whoever changes that list must notify the adapter
 * before the rows show the change.
 */
package com.evritro.kzhifu.qxz.desc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.kzhifu.R;
import com.evritro.kzhifu.entity.been.DescInfoItemBeen;

import java.util.List;

/**
 * One row per apprentice of the shared list.
 */
public class DescInfoRecordAdapter extends RecyclerView.Adapter<DescInfoRecordAdapter.Holder> {

    private final Context mContext;
    private final List<DescInfoItemBeen> mDatas;

    public DescInfoRecordAdapter(Context context, List<DescInfoItemBeen> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_desc_info, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DescInfoItemBeen item = mDatas.get(position);
        // Nick and phone share one line with two spaces between them, e.g. nick A and phone B show
        // as "A  B".
        holder.mtvNick.setText(item.getNick() + "  " + item.getPhone());
        holder.mtvTime.setText(item.getTime());
        // A valid item shows 有效 and any other shows 未激活.
        holder.mtvState.setText(item.isValid() ? "有效" : "未激活");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds the row's three text views so that binding a reused row does not search the layout
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView mtvNick;
        TextView mtvTime;
        TextView mtvState;

        Holder(View itemView) {
            super(itemView);
            mtvNick = itemView.findViewById(R.id.tv_nick);
            mtvTime = itemView.findViewById(R.id.tv_time);
            mtvState = itemView.findViewById(R.id.tv_state);
        }
    }
}

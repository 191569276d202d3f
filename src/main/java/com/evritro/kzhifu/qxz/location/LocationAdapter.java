/*
 * Shows a tree of LocalItem regions as one flat list that expands and collapses in place. A tap
 * toggles the tapped item: mExpanded records which items have their subs inserted. The tap is then
 * passed on to the listener as a position. Provinces show flush left, and every other item is
 * indented by four spaces.
 */
package com.evritro.kzhifu.qxz.location;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.kzhifu.R;
import com.evritro.kzhifu.callback.OnItemClickListener;
import com.evritro.kzhifu.entity.been.LocalItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows the shared region list. Tapping a region with subs puts them right under it in that same
 * list (a second tap takes them out again), so every position indexes the list.
 */
public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<LocalItem> mList;
    /**
     * Membership here relies on LocalItem's equals and hashCode.
     */
    private final Set<LocalItem> mExpanded = new HashSet<>();
    private OnItemClickListener mListener;

    public LocationAdapter(Context context, List<LocalItem> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        LocalItem item = mList.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.isProvince() ? item.getName() : "    " + item.getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, because inserts and removals shift rows after
                // this holder was bound.
                int position = holder.getAdapterPosition();
                toggle(position);
                // The listener runs after the toggle, and the tapped item keeps its position
                // because subs are only inserted after it.
                if (mListener != null) mListener.onItemClick(position);
            }
        });
    }

    private void toggle(int position) {
        LocalItem item = mList.get(position);
        // An item without subs changes nothing and causes no redraw, though the listener still
        // hears the tap.
        if (item.getSubs() == null || item.getSubs().isEmpty()) return;
        if (mExpanded.contains(item)) {
            collapse(item);
        } else {
            mExpanded.add(item);
            // E.g. [A, B], where A's subs are [a1, a2], becomes [A, a1, a2, B].
            mList.addAll(position + 1, item.getSubs());
        }
        notifyDataSetChanged();
    }

    private void collapse(LocalItem item) {
        mExpanded.remove(item);
        for (LocalItem sub : item.getSubs()) {
            // An expanded sub is collapsed first, so its own subs leave the list too and mExpanded
            // keeps no stale entries.
            if (mExpanded.contains(sub)) collapse(sub);
            mList.remove(sub);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}

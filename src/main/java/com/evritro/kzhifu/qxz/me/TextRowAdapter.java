/*
 * Holds its own copy of a string list and shows each string as one item_text row; setTexts
 * replaces the whole copy and redraws the list.
 */
package com.evritro.kzhifu.qxz.me;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.kzhifu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One text a row: the notices, tips and share texts of the Me and invite screens.
 */
public class TextRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is owned here, so later changes to the caller's list show only after the next
     * setTexts.
     */
    private final List<String> mTexts = new ArrayList<>();

    public void setTexts(List<String> texts) {
        mTexts.clear();
        // A null list clears the rows.
        if (texts != null) mTexts.addAll(texts);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item_text root must be a TextView for the cast in onBindViewHolder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mTexts.get(position));
    }

    @Override
    public int getItemCount() {
        return mTexts.size();
    }
}

/*
 * Callback that receives the position of a clicked item.
 */
package com.evritro.kzhifu.callback;

public interface OnItemClickListener {
    void onItemClick(int position);
}

package com.fenrotor.masokaraoke.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row whose tap is reported to the given listener with the row's position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public interface OnItemRecyclerClick {
        void onItemClick(View view, int position);
    }

    public BaseViewHolder(View itemView, OnItemRecyclerClick onItemRecyclerClick) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            if (onItemRecyclerClick != null) {
                // The position is read at tap time, so it reflects inserts and moves made since
                // binding. It is NO_POSITION (-1) while the row is being removed.
                onItemRecyclerClick.onItemClick(v, getAdapterPosition());
            }
        });
    }
}

/*
 * Holds a growing list of categories and shows each one as a single TextView chip inflated from
 * item_category. Rows are only appended, through addItem, and each insert notifies just the new
 * last position. Taps go through BaseViewHolder, which reports the adapter position to the
 * listener set here; the caller then reads the tapped Category back with getItem.
 */
package com.fenrotor.masokaraoke.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.data.model.Category;
import com.fenrotor.masokaraoke.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Category chips of a TopFragment strip; a tap goes to the click listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final LayoutInflater inflater;
    private final List<Category> categories = new ArrayList<>();
    private BaseViewHolder.OnItemRecyclerClick onItemClickListener;

    public CategoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Call this before the list creates its rows, because each holder captures the listener when
     * it is built.
     */
    public void setOnItemClickListener(BaseViewHolder.OnItemRecyclerClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addItem(Category category) {
        categories.add(category);
        // Only the new last index is notified, so the list animates one insert instead of
        // rebinding every chip. For example, after the third add the size is 3 and position 2 is
        // notified.
        notifyItemInserted(categories.size() - 1);
    }

    public Category getItem(int position) {
        return categories.get(position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read once per holder. Holders created before setOnItemClickListener keep
        // whatever listener was set then, which may be null.
        return new BaseViewHolder(inflater.inflate(R.layout.item_category, parent, false), onItemClickListener);
    }

    /**
     * The cast needs item_category's root view to be a TextView, and the chip shows only the
     * category's name.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(categories.get(position).name);
    }
}

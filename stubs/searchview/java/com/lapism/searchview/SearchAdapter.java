// Stand-in for the Lapism search view (not served here): the suggestion list's adapter. It keeps all
// suggestions, shows the list given to setData, and filters the suggestions by the typed key.
package com.lapism.searchview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ResultViewHolder> implements Filterable {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected List<SearchItem> mSuggestionsList;
    protected List<SearchItem> mResultsList = new ArrayList<>();
    protected String mKey = "";
    private final List<OnItemClickListener> mItemClickListeners = new ArrayList<>();

    public SearchAdapter(Context context, List<SearchItem> suggestionsList) {
        mSuggestionsList = new ArrayList<>(suggestionsList);
    }

    public void setSuggestionsList(List<SearchItem> suggestionsList) {
        mSuggestionsList = new ArrayList<>(suggestionsList);
    }

    public void setData(List<SearchItem> data) {
        mResultsList = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        mItemClickListeners.add(listener);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                mKey = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
                List<SearchItem> found = new ArrayList<>();
                for (SearchItem item : new ArrayList<>(mSuggestionsList)) {
                    if (item.getText().toString().toLowerCase(Locale.getDefault()).contains(mKey)) found.add(item);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                setData((List<SearchItem>) results.values);
            }
        };
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView with no icon, where the library's adapter inflates its own
        // item layout with an icon beside the text.
        TextView row = new TextView(parent.getContext());
        row.setId(R.id.textView_item_text);
        float density = parent.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        row.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.rgb(33, 33, 33));
        row.setBackgroundColor(Color.WHITE);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ResultViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        // Only the plain text is set; the library's adapter also highlights the part of the text
        // that matches the typed key, while here mKey only drives the filtering.
        holder.text.setText(mResultsList.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return mResultsList.size();
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ResultViewHolder(TextView view) {
            super(view);
            text = view;
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                for (OnItemClickListener l : mItemClickListeners) l.onItemClick(v, position);
            });
        }
    }
}

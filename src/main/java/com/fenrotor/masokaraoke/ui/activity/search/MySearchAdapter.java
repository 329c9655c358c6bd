/*
 * Search adapter whose filter does not match text. It keeps each stored suggestion whose
 * lowercased text is longer than the lowercased constraint. Filtering runs in performFiltering on
 * a worker thread, and publishResults applies the outcome on the UI thread through setData. With
 * the "*" constraint that BaseSearchActivity passes, every suggestion longer than one character is
 * shown. mKey, mSuggestionsList and setData come from the library's SearchAdapter.
 */
package com.fenrotor.masokaraoke.ui.activity.search;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;

import com.lapism.searchview.SearchAdapter;
import com.lapism.searchview.SearchItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MySearchAdapter extends SearchAdapter {
    public MySearchAdapter(Context context, List<SearchItem> items) {
        super(context, items);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call, so each getFilter().filter() call runs with its
        // own instance.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence prefix) { // Invoked in a worker thread to filter the data according to the constraint.
                FilterResults results = new FilterResults();
                // A null or empty constraint sets mKey to "" and returns results with count 0.
                if (!TextUtils.isEmpty(prefix)) {
                    // The lowercased constraint is kept in mKey so publishResults can tell an empty
                    // query from an empty result.
                    mKey = prefix.toString().toLowerCase(Locale.getDefault());
                    List<SearchItem> filteredSuggestionList = new ArrayList<>();
                    // The loop runs over a copy of mSuggestionsList rather than the adapter's own
                    // list.
                    ArrayList<SearchItem> tempSuggestionList = new ArrayList<>();
                    tempSuggestionList.addAll(mSuggestionsList);
                    for (SearchItem item : tempSuggestionList) {
                        // Only lengths are compared, not content. Example: for the key "*" of
                        // length 1, "ab" is kept and "a" is dropped.
                        if (item.getText().toString().toLowerCase(Locale.getDefault()).length() > mKey.length()) {
                            filteredSuggestionList.add(item);
                        }
                    }
                    // When nothing passes, values stays null and count stays 0, which
                    // publishResults treats as an empty result.
                    if (filteredSuggestionList.size() > 0) {
                        results.values = filteredSuggestionList;
                        results.count = filteredSuggestionList.size();
                    }
                } else {
                    mKey = "";
                }
                return results;
            }

            /* Invoked in the UI thread to publish the filtering results in the user interface. */
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                List<SearchItem> searchItemsList = new ArrayList<>();
                // A count above zero only occurs when performFiltering stored its ArrayList, which
                // makes this cast hold.
                if (results.count > 0) {
                    for (Object object : (ArrayList<Object>) results.values) {
                        if (object instanceof SearchItem) {
                            searchItemsList.add((SearchItem) object);
                        }
                    }
                } else {
                    if (mKey.isEmpty()) {
                        //Empty Searc
                    } else {
                        //Error
                    }
                }
                // With no results an empty list is set, which clears the suggestions shown.
                setData(searchItemsList);
            }
        };
    }
}

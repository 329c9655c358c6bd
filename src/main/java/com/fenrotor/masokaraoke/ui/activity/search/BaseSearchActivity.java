/*
 * Abstract activity that wires the toolbar search bar. setupSearch installs a query listener and
 * the suggestion adapter. Typing two or more characters fetches suggestions from DataManager,
 * refills the shared searchItems list and pushes it into the adapter. Submitting a query or
 * tapping a suggestion calls performSearch, which subclasses implement, and then closes the bar.
 * At most one suggestion subscription is kept: a newer query cancels the older one, and onDestroy
 * cancels the last one. setupSearch needs searchView to be bound already, and a subclass must call
 * it.
 */
package com.fenrotor.masokaraoke.ui.activity.search;

import android.os.Bundle;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity;
import com.lapism.searchview.SearchAdapter;
import com.lapism.searchview.SearchItem;
import com.lapism.searchview.SearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseSearchActivity extends AdsActivity {

    /**
     * One list instance is shared with the adapter; each suggestion result clears it and refills
     * it.
     */
    private List<SearchItem> searchItems;
    private MySearchAdapter searchAdapter;

    /**
     * Holds the most recent suggestion request, so that it can be cancelled.
     */
    Subscription subscription;

    @BindView(R.id.searchView) protected SearchView searchView;

    /**
     * Stays null unless a subclass assigns it; onPostCreate syncs it only when it is set.
     */
    protected ActionBarDrawerToggle drawerToggle = null;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Retirve arrow in actionbar to open navigation drawer
        if (null != drawerToggle) {
            drawerToggle.syncState();
        }
        // Setup search bar
        searchView.setVersion(SearchView.VERSION_TOOLBAR);
        searchView.setVersionMargins(SearchView.VERSION_MARGINS_TOOLBAR_SMALL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubcribe subscription
        if (subscription != null && !subscription.isUnsubscribed()) {
            // Cancelling here stops suggestion results from arriving after the activity is
            // destroyed.
            subscription.unsubscribe();
        }
    }

    protected void setupSearch(){
        // The listener is registered before searchItems and searchAdapter are created further
        // down. Its callbacks only use them after later user input, by which time both exist.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                //Open result with query string
                performSearch(s, 0);
                // Close after enter query
                searchView.close(false);
                // Returning true marks the submit as handled. Submitted queries always pass
                // position 0.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Queries of one character or none leave the current suggestions and any running
                // request untouched. Longer queries start a new request; debounce(250 ms) drops an
                // emission that is followed by another within 250 ms.
                if(s.length() > 1){
                    // Unsubscribe subscription
                    if (subscription != null && !subscription.isUnsubscribed()) {
                        // Cancelling the older request keeps its late results from overwriting the
                        // suggestions for the newer query.
                        subscription.unsubscribe();
                    }
                    // Subscribe to new subscription
                    subscription = dataManager.getSuggestions(s).debounce(250L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io()).subscribe(new Subscriber<String[]>() {
                                @Override
                                public void onError(Throwable e) { e.printStackTrace(); }

                                @Override
                                public void onCompleted() { }

                                @Override
                                public void onNext(String[] suggestions) { showSuggestions(suggestions); }

                                public void showSuggestions(String[] suggestions){
                                    // Set suggestion result for search view
                                    searchItems.clear();
                                    for(String suggestion : suggestions){
                                        SearchItem item = new SearchItem(suggestion);
                                        searchItems.add(item);
                                    }
                                    searchAdapter.setSuggestionsList(searchItems);
                                    // The constraint "*" is non-empty, so MySearchAdapter's filter
                                    // keeps every suggestion longer than one character.
                                    searchAdapter.getFilter().filter("*");
                                }
                            });
                }
                return false;
            }
        });
        searchItems = new ArrayList<>();
        searchAdapter = new MySearchAdapter(this, searchItems);
        searchAdapter.setHasStableIds(true);
        // Set onclick listener for suggestion list
        searchAdapter.addOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Topen result with item's text
                TextView textView = view.findViewById(R.id.textView_item_text);
                String query = textView.getText().toString();
                performSearch(query, position);
                // Close after enter query
                searchView.close(false);
            }
        });
        searchView.setAdapter(searchAdapter);
    }

    /**
     * Receives the query text and a position: 0 for a typed submit, or the adapter position for a
     * tapped suggestion.
     */
    protected abstract void performSearch(String query, int position);

}

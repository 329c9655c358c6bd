/*
 * Fills listSong, slug and isInDetailTab from the fragment arguments before the parent's onCreate
 * reads them, and keeps the inflated root view for id lookups. The nested builder packs those
 * three values into the arguments and returns this subclass. onCreate installs this fragment's
 * view-change notifier while the parent sets up, then restores the previous one. onViewCreated
 * notifies listeners only after the parent has started its first load.
 */
package com.fenrotor.masokaraoke.ui.fragment.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListSongFragment_
        extends ListSongFragment
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before super.onCreate, whose switch on listSong throws if it is still null.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is inflated and after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    /**
     * The saved-state bundle is ignored; the values always come from getArguments, which the
     * system keeps when the fragment is recreated.
     */
    private void injectExtras_(Bundle extras) {
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ListSongFragment_.FragmentBuilder_ builder() {
        return new ListSongFragment_.FragmentBuilder_();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("listSong")) {
                // A key missing from the bundle leaves its field at the default, which is null for
                // listSong and slug and false for isInDetailTab.
                listSong = ((ListSong) args.getSerializable("listSong"));
            }
            if (args.containsKey("slug")) {
                slug = args.getString("slug");
            }
            if (args.containsKey("isInDetailTab")) {
                isInDetailTab = args.getBoolean("isInDetailTab");
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ListSongFragment> {


        /**
         * Builds this subclass rather than ListSongFragment, so the arguments are read in
         * onCreate; a plain parent instance would keep listSong null.
         */
        @Override
        public ListSongFragment build() {
            ListSongFragment_ fragment_ = new ListSongFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored as Serializable and read back by the same key in readArguments; each setter
         * returns the builder so calls can be chained.
         */
        public ListSongFragment_.FragmentBuilder_ listSong(ListSong listSong) {
            args.putSerializable("listSong", listSong);
            return this;
        }

        public ListSongFragment_.FragmentBuilder_ slug(String slug) {
            args.putString("slug", slug);
            return this;
        }

        public ListSongFragment_.FragmentBuilder_ isInDetailTab(boolean isInDetailTab) {
            args.putBoolean("isInDetailTab", isInDetailTab);
            return this;
        }

    }
}

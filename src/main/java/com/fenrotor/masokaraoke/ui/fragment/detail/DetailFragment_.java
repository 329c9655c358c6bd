/*
 * Extends the detail fragment to fill its song field from the fragment arguments and to keep the
 * inflated view for lookups by id. The builder stores a Song under the key "song" with
 * Parcels.wrap. onCreate unwraps it before the parent's onCreate, so the parent's onViewCreated
 * finds the song set. While init runs, this fragment's notifier is installed, and the previous one
 * is restored afterwards.
 */
package com.fenrotor.masokaraoke.ui.fragment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrotor.masokaraoke.data.model.Song;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class DetailFragment_
        extends DetailFragment
        implements HasViews {


    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View fragmentView;

    public DetailFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only around init and the parent's onCreate, and replaceNotifier
        // hands back the old one so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        return fragmentView;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, as the view is kept only
        // between those two calls.
        return fragmentView == null ? null : fragmentView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // itself lives on.
        fragmentView = null;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are told only after the parent has drawn the song.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or no "song" key, song keeps its current value, which is null in a new
        // instance.
        if (args != null) {
            if (args.containsKey("song")) {
                song = Parcels.unwrap(args.getParcelable("song"));
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, DetailFragment> {


        @Override
        public DetailFragment build() {
            // The subclass is created so that argument injection runs, even though callers see the
            // parent type.
            DetailFragment_ fragment_ = new DetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ withSong(final Song song) {
            // Wrapping lets a Song be put in the Bundle, under the same key that
            // injectFragmentArguments_ reads.
            args.putParcelable("song", Parcels.wrap(song));
            return this;
        }

    }

}

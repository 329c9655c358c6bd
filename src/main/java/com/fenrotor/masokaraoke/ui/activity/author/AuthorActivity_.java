/*
 * Extends AuthorActivity to read the song from the launching intent and to report inflated views
 * through AndroidAnnotations. onCreate installs this activity's view notifier, loads the "song"
 * extra and runs AuthorActivity.onCreate, then puts the previous notifier back. Each
 * setContentView overload tells the notifier that the views now exist. IntentBuilder_ is the
 * launch side: it wraps the song with Parceler under the same "song" key that loadSongFromExtras
 * unwraps.
 */
package com.fenrotor.masokaraoke.ui.activity.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.fenrotor.masokaraoke.data.model.Song;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class AuthorActivity_
    extends AuthorActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is active only while the parent onCreate runs. Views reported during its
        // setContentView therefore reach this activity, and the notifier that was there before is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Must run before super.onCreate, because AuthorActivity.onCreate reads song.author and
        // song.musicianSlug at once.
        restoreExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void restoreExtras(Bundle savedInstanceState) {
        loadSongFromExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static AuthorActivity_.IntentBuilder_ createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new AuthorActivity_.IntentBuilder_(fragment);
    }

    /**
     * song is left unchanged when the intent carries no extras or no "song" key.
     */
    private void loadSongFromExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("song")) {
                song = Parcels.unwrap(extras_.getParcelable("song"));
            }
        }
    }

    /**
     * Reloads song whenever the activity's intent is replaced, so later reads see the new extra.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        loadSongFromExtras();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AuthorActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragment;

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AuthorActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Stores the song under "song", the key loadSongFromExtras looks for. Parcels.wrap lets a
         * Parceler model travel as a Parcelable.
         */
        public AuthorActivity_.IntentBuilder_ withSong(Song song) {
            return super.extra("song", Parcels.wrap(song));
        }


        /**
         * Uses startActivityForResult only when the builder's context is an Activity. Any other
         * context falls back to startActivity, and the request code is then not used.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }

}

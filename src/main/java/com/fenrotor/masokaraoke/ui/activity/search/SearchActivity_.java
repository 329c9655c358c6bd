/*
 * Generated subclass that reads the "query" intent extra into the parent's field before the
 * parent's onCreate runs, and reads it again whenever setIntent is called. After each
 * setContentView variant it notifies view-changed listeners. During onCreate it swaps in its own
 * notifier, so listeners registered then attach to this instance. Its intentBuilder starts the
 * activity with the query stored under the same extra key.
 */
package com.fenrotor.masokaraoke.ui.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchActivity_ extends SearchActivity implements HasViews {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous notifier, which is restored after creation so other
        // components keep their own.
        OnViewChangedNotifier originalNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        // The extras must be read before super.onCreate, because SearchActivity.onCreate uses
        // query at once. The saved bundle argument is not used; the intent is read instead.
        loadExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(originalNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void loadExtras(Bundle extras) {
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static IntentBuilder_ intentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    private void readIntentExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // If there are no extras or no "query" key, query keeps its current value.
        if ((extras_!= null)&&extras_.containsKey("query")) {
            this.query = extras_.getString("query");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, SearchActivity_.class);
        }

        public IntentBuilder_ query(String query) {
            // The key "query" must match the key read in readIntentExtras.
            return super.extra("query", query);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The request code is used only when the context is an Activity; otherwise the
            // activity starts without a result.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}

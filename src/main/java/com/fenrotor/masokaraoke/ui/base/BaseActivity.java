package com.fenrotor.masokaraoke.ui.base;

import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrotor.masokaraoke.MainApplication;
import com.fenrotor.masokaraoke.data.DataManager;
import com.fenrotor.masokaraoke.data.local.PreferencesHelper;
import com.fenrotor.masokaraoke.injection.component.ActivityComponent;
import com.fenrotor.masokaraoke.injection.component.DaggerActivityComponent;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

/**
 * Base of every screen: injected helpers, one activity component for the activity's life (so the
 * presenters it caches stay the ones injected first), and views bound when the content is set.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    protected PreferencesHelper preferencesHelper;

    @Inject
    protected DataManager dataManager;

    @Inject
    protected Tracker tracker;

    private ActivityComponent activityComponent;

    private Unbinder unbinder;

    /**
     * Built on the first call and kept for the activity's life. Every injection in this activity
     * shares this one component.
     */
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .appComponent(MainApplication.getAppComponent(this))
                    .build();
        }
        return activityComponent;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come after super.setContentView, or the views are not there to find.
        // Content set through another overload is not bound here.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setContentView(int) was never called, or after the first unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

/*
 * Stand-in for the Android support library's v4 Fragment (not served here): each one is shown
 * through a framework android.app.Fragment (Host) that the framework FragmentManager drives and
 * that forwards every lifecycle call to it.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library Fragment, which the support FragmentManager drives directly, each instance
 * here runs inside a framework Host fragment that forwards every lifecycle callback to it.
 */
public class Fragment {

    final Host host = new Host(this);
    private Bundle arguments;
    private boolean userVisibleHint = true;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) host.getActivity();
    }

    public Context getContext() {
        return host.getContext();
    }

    /**
     * Each call wraps the framework manager in a new FragmentManager, so two calls give different
     * objects, while the library returns the same manager every time.
     */
    public FragmentManager getFragmentManager() {
        android.app.FragmentManager fm = host.getFragmentManager();
        return fm == null ? null : new FragmentManager(fm);
    }

    /**
     * This also gives a new wrapper on each call.
     */
    public FragmentManager getChildFragmentManager() {
        return new FragmentManager(host.getChildFragmentManager());
    }

    public View getView() {
        return host.getView();
    }

    public boolean isAdded() {
        return host.isAdded();
    }

    public String getString(int resId) {
        return host.getString(resId);
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        host.setHasOptionsMenu(hasMenu);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void onAttach(Context context) {
        if (context instanceof Activity) {
            onAttach((Activity) context);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** The framework fragment that shows a support Fragment; public so the framework accepts it. */
    public static class Host extends android.app.Fragment {
        final Fragment f;

        public Host() {
            // When the framework restores a Host through this constructor, the Host wraps a bare
            // Fragment, while the library recreates the saved Fragment subclass together with its
            // arguments.
            this(new Fragment());
        }

        Host(Fragment f) {
            this.f = f;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            f.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            f.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return f.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            f.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            f.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            f.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            f.onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            f.onStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Pagers in the dying view take their pages out of whatever manager holds them.
            releasePagers(getView());
            f.onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            f.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            f.onDetach();
        }

        private static void releasePagers(View view) {
            if (view instanceof ViewPager) {
                ((ViewPager) view).setAdapter(null);
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    releasePagers(group.getChildAt(i));
                }
            }
        }
    }
}

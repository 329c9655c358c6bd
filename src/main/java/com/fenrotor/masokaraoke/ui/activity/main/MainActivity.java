/*
 * Runs the app's home screen: a toolbar, a side navigation drawer and one content frame whose
 * fragment is swapped as the user picks drawer or overflow-menu entries. onCreate injects the
 * presenter, configures the StartApp ad SDK, wires the drawer and search view, then shows the home
 * tab and asks the presenter to check the rate counter and load topics. Drawer choices go through
 * navigateToMenuItem, which replaces the content fragment, opens a Play Store page, or asks the
 * presenter for list options. The presenter answers through showListPopup and showRateDialog. Each
 * content replacement here first empties the fragment back stack.
 */
package com.fenrotor.masokaraoke.ui.activity.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.data.remote.dto.AdDto;
import com.fenrotor.masokaraoke.ui.activity.search.BaseSearchActivity;
import com.fenrotor.masokaraoke.ui.activity.search.SearchActivity_;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment_;
import com.fenrotor.masokaraoke.ui.fragment.tab.TabFragment;
import com.fenrotor.masokaraoke.ui.fragment.tab.TabFragment_;
import com.fenrotor.masokaraoke.ui.fragment.top.TopFragment;
import com.fenrotor.masokaraoke.ui.fragment.top.TopFragment_;
import com.google.android.gms.analytics.HitBuilders;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends BaseSearchActivity implements MainMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * Filled by MainActivity_MembersInjector when onCreate calls inject; it stays attached from
     * onCreate until onDestroy detaches it.
     */
    @Inject
    MainPresenter mainPresenter;

    /**
     * Cached from getSupportActionBar after setSupportActionBar; it can be null, so every use
     * checks it first.
     */
    ActionBar actionBar;

    /**
     * Kept only so showAd, which runs later, can hand the creation bundle (null on a fresh start)
     * to StartAppAd.showSplash.
     */
    Bundle savedInstanceState;

    // set once the splash ad has been shown
    boolean splashShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // Injection must come before mainPresenter is used below; mainPresenter is null until then.
        getActivityComponent().inject(this);
        // The ad SDK is set up before the layout is inflated: real ads, user consent recorded as
        // granted with the current time, and automatic interstitials spaced three activities
        // apart.
        StartAppSDK.setTestAdsEnabled(false);
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(),
                true);
        StartAppAd.setAutoInterstitialPreferences(
                new AutoInterstitialPreferences()
                        .setActivitiesBetweenAds(3)
        );
        // The toolbar, drawer and navigation view are used only after this layout is set, since
        // they belong to activity_main.
        setContentView(R.layout.activity_main);

        // Attached before checkRateCounter and loadTopics at the end of onCreate, so any view
        // callbacks those trigger reach this activity.
        mainPresenter.attachView(this);
        toolbar.setTitle(R.string.title_menu_home);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0.0f);
        }
        // A null tint list lets drawer icons keep their own colours instead of being tinted like
        // the item text.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            int id = menuItem.getItemId();
            // The more-apps, rate and other-app items only launch something, so they are neither
            // checked nor used as the toolbar title; every other item also becomes the checked
            // entry and sets the title from its condensed title.
            switch (id) {
                case R.id.drawer_menu_more_apps:
                case R.id.drawer_menu_rate:
                case R.id.drawer_menu_hatkara:
                    navigateToMenuItem(menuItem.getItemId());
                    break;
                default:
                    navigateToMenuItem(menuItem.getItemId());
                    menuItem.setChecked(true);
                    if (actionBar != null) {
                        actionBar.setTitle(menuItem.getTitleCondensed());
                    }
                    break;
            }

            // The list-type items open a popup anchored to their own view inside the drawer, so
            // the drawer has to stay open for them; any other choice closes it.
            switch (id) {
                case R.id.drawer_menu_topic:
                case R.id.drawer_menu_vol:
                case R.id.drawer_menu_alphabet:
                case R.id.drawer_menu_language:
                case R.id.drawer_menu_machine:
                    // khong dong sideMenu
                    break;
                default:
                    drawerLayout.closeDrawers();
            }
            return true;
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer closes the search overlay if it is open; the null check
                // covers a search view that is not set up.
                if (searchView != null && searchView.isSearchOpen()) {
                    searchView.close(true);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The toggle is registered as a second drawer listener, and syncState aligns the toolbar's
        // navigation icon with the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_status_open, R.string.drawer_status_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        setupSearch();
        // setupSearch must run first, because searchView is used here without a null check; its
        // menu button opens the drawer from the start edge.
        searchView.setOnMenuClickListener(() -> drawerLayout.openDrawer(Gravity.START));
        // The home tab is loaded on every onCreate, including when the activity is recreated with
        // a saved bundle.
        navigateToMenuItem(R.id.drawer_menu_home);
        // The start time and the screen-switch counter in preferences are reset each time this
        // activity is created.
        preferencesHelper.saveLong("time_start_app", System.currentTimeMillis());
        preferencesHelper.saveInt("times_switch_screen", 0);
        mainPresenter.checkRateCounter();
        mainPresenter.loadTopics();
    }

    void navigateToMenuItem(final int menuItemId) {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStackImmediate runs synchronously, so the loop ends once the count reaches zero
        // and the replace that follows acts on the root content, not on a stacked entry.
        while (fm.getBackStackEntryCount() != 0) {
            fm.popBackStackImmediate();
        }
        // One event builder per call; each branch sets its own action label before sending, all
        // under the same menu category.
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory("[Category] Menu");

        Fragment fragment;
        // An id not listed here matches no case: the back stack is already cleared, nothing is
        // shown and no event is sent.
        switch (menuItemId) {
            case R.id.drawer_menu_home:
                fragment = TabFragment_.builder().tab(TabFragment.Tab.HOME).build();
                fm.beginTransaction().replace(R.id.frame_container, fragment).commit();
                tracker.send(builder.setAction("[Menu] Home").build());
                break;
            case R.id.drawer_menu_more_apps:
                // The market: URI needs a store app; without one, startActivity throws
                // ActivityNotFoundException and the same search opens as a web URL instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://search?q=pub:Example Developer")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/search?q=pub:Example Developer")));
                }
                tracker.send(builder.setAction("[Menu] More apps").build());
                break;
            case R.id.drawer_menu_hatkara:
                try {
                    // Same store-then-web fallback as above, pointing at another app's details
                    // page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.fenrotor.hatkara")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenrotor.hatkara")));
                }
                tracker.send(builder.setAction("[Menu] Karaoke online").build());
                break;
            // List-type items don't change the frame here; the presenter gets the list type and
            // the drawer item id, and that id lets showListPopup find the drawer item to anchor on
            // when it is passed back.
            case R.id.drawer_menu_alphabet:
                mainPresenter.showListOptions(TopFragment.ListTop.ALPHABET, menuItemId);
                tracker.send(builder.setAction("[Menu] Alphabet").build());
                break;
            case R.id.drawer_menu_topic:
                mainPresenter.showListOptions(TopFragment.ListTop.TOPIC, menuItemId);
                tracker.send(builder.setAction("[Menu] Topic").build());
                break;
            case R.id.drawer_menu_language:
                mainPresenter.showListOptions(TopFragment.ListTop.LANGUAGE, menuItemId);
                tracker.send(builder.setAction("[Menu] Language").build());
                break;
            case R.id.drawer_menu_machine:
                mainPresenter.showListOptions(TopFragment.ListTop.MACHINE, menuItemId);
                tracker.send(builder.setAction("[Menu] Machine").build());
                break;
            case R.id.drawer_menu_vol:
                mainPresenter.showListOptions(TopFragment.ListTop.VOL, menuItemId);
                tracker.send(builder.setAction("[Menu] Vol").build());
                break;
            case R.id.drawer_menu_favorite:
                fragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.FAVORITE).build();
                fm.beginTransaction().replace(R.id.frame_container, fragment).commit();
                tracker.send(builder.setAction("[Menu] Favorite").build());
                break;
            case R.id.drawer_menu_remix:
                fragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.REMIX).build();
                fm.beginTransaction().replace(R.id.frame_container, fragment).commit();
                tracker.send(builder.setAction("[Menu] Remix").build());
                break;
            // Opens this app's own store page, with the package name read at runtime.
            case R.id.drawer_menu_rate:
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                tracker.send(builder.setAction("[Menu] Rate").build());
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_search:
                searchView.open(true, item);
                return true;
            case R.id.menu_more:
                // The popup anchors to the overflow item's on-screen view, found by its menu id.
                View menuItemView = findViewById(R.id.menu_more);
                PopupMenu popupMenu = new PopupMenu(this, menuItemView, Gravity.END);
                popupMenu.inflate(R.menu.popup_main);
                // Each popup entry asks the presenter for the matching list menu; an unknown entry
                // returns false, so the click is not consumed.
                popupMenu.setOnMenuItemClickListener(popupItem -> {
                    switch (popupItem.getItemId()) {
                        case R.id.popup_menu_topic:
                            mainPresenter.showListTopMenu(TopFragment.ListTop.TOPIC);
                            return true;
                        case R.id.popup_menu_vol:
                            mainPresenter.showListTopMenu(TopFragment.ListTop.VOL);
                            return true;
                        case R.id.popup_menu_alphabet:
                            mainPresenter.showListTopMenu(TopFragment.ListTop.ALPHABET);
                            return true;
                        case R.id.popup_menu_language:
                            mainPresenter.showListTopMenu(TopFragment.ListTop.LANGUAGE);
                            return true;
                        case R.id.popup_menu_machine:
                            mainPresenter.showListTopMenu(TopFragment.ListTop.MACHINE);
                            return true;

                    }
                    return false;
                });
                // MenuPopupHelper is used instead of popupMenu.show() so icons can be forced on
                // with setForceShowIcon(true).
                MenuPopupHelper menuHelper = new MenuPopupHelper(this,
                        (MenuBuilder) popupMenu.getMenu(), menuItemView);
                menuHelper.setForceShowIcon(true);
                menuHelper.show();
                return true;
            // android.R.id.home is the toolbar navigation button, which opens the drawer here.
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainPresenter.detachView();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and otherwise falls through to the default back
        // handling.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Search is not run in place: the query goes to a new search activity through
     * startActivitySafely.
     */
    @Override
    protected void performSearch(String query, int searchOption) {
        // khong can searchOption trong trang nay
        startActivitySafely(SearchActivity_.intentBuilder(this).query(query).get());
    }

    @Override
    public void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setIcon(R.drawable.ic_star_yellow_400_24dp);

        builder.setTitle(R.string.dialog_rate_title);
        builder.setMessage(R.string.dialog_rate_message);
        // Accepting stores 100000 as the counter before opening the store, with the same
        // market-then-web fallback as the drawer's rate item.
        builder.setPositiveButton(R.string.dialog_rate_button_positive, (dialog, which) -> {
            // set counter to stop asking
            mainPresenter.setCounter(100000L);
            //Open store
            String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
        // Declining only dismisses the dialog and leaves the counter unchanged.
        builder.setNegativeButton(R.string.dialog_rate_button_negative, (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        // Back presses and outside taps can't cancel the dialog, so it closes only through its two
        // buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Same clear-then-replace as navigateToMenuItem but without an analytics event; popup list
     * choices use it.
     */
    void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        while (fm.getBackStackEntryCount() != 0) {
            fm.popBackStackImmediate();
        }
        fm.beginTransaction().replace(R.id.frame_container, fragment).commit();
    }


    @Override
    public void showListPopup(TopFragment.ListTop listTop, String[] titles, String[] values, int menuId) {

        View menuItemView;
        // The overflow id anchors on the toolbar item; any other id is treated as a drawer item
        // and its action view is used.
        if (menuId == R.id.menu_more) {
            menuItemView = findViewById(R.id.menu_more);
        } else {
            menuItemView = MenuItemCompat.getActionView(navigationView.getMenu().findItem(menuId));
        }
        // With no anchor view, such as a drawer item without an action view, no popup is shown and
        // the call returns silently.
        if (menuItemView == null) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(this, menuItemView, Gravity.END);
        // Each title gets an item id and order equal to its index, so the clicked id maps straight
        // back into titles and values; values must be at least as long as titles.
        for (int i = 0; i < titles.length; i++) {
            popupMenu.getMenu().add(1, i, i, titles[i]);
        }

        popupMenu.setOnMenuItemClickListener(menuitem -> {
            int id = menuitem.getItemId();
            // Example: picking the third entry gives id 2, so the TopFragment is built with
            // titles[2] as name and values[2] as slug.
            Fragment fragment = TopFragment_.builder().listTop(listTop).name(titles[id]).slug(values[id]).build();
            // The drawer is closed here because the drawer listener leaves it open for list-type
            // items.
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            }
            showFragment(fragment);
            return true;
        });
        MenuPopupHelper menuHelper = new MenuPopupHelper(this,
                (MenuBuilder) popupMenu.getMenu(), menuItemView);
        // Unlike the overflow menu, icons are not forced on for these text-only entries.
        menuHelper.setForceShowIcon(false);
        menuHelper.show();
    }
    @Override
    public void showAd(AdDto adDto) {
        // The base handling runs first; the splash below is extra and shows at most once per
        // activity instance.
        super.showAd(adDto);
        try {
            // splashShown is a plain field, so a recreated activity starts with it false and can
            // show the splash again.
            if (adDto != null && adDto.enabled && !splashShown) {
                StartAppAd.showSplash(this, savedInstanceState);
                splashShown = true;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}

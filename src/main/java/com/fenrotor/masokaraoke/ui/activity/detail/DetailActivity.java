/*
 * Shows one song in three tabs: its details, other songs by the same musician, and other songs
 * from the same vol, with a favourite star in the menu. onCreate injects, inflates, attaches the
 * presenter and sets the toolbar title, then turns that title into a scrolling marquee. It then
 * gives the song to DetailAdapter for the pager and links the tab strip to the pager. Tab changes
 * and favourite toggles are reported through the tracker inherited from the parent activity.
 */
package com.fenrotor.masokaraoke.ui.activity.detail;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity;
import com.google.android.gms.analytics.HitBuilders;

import java.lang.reflect.Field;

import javax.inject.Inject;

public class DetailActivity extends AdsActivity implements DetailMvpView {

    @Inject
    DetailPresenter presenter;

    Song song;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.frame_container)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    ActionBar actionBar;

    DetailAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_detail);
        presenter.attachView(this);

        // song must be set before this line; DetailActivity_ loads it from the intent. For a song
        // named "abc" with number 123, the title reads "ABC - 123".
        toolbar.setTitle(song.name.toUpperCase() + " - " + song.number);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        
        // Reaches Toolbar's private mTitleTextView through reflection so the title can scroll on
        // one line. This depends on that field name. Any exception is only printed, and the title
        // then stays plain.
        try {
            Field mTitleTextViewField = toolbar.getClass().getDeclaredField("mTitleTextView");
            mTitleTextViewField.setAccessible(true);
            TextView mTitleTextView = (TextView) mTitleTextViewField.get(toolbar);

            mTitleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTitleTextView.setFocusable(true);
            mTitleTextView.setFocusableInTouchMode(true);
            // A marquee scrolls only while the text view is focused or selected, so both are set.
            // A repeat limit of -1 makes it scroll without end.
            mTitleTextView.requestFocus();
            mTitleTextView.setSingleLine(true);
            mTitleTextView.setSelected(true);
            mTitleTextView.setMarqueeRepeatLimit(-1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new DetailAdapter(this, getSupportFragmentManager(), song);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow DetailAdapter's tab order. Any other position keeps the
                // previous screen name, and a screen view is sent after every selection.
                switch (position) {
                    case 0:
                        tracker.setScreenName("[Screen] Song Detail");
                        break;
                    case 1:
                        tracker.setScreenName("[Screen] Same Musician");
                        break;
                    case 2:
                        tracker.setScreenName("[Screen] Same Vol");
                        break;
                }
                tracker.send(new HitBuilders.ScreenViewBuilder().build());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Do nothing
            }
        });

        // With three tabs the limit is 3, so every page stays alive off screen and is not rebuilt
        // when the user swipes back.
        viewPager.setOffscreenPageLimit(tabLayout.getTabCount());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        // The star is yellow when song.isFavorite is true and white otherwise, matching the toggle
        // in onOptionsItemSelected.
        menu.findItem(R.id.menu_favorite).setIcon(song.isFavorite ? R.drawable.ic_star_yellow_400_24dp : R.drawable.ic_star_white_menu_24dp);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Flips isFavorite, stamps the current time into timestamp, calls save(), swaps the icon
        // and sends a Like or Dislike event named after the song. For example, a favourite song
        // becomes non-favourite, shows the white star and sends "[Dislike] " followed by its name.
        // Other items go to the parent handler.
        if (itemId == R.id.menu_favorite) {
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory("[Category] Like");
            if (song.isFavorite) {
                song.isFavorite = false;
                song.timestamp = System.currentTimeMillis();
                song.save();

                item.setIcon(R.drawable.ic_star_white_menu_24dp);

                eventBuilder.setAction("[Dislike] " + song.name);
            } else {
                song.isFavorite = true;
                song.timestamp = System.currentTimeMillis();
                song.save();

                item.setIcon(R.drawable.ic_star_yellow_400_24dp);

                eventBuilder.setAction("[Like] " + song.name);
            }

            tracker.send(eventBuilder.build());

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}

/*
 * Shows one song: the name, number, author and volume come from the song field at once, and the
 * lyric is either drawn from that field or fetched by slug through the presenter. The presenter
 * answers through showSong or showLoadError, and each error schedules another fetch. The presenter
 * is attached in onCreate and detached in onDestroy. The song field must already be set when
 * onViewCreated runs, which DetailFragment_ does from the fragment arguments.
 */
package com.fenrotor.masokaraoke.ui.fragment.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.ui.base.BaseFragment;
import com.google.android.gms.analytics.HitBuilders;

import javax.inject.Inject;

public class DetailFragment extends BaseFragment implements DetailMvpView {
    @BindView(R.id.scroll_view) NestedScrollView scrollView;
    @BindView(R.id.tv_info) TextView tvInfo;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_author) TextView tvAuthor;
    @BindView(R.id.tv_vol) TextView tvVol;
    @BindView(R.id.tv_number) TextView tvNumber;
    @BindView(R.id.ll_info) View layoutInfo;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @Inject DetailPresenter presenter;

    Song song;

    public DetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because presenter stays null until the injector fills it.
        getComponent().inject(this);
        presenter.attachView(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The basic fields are drawn before the lyric is known, so they show while a fetch is
        // still running.
        showSongInfo();
        // A song that already has a lyric is shown without any fetch, and showSong then saves it
        // again.
        if (null != song.lyric) {
            showSong(song);
        } else {
            loadSong();
        }
    }

    private void showSongInfo() {
        tvName.setText(song.name.toUpperCase());
        tvNumber.setText(song.number);
        tvAuthor.setText(song.author);
        tvVol.setText(song.vol);
        // Each time the view is created, one analytics event is sent, with the song name in the
        // action text.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("[Category] Detail")
                .setAction("[Detail] " + song.name)
                .build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_view_video)
    void viewVideo(final View v) {
        // Uri.encode escapes spaces and reserved characters in the name, so it stays a single
        // query value; the link opens in whatever app handles ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.hatkara.net/search?utf8=%E2%9C%93&q=" + Uri.encode(song.name)));
        startActivity(intent);
    }

    @Override
    public void showLoadError() {
        // Retry loading after a short delay
        progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadSong();
            }
        }, 500);
    }

    @Override
    public void showSong(Song song) {
        // The fetched data is combined with the isFavorite flag of the song already held, and that
        // copy is what save persists.
        this.song = new Song(song, this.song.isFavorite);
        this.song.save();
        // The lyric of the parameter is checked, not the lyric of the copy; a null lyric leaves
        // tvInfo as it was.
        if (null != song.lyric) {
            tvInfo.setText(Html.fromHtml(song.lyric));
        }
        progressBar.setVisibility(View.GONE);

        layoutInfo.setVisibility(View.VISIBLE);
        // The panel starts at half opacity and fades to full over 800 ms, slowing toward the end.
        layoutInfo.setAlpha(.5f);
        ViewCompat.animate(layoutInfo)
                .alpha(1)
                .setDuration(800)
                .setInterpolator(new DecelerateInterpolator(1.2f))
                .start();
    }

    private void loadSong() {
        // fetchSong does nothing if the view has been detached.
        presenter.fetchSong(song.slug);
    }
}

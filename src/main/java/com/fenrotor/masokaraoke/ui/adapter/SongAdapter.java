/*
 * Shows a song list that grows page by page, with an optional trailing ad row. Each row's
 * favourite star is kept in step with a set of favourite song numbers. setSongs appends or
 * replaces pages and setFavoriteSongs replaces the favourite set; both copy the set's answer into
 * each loaded Song's isFavorite flag and then rebind. A star tap toggles the set in place, redraws
 * only that star and reports the new state through OnFavoriteClick. setAdDto decides whether the
 * extra ad row exists, and both the item count and the view type are derived from that.
 */
package com.fenrotor.masokaraoke.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.data.model.Song;
import com.fenrotor.masokaraoke.data.remote.dto.AdDto;
import com.fenrotor.masokaraoke.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Song rows (name, number, author and a favourite star), followed by one ad row when the list's
 * native ad is enabled.
 */
public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fired from a song row's author text, with that row's adapter position.
     */
    public interface OnAuthorClick {
        void onAuthorClick(View view, int position);
    }

    /**
     * isFavorite is the state after the tap: it is true when the number has just been added to the
     * favourite set.
     */
    public interface OnFavoriteClick {
        void onFavoriteChanged(View view, boolean isFavorite, int position);
    }

    /**
     * Songs take positions 0 to size-1, and the ad row, when shown, is the single row after them.
     */
    private static final int TYPE_SONG = 0;
    private static final int TYPE_AD = 1;

    private final LayoutInflater inflater;
    private final List<Song> songs = new ArrayList<>();
    // Favourites are matched by number, the Song table's key.
    private final Set<String> favoriteNumbers = new HashSet<>();
    /**
     * Controls whether the trailing ad row is counted; only setAdDto changes it.
     */
    private boolean showAd;

    /**
     * Each SongHolder reads this when it is built, so it has to be set before the list creates
     * rows.
     */
    private BaseViewHolder.OnItemRecyclerClick onItemRecyclerClick;
    private OnFavoriteClick onFavoriteClick;
    private OnAuthorClick onAuthorClick;

    public SongAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemRecyclerClick(BaseViewHolder.OnItemRecyclerClick onItemRecyclerClick) {
        this.onItemRecyclerClick = onItemRecyclerClick;
    }

    public void setOnFavoriteClick(OnFavoriteClick onFavoriteClick) {
        this.onFavoriteClick = onFavoriteClick;
    }

    public void setOnAuthorClick(OnAuthorClick onAuthorClick) {
        this.onAuthorClick = onAuthorClick;
    }

    /**
     * The set is rebuilt from scratch, so any song missing from favorites loses its star and an
     * empty list clears every star. Duplicate numbers collapse into one entry.
     */
    public void setFavoriteSongs(List<Song> favorites) {
        favoriteNumbers.clear();
        for (Song song : favorites) {
            favoriteNumbers.add(song.number);
        }
        // Songs that are already loaded get the new flag as well, so a Song handed on later by
        // getItem agrees with the stars.
        for (Song song : songs) {
            song.isFavorite = favoriteNumbers.contains(song.number);
        }
        notifyDataSetChanged();
    }

    /**
     * A refresh replaces the rows; otherwise the page is appended.
     */
    public void setSongs(List<Song> newSongs, boolean isRefresh) {
        if (isRefresh) {
            songs.clear();
        }
        // The Song a row hands on (detail, star) carries the stored flag.
        for (Song song : newSongs) {
            song.isFavorite = favoriteNumbers.contains(song.number);
        }
        songs.addAll(newSongs);
        // The whole list is rebound because a refresh can shrink it and the ad row moves to follow
        // the appended page.
        notifyDataSetChanged();
    }

    public void setAdDto(AdDto adDto) {
        // The ad row needs both the global switch and an enabled native1 block, so a missing
        // native1 hides it. For example, enabled=true with native1 null gives show=false.
        boolean show = adDto.enabled && adDto.native1 != null && adDto.native1.enabled;
        // The list is rebound only when the flag flips, so repeated identical ad settings cause no
        // redraw.
        if (show != showAd) {
            showAd = show;
            notifyDataSetChanged();
        }
    }

    /**
     * Only song positions are valid here. The ad position, songs.size(), is outside the list and
     * throws.
     */
    public Song getItem(int position) {
        return songs.get(position);
    }

    @Override
    public int getItemCount() {
        // For example, 6 songs with the ad on give 7 rows, and the ad sits at position 6.
        return songs.size() + (showAd ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < songs.size() ? TYPE_SONG : TYPE_AD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // The ad row is a bare holder over item_ad with nothing to bind.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_ad, parent, false)) { };
        }
        return new SongHolder(inflater.inflate(R.layout.item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check skips the ad holder, which carries no data.
        if (holder instanceof SongHolder) {
            ((SongHolder) holder).bind(songs.get(position));
        }
    }

    class SongHolder extends BaseViewHolder {
        final TextView tvName;
        final TextView tvNumber;
        final TextView tvAuthor;
        final ImageView ivFavorite;

        SongHolder(View itemView) {
            super(itemView, onItemRecyclerClick);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            ivFavorite = itemView.findViewById(R.id.iv_favorite);
            // getAdapterPosition is read at tap time, so the listener gets the row's current place
            // rather than the one it was built at.
            tvAuthor.setOnClickListener(v -> {
                if (onAuthorClick != null) {
                    onAuthorClick.onAuthorClick(v, getAdapterPosition());
                }
            });
            ivFavorite.setOnClickListener(v -> {
                // Only song rows have a star, so the position indexes songs directly.
                Song song = songs.get(getAdapterPosition());
                // The new state is the opposite of set membership: a number already in the set is
                // removed, and any other number is added.
                boolean isFavorite = !favoriteNumbers.contains(song.number);
                if (isFavorite) {
                    favoriteNumbers.add(song.number);
                } else {
                    favoriteNumbers.remove(song.number);
                }
                // Only this star is redrawn, and no adapter notification is sent.
                showStar(isFavorite);
                if (onFavoriteClick != null) {
                    onFavoriteClick.onFavoriteChanged(v, isFavorite, getAdapterPosition());
                }
            });
        }

        void bind(Song song) {
            tvName.setText(song.name);
            tvNumber.setText(song.number);
            tvAuthor.setText(song.author);
            // The star follows the set rather than song.isFavorite, so stars toggled by a tap stay
            // shown after a rebind.
            showStar(favoriteNumbers.contains(song.number));
        }

        void showStar(boolean isFavorite) {
            ivFavorite.setImageResource(isFavorite ? R.drawable.ic_star_yellow_400_24dp : R.drawable.ic_star_white_menu_24dp);
        }
    }
}

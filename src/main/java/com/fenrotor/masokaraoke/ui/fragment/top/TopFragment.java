/*
 * Shows a horizontal strip of categories of one kind, picked by listTop: alphabet letters,
 * volumes, topics, languages or machines. Below the strip it shows a song list for the selected
 * category. onCreate builds and attaches a TopPresenter, and onViewCreated asks it to load
 * categories, which arrive through showCategories. That call fills the adapter and opens either
 * the category passed in as slug and name or the first one. Later taps go through onItemClick to
 * openCategory, which swaps in a new list fragment, sends an analytics event and sets the action
 * bar title.
 */
package com.fenrotor.masokaraoke.ui.fragment.top;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.data.model.Category;
import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;
import com.fenrotor.masokaraoke.ui.adapter.CategoryAdapter;
import com.fenrotor.masokaraoke.ui.base.BaseFragment;
import com.fenrotor.masokaraoke.ui.base.BaseViewHolder;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment_;
import com.google.android.gms.analytics.HitBuilders;

public class TopFragment extends BaseFragment implements BaseViewHolder.OnItemRecyclerClick,TopMvpView {
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    ListSongFragment listSongFragment;
    CategoryAdapter categoryAdapter;
    public enum ListTop {ALPHABET, VOL, TOPIC, LANGUAGE, MACHINE;}
    /**
     * Set from the arguments, and used both to load the categories and to pick the list type and
     * analytics labels in openCategory.
     */
    ListTop listTop;
    /**
     * Optional category from the arguments; name is shown as the title and slug is passed to the
     * list fragment.
     */
    String slug;
    String name;
    TopPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        presenter = new TopPresenter(dataManager);
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and its listener must exist before loadCategories, because the presenter
        // calls showCategories within that call and showCategories fills categoryAdapter.
        categoryAdapter = new CategoryAdapter(getActivity());
        categoryAdapter.setOnItemClickListener(this);
        presenter.loadCategories(listTop);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(categoryAdapter);
    }

    private void openCategory(Category category) {
        String slug = category.slug;
        String name = category.name;
        FragmentManager fragmentManager = getChildFragmentManager();
        // For ALPHABET with category "A", the event gets category "[Category] Alphabet" and action
        // "[Alphabet] A".
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        switch (listTop) {
            case ALPHABET:
                listSongFragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.ALPHABET).slug(slug).build();
                eventBuilder.setCategory("[Category] Alphabet").setAction("[Alphabet] " + name);
                break;
            case VOL:
                listSongFragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.VOL).slug(slug).build();
                eventBuilder.setCategory("[Category] Vol").setAction("[Vol] " + name);
                break;
            case TOPIC:
                listSongFragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.TOPIC).slug(slug).build();
                eventBuilder.setCategory("[Category] Topic").setAction("[Topic] " + name);
                break;
            case LANGUAGE:
                listSongFragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.LANGUAGE).slug(slug).build();
                eventBuilder.setCategory("[Category] Language").setAction("[Language] " + name);
                break;
            case MACHINE:
                listSongFragment = ListSongFragment_.builder().listSong(ListSongFragment.ListSong.MACHINE).slug(slug).build();
                eventBuilder.setCategory("[Category] Machine").setAction("[Machine] " + name);
                break;
            default:
                break;
        }
        tracker.send(eventBuilder.build());
        // The new list fragment goes into frame_container of this fragment's child manager, and
        // the title becomes the category name, such as "Vol 12". The cast requires the host
        // activity to be a MainActivity.
        if (listSongFragment != null) {
            fragmentManager.beginTransaction().remove(listSongFragment).commit();
            fragmentManager.beginTransaction().replace(R.id.frame_container, listSongFragment).commit();
            ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(name);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_top,container, false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showCategories(String[] names, String[] slugs) {
        // names and slugs are paired by index, so slugs needs at least as many entries as names.
        // Each call appends items without clearing the adapter.
        for (int i = 0; i < names.length; i++) {
            Category item = new Category(names[i], slugs[i]);
            categoryAdapter.addItem(item);
        }
        // A slug given in the arguments wins over item 0 once. Clearing both fields makes any
        // later call open the first item.
        if (slug != null) {
            openCategory(new Category(name, slug));
            name = null;
            slug = null;
        } else {
            openCategory(categoryAdapter.getItem(0));
        }
    }


    @Override
    public void onItemClick(View itemView, int position) {
        openCategory(categoryAdapter.getItem(position));
    }

}

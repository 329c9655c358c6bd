/*
 * Hosts a ViewPager and a TabLayout whose pages come from HomeAdapter or LanguageAdapter, picked
 * by the tab field. The presenter is injected and attached in onCreate. Once the view exists,
 * onViewCreated builds the adapter, wires the pager to the tab strip and selects the first page.
 */
package com.fenrotor.masokaraoke.ui.fragment.tab;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.ui.base.BaseFragment;
import com.fenrotor.masokaraoke.ui.base.BaseTabsAdapter;

import javax.inject.Inject;

public class TabFragment extends BaseFragment implements TabMvpView {
    BaseTabsAdapter adapter;
    @Inject
    TabPresenter tabPresenter;
    /**
     * Set from the "tab" argument by TabFragment_ before onCreate runs. A null value makes the
     * switch in onViewCreated throw.
     */
    Tab tab;

    public enum Tab {HOME,LANGUAGE}

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        tabPresenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        switch (tab) {
            case HOME:
                adapter = new HomeAdapter(getActivity(), getChildFragmentManager());
                break;
            case LANGUAGE:
                adapter = new LanguageAdapter(getActivity(), getChildFragmentManager());
                break;
            default:
                return;
        }
        // A limit of 3 keeps every page of a three-page adapter alive. From page 0, pages 1 and 2
        // are both within range, so switching tabs never recreates the list fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab, container, false);
    }
}

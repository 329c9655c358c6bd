/*
 * Dagger component interface that fills the injected fields of five fragment types using objects
 * from its AppComponent dependency. Java picks the overload used from the declared type of the
 * fragment passed.
 */
package com.fenrotor.masokaraoke.injection.component;

import com.fenrotor.masokaraoke.ui.base.BaseFragment;
import com.fenrotor.masokaraoke.ui.fragment.detail.DetailFragment;
import com.fenrotor.masokaraoke.ui.fragment.list.ListSongFragment;
import com.fenrotor.masokaraoke.ui.fragment.tab.TabFragment;
import com.fenrotor.masokaraoke.ui.fragment.top.TopFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface FragmentComponent {
    void inject(BaseFragment fragment);
    void inject(ListSongFragment fragment);
    void inject(TopFragment fragment);
    void inject(TabFragment fragment);
    void inject(DetailFragment fragment);
}

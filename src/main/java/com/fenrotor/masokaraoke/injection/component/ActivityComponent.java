/*
 * Dagger component interface that fills the injected fields of five activities, taking its shared
 * objects from the AppComponent it depends on. Java picks each inject overload from the declared
 * type of the activity passed.
 */
package com.fenrotor.masokaraoke.injection.component;

import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity;
import com.fenrotor.masokaraoke.ui.activity.author.AuthorActivity;
import com.fenrotor.masokaraoke.ui.activity.detail.DetailActivity;
import com.fenrotor.masokaraoke.ui.activity.main.MainActivity;
import com.fenrotor.masokaraoke.ui.activity.search.SearchActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface ActivityComponent {
    void inject(MainActivity activity);
    void inject(DetailActivity activity);
    void inject(SearchActivity activity);
    void inject(AdsActivity activity);
    void inject(AuthorActivity activity);
}

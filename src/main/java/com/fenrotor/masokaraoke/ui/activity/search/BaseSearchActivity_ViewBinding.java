/*
 * Butter Knife binding that fills searchView after the parent binding has set its own views, and
 * clears it again after the parent unbinds.
 */
package com.fenrotor.masokaraoke.ui.activity.search;

import android.view.View;

import butterknife.internal.Utils;

import com.fenrotor.masokaraoke.R;
import com.fenrotor.masokaraoke.ui.activity.ads.AdsActivity_ViewBinding;
import com.lapism.searchview.SearchView;

public class BaseSearchActivity_ViewBinding<T extends BaseSearchActivity> extends AdsActivity_ViewBinding<T> {
    public BaseSearchActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The lookup is required, so a missing view or one of the wrong type makes binding fail
        // instead of leaving a null field.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so that the field can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();

        target.searchView = null;
    }
}

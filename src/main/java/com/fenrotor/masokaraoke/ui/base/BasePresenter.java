/*
 * Base presenter that holds the data manager, the attached view and a CompositeSubscription for
 * running requests. The view is null before attachView and after detachView.
 */
package com.fenrotor.masokaraoke.ui.base;

import com.fenrotor.masokaraoke.data.DataManager;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view and the presenter's running requests; detaching ends the requests.
 */
public class BasePresenter<V extends MvpView> {

    protected final DataManager dataManager;

    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    private V view;

    public BasePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        // clear, unlike unsubscribe, unsubscribes the running requests but leaves the composite
        // open, so a presenter that is attached again can add new ones.
        subscriptions.clear();
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Guards calls that would use getView. Before attachView or after detachView it throws
     * IllegalStateException.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new IllegalStateException("Call attachView(MvpView) before asking the presenter for data");
        }
    }
}

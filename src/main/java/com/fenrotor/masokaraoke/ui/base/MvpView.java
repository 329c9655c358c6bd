package com.fenrotor.masokaraoke.ui.base;

/**
 * Marker for the screens that a presenter drives.
 */
public interface MvpView {
}

/*
 * Three no-argument lifecycle calls that every presenter here implements.
 */
package com.ixvoro.android.laiqu.ui.base;

/**
 * What a screen may ask of its presenter; ActivityLifecycleHandler calls onDestroy when the screen
 * is destroyed.
 */
public interface BasePresenter2 {

    void start();

    void stop();

    void onDestroy();
}

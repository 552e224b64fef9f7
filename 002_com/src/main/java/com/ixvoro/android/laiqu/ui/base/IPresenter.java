/*
 * Adds nothing to BasePresenter2; it needs the same three lifecycle calls.
 */
package com.ixvoro.android.laiqu.ui.base;

public interface IPresenter extends BasePresenter2 {
}

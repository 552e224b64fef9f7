/*
 * Adds nothing to BasePresenter2; implementers provide its three lifecycle calls.
 */
package com.ixvoro.android.laiqu.ui.base;

public interface IBasePresenter extends BasePresenter2 {
}

/*
 * Adds nothing to BaseView; implementers only provide getViewContext.
 */
package com.ixvoro.android.laiqu.ui.base;

public interface IBaseView extends BaseView {
}

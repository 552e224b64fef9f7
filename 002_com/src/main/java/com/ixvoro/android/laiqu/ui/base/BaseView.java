/*
 * A view supplies a Context, which presenters pass to LoadingUtil.show.
 */
package com.ixvoro.android.laiqu.ui.base;

import android.content.Context;

/**
 * The view side of a presenter contract.
 */
public interface BaseView {

    Context getViewContext();
}

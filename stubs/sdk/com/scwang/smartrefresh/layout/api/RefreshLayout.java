// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares no methods here, unlike SmartRefreshLayout, whose layout offers finishRefresh and its
 * other controls.
 */
public interface RefreshLayout {
}

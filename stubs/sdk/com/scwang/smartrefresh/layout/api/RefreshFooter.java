// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the RefreshFooter type.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares no methods here, unlike SmartRefreshLayout, where a footer implements the view and drag
 * callbacks the layout calls.
 */
public interface RefreshFooter {
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the RefreshState enum.
package com.scwang.smartrefresh.layout.constant;

/**
 * Only five states here; SmartRefreshLayout's enum also has the pull, release and two-level
 * states.
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}

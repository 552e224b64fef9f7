/*
 * Lets a screen receive group details from GroupProfileLoader, on the main thread and only on
 * success.
 */
package com.ixvoro.android.discovery.ui.profile;

import com.tencent.TIMGroupDetailInfo;

import java.util.List;

/**
 * Receives the details that a {@link GroupProfileLoader} loaded, one per requested group id.
 */
public interface GroupDetailCallback {
    void onGroupDetailLoaded(List<TIMGroupDetailInfo> groupList);
}

/*
 * Declares menu cache access: batch insert, delete by app, and lookup by app and parent.
 */
package com.ixvoro.android.discovery.db;

import java.util.List;

public interface MenuDao {

    void insertAll(List<MenuModel> menuModels);

    void deleteByAppId(String appId);

    List<MenuModel> queryByAppAndParent(String appId, String parentId);
}

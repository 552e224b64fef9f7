/*
 * Describes one menu icon, both as received in JSON and as stored in the menumodel table, with
 * nested children held in menuChildModels.
 */
package com.ixvoro.android.discovery.db;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 图标(菜单)基本信息
 */
public class MenuModel {
    public long cid;
    @JsonProperty
    public String id;
    @JsonProperty
    public String name;
    @JsonProperty
    public String appId;
    public String parentId;
    @JsonProperty
    public int type;
    @JsonProperty
    public String data;
    @JsonProperty("children")
    public List<MenuModel> menuChildModels;

    /**
     * Returns this node followed depth-first by all its descendants. It sets appId on each node
     * and parentId to the id of its parent, and it changes this object. Example: flatten(null,
     * "a") on A with children B and C gives [A(parent null), B(parent A), C(parent A)].
     */
    public List<MenuModel> flatten(String id, String appId) {
        List<MenuModel> menuModels = new ArrayList<>();
        this.appId = appId;
        this.parentId = id;
        menuModels.add(this);
        if (this.menuChildModels == null || this.menuChildModels.size() == 0) {
            return menuModels;
        }
        for (MenuModel menuModel : this.menuChildModels) {
            menuModels.addAll(menuModel.flatten(this.id, appId));
        }
        return menuModels;
    }

}

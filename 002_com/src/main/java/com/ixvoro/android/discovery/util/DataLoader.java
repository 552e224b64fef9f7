/*
 * Keeps the menu cached in the local database current with the server. The singleton's constructor
 * runs loadMenu once, so the first getInstance starts the check. It does nothing without
 * preferences, an app id or a base URL, or while the cached copy is fresh. Otherwise the menu is
 * fetched and handled on the io scheduler: the app's rows are replaced by the flattened response,
 * and only then is the load time stored.
 */
package com.ixvoro.android.discovery.util;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.discovery.b.ApiFactory;
import com.ixvoro.android.discovery.core.SessionManager;
import com.ixvoro.android.discovery.db.DiscoveryDatabase;
import com.ixvoro.android.discovery.db.MenuDao;
import com.ixvoro.android.discovery.db.MenuModel;
import com.ixvoro.android.discovery.model.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Loads the session's data once logged in: the app's menu, fetched from the server into the menu
 * cache when the cached copy is older than SessionManager.getMenuUpdateTime() seconds.
 */
public final class DataLoader {

    private static volatile DataLoader instance;

    private DataLoader() {
        loadMenu();
    }

    public static DataLoader getInstance() {
        if (instance == null) {
            synchronized (DataLoader.class) {
                if (instance == null) {
                    instance = new DataLoader();
                }
            }
        }
        return instance;
    }

    void loadMenu() {
        final SessionManager sessionManager = SessionManager.getInstance();
        final String appId = sessionManager.getAppId();
        final SharedPreferences preferences = sessionManager.getPreferences("discovery");
        // Nothing is stored when a check is skipped, so a later call can try again once the
        // session is ready.
        if (preferences == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(sessionManager.getBaseUrl())) {
            return;
        }
        long loadedAt = preferences.getLong("menuLoadTime", 0L);
        // getMenuUpdateTime is in seconds: with 3600, a menu loaded 30 minutes ago (1,800,000 ms)
        // is kept, and one loaded 2 hours ago is refetched. With no stored time, loadedAt reads 0,
        // so the age is the whole clock time and the first check fetches.
        if (System.currentTimeMillis() - loadedAt < sessionManager.getMenuUpdateTime() * 1000L) {
            return;
        }
        ApiFactory.getService()
                .fetchMenu(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Response<ApiResponse<List<MenuModel>>>>() {
                    @Override
                    public void accept(Response<ApiResponse<List<MenuModel>>> response) throws Exception {
                        ApiResponse<List<MenuModel>> body = response.body();
                        // An HTTP error, or an unsuccessful or empty body, leaves the old cache
                        // and its time untouched, so the next check tries again.
                        if (!response.isSuccessful() || body == null || !body.isSuccess || body.data == null) {
                            return;
                        }
                        // Top-level menus hang under the app id.
                        List<MenuModel> rows = new ArrayList<>();
                        for (MenuModel menu : body.data) {
                            rows.addAll(menu.flatten(appId, appId));
                        }
                        MenuDao menuDao = DiscoveryDatabase.getInstance().menuDao();
                        menuDao.deleteByAppId(appId);
                        menuDao.insertAll(rows);
                        // Stored last, so the menu is marked fresh only after its rows were
                        // written.
                        preferences.edit().putLong("menuLoadTime", System.currentTimeMillis()).apply();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("discovery", "menu load failed: " + throwable.getMessage());
                    }
                });
    }
}

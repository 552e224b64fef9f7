/*
 * Process-wide singleton that holds the one ModuleClient and the values screens pass on to one
 * another. On first use it restores the session from the user that Util has stored, so requests
 * carry the token right away. logout clears the stored user and the client's token, and bumps the
 * version so screens can see the change. hasPermission reads the stored user again on every call,
 * not the client's session.
 */
package com.sydelix.mobile.module.app;

import android.content.Context;

import com.sydelix.logistics.mobile.protocol.entity.Address;
import com.sydelix.logistics.mobile.protocol.entity.User;
import com.sydelix.mobile.module.common.Util;

/**
 * The module's state shared by its screens: the server client and its session, a change counter
 * that screens compare in onResume, and the values one screen hands to the next (chosen sender and
 * receiver, the order just bound, the list row touched).
 */
public class ModuleApplication {

    public static final String PREFS = "sydelix_module";

    /**
     * Created once by getInstance and kept for the life of the process; the synchronized method
     * keeps two threads from building two clients.
     */
    private static ModuleApplication instance;

    private final Context context;
    private final ModuleClient client;
    private int version;
    private Long id;
    private boolean postForm;
    private Address sender;
    private Address receiver;
    private int position;

    private ModuleApplication(Context context) {
        // Keeps the application context, so an activity passed in is not held past its own life.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.client = new ModuleClient(this.context);
        User user = Util.getUser(this.context);
        if (user != null) {
            // Without a stored user the client keeps an empty session until setToken is called.
            client.setToken(user, NetConfig.getHeader(this.context));
        }
    }

    public static synchronized ModuleApplication getInstance(Context context) {
        if (instance == null) {
            instance = new ModuleApplication(context);
        }
        return instance;
    }

    public ModuleClient getClient() {
        return client;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /** Ends the session: the stored user and the client's token are dropped, and the version raised. */
    public void logout() {
        Util.setUser(context, null);
        Util.setDockNoLogin(context);
        client.setToken(null, null);
        // Screens that saved the old value see a different number in onResume and can reload.
        version++;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isPostForm() {
        return postForm;
    }

    public void setPostForm(boolean postForm) {
        this.postForm = postForm;
    }

    public Address getSender() {
        return sender;
    }

    public void setSender(Address sender) {
        this.sender = sender;
    }

    public Address getReceiver() {
        return receiver;
    }

    public void setReceiver(Address receiver) {
        this.receiver = receiver;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The logged-in user may use data of userId: a main account all, a sub-account its own. */
    public boolean hasPermission(Long userId) {
        User user = Util.getUser(context);
        if (user == null) {
            return false;
        }
        // A main account passes even for a null userId; a sub-account with a null userId is
        // refused.
        if (Util.isMain(user)) {
            return true;
        }
        return userId != null && userId.equals(user.getId());
    }
}

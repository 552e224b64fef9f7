/*
 * Shows a list of service sites in a dialog fragment. Callers chain cancelable and setSites, then
 * call showDialog. onCreateDialog reads those fields when the fragment builds its dialog, so sites
 * and listener must be set before that point.
 */
package com.ixvoro.android.laiqu.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvoro.android.laiqu.base.model.UserInfo;

import java.util.List;

/**
 * Lists the user's service sites; a tap hands the chosen site to the listener.
 */
public class ChangeSiteDialog extends DialogFragment {

    public interface OnSiteSelectedListener {
        void onSiteSelected(UserInfo.OpenService site);
    }

    private List<UserInfo.OpenService> sites;
    private OnSiteSelectedListener listener;
    /**
     * Defaults to true, so back and outside taps close the dialog unless cancelable(false) was
     * called.
     */
    private boolean cancelable = true;

    public ChangeSiteDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ChangeSiteDialog setSites(List<UserInfo.OpenService> sites, OnSiteSelectedListener listener) {
        this.sites = sites;
        this.listener = listener;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "ChangeSiteDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Applies the flag stored by cancelable() each time the fragment builds its dialog.
        setCancelable(cancelable);
        String[] names = new String[sites.size()];
        // Row i is built from sites.get(i), so row order matches list order. For example, a site
        // named A with code 01 shows as "A (01)".
        for (int i = 0; i < names.length; i++) {
            names[i] = sites.get(i).serviceSiteName + " (" + sites.get(i).serviceSiteCode + ")";
        }
        // In the item handler, which is the tapped row's index, so it picks the same element of
        // sites that the row was built from. AlertDialog closes itself after an item tap.
        return new AlertDialog.Builder(requireContext())
                .setTitle("切换服务点")
                .setItems(names, (dialog, which) -> listener.onSiteSelected(sites.get(which)))
                .create();
    }
}

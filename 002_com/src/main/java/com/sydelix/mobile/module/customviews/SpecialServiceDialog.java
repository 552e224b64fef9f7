/*
 * Presents a bottom sheet of service types and reports the chosen ExpressTypeEnum to
 * OnItemClickListener. onCreate docks the window at the bottom at full width. onClick maps the
 * tapped view's id to an enum value, calls the listener, then dismisses the dialog. The close icon
 * is the one button that dismisses without calling the listener.
 */
package com.sydelix.mobile.module.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.ExpressTypeEnum;

public class SpecialServiceDialog extends Dialog implements View.OnClickListener {

    private OnItemClickListener listener;

    public SpecialServiceDialog(Context context, OnItemClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_special_service);
        Window window = getWindow();
        // getWindow can return null; the layout changes are then skipped and the dialog is shown
        // without being docked at the bottom.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full-width, content-height attributes turn the dialog into a sheet across the bottom
            // edge.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        findViewById(R.id.special_service_close_iv).setOnClickListener(this);
        findViewById(R.id.special_service_normal_tv).setOnClickListener(this);
        findViewById(R.id.special_service_freight_tv).setOnClickListener(this);
        findViewById(R.id.special_service_insurance_tv).setOnClickListener(this);
        findViewById(R.id.special_service_cod_tv).setOnClickListener(this);
        findViewById(R.id.special_service_receipt_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.special_service_close_iv) {
            this.dismiss();
            // Returns early so the close icon neither calls the listener nor reaches the shared
            // dismiss below.
            return;
        } else if (viewId == R.id.special_service_freight_tv) {
            listener.onClick(v, ExpressTypeEnum.FREIGHT);
        } else if (viewId == R.id.special_service_insurance_tv) {
            listener.onClick(v, ExpressTypeEnum.INSURANCE);
        } else if (viewId == R.id.special_service_cod_tv) {
            listener.onClick(v, ExpressTypeEnum.COD);
        } else if (viewId == R.id.special_service_receipt_tv) {
            listener.onClick(v, ExpressTypeEnum.RECEIPT);

        } else {
            // Covers the normal button and any other id, so an unmatched view reports NORMAL.
            listener.onClick(v, ExpressTypeEnum.NORMAL);
        }
        // Reached after every listener call, so making one choice closes the sheet.
        this.dismiss();
    }

    /**
     * Receives the tapped view and the service type mapped from it.
     */
    public interface OnItemClickListener {
        void onClick(View v, ExpressTypeEnum order);
    }
}

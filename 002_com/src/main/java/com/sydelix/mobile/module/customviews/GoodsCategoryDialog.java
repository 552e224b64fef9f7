/*
 * Shows the seven fixed goods categories in a full-width sheet anchored to the bottom of the
 * screen. onCreate sets the window gravity and size, then wires the close icon and the seven
 * category views to a single onClick. onClick maps each view id to a CATEGORY entry by position,
 * reports the label through OnItemClickListener and then dismisses. The close icon dismisses
 * without calling the listener.
 */
package com.sydelix.mobile.module.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.sydelix.mobile.module.R;

public class GoodsCategoryDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be non-null, since every category tap calls it.
     */
    private OnItemClickListener listener;

    /**
     * onClick picks entries by index 0 to 6, so reordering this array changes the label each view
     * reports.
     */
    private String[] CATEGORY = {"文件书刊", "衣帽鞋服", "生活用品", "电子产品", "食品", "配件", "其他"};

    public GoodsCategoryDialog(@NonNull Context context, OnItemClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_goods_category);
        // Sizing happens after setContentView, and MATCH_PARENT width with WRAP_CONTENT height
        // lets the bottom-gravity dialog span the screen width and fit its content.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        findViewById(R.id.goods_category_close_iv).setOnClickListener(this);
        findViewById(R.id.goods_category_book_tv).setOnClickListener(this);
        findViewById(R.id.goods_category_dress_tv).setOnClickListener(this);
        findViewById(R.id.goods_category_daily_use_tv).setOnClickListener(this);
        findViewById(R.id.goods_category_electron_tv).setOnClickListener(this);
        findViewById(R.id.goods_category_food_tv).setOnClickListener(this);
        findViewById(R.id.goods_category_parts_tv).setOnClickListener(this);
        findViewById(R.id.goods_category_other_tv).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.goods_category_close_iv) {
            dismiss();
            return;
        } else if (id == R.id.goods_category_book_tv) {
            listener.onClick(v, CATEGORY[0]);
        } else if (id == R.id.goods_category_dress_tv) {
            listener.onClick(v, CATEGORY[1]);
        } else if (id == R.id.goods_category_daily_use_tv) {
            listener.onClick(v, CATEGORY[2]);
        } else if (id == R.id.goods_category_electron_tv) {
            listener.onClick(v, CATEGORY[3]);
        } else if (id == R.id.goods_category_food_tv) {
            listener.onClick(v, CATEGORY[4]);
        } else if (id == R.id.goods_category_parts_tv) {
            listener.onClick(v, CATEGORY[5]);
        } else {
            // goods_category_other_tv lands here, and so would any other id not tested above.
            listener.onClick(v, CATEGORY[6]);
        }
        // Reached only after a category tap, once the listener has returned.
        dismiss();
    }


    /**
     * Receives the tapped view and its category label.
     */
    public interface OnItemClickListener {

        void onClick(View v, String category);
    }
}

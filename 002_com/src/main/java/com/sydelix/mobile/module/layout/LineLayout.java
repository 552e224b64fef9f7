/*
 * Compound row view that inflates layout_line into itself and exposes setters for a left icon and
 * label, a right label, and a right icon that can be hidden.
 */
package com.sydelix.mobile.module.layout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.sydelix.mobile.module.R;

public class LineLayout extends RelativeLayout {
    private ImageView mImageLeft;
    private ImageView mImageRight;
    private TextView mTextLeft;
    private TextView mTextRight;

    public LineLayout(Context context) {
        super(context);
        initLayout(context);
    }

    public LineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public LineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LineLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    /**
     * All four constructors call this after super, so the child lookups work whichever way the
     * view is created; the ids must exist in layout_line, or the fields stay null and the setters
     * throw.
     */
    private void initLayout(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_line, this);
        // 左边
        mImageLeft = findViewById(R.id.image_left);
        mTextLeft = findViewById(R.id.text_left);
        // 右边
        mImageRight = findViewById(R.id.image_right);
        mTextRight = findViewById(R.id.text_right);
    }
    public void setImageLeftSrc(int resid){
        mImageLeft.setImageResource(resid);
    }
    public void setTextLeftText(String text){
        mTextLeft.setText(text);
    }
    public void setTextRightText(String text){
        mTextRight.setText(text);
    }
    public String getTextRightText(){
        return mTextRight.getText().toString();
    }
    public void setTextRightTextColor(int  color){
        mTextRight.setTextColor(color);
    }
    public void setImageRightVisibility(boolean type){
        // Uses GONE rather than INVISIBLE, so a hidden icon also gives up its space in the row.
        mImageRight.setVisibility(type == true ? View.VISIBLE:View.GONE);
    }
    /**
     * Leaves the right icon's visibility as it was.
     */
    public void setLiLtRt(int resId, String textLeft, String textRight){
        setImageLeftSrc(resId);
        setTextLeftText(textLeft);
        setTextRightText(textRight);
    }

    /**
     * Same as the three-argument form, but also shows the right icon when type is true and removes
     * it when false.
     */
    public void setLiLtRt(int resId, String textLeft, String textRight, boolean type){
        setImageLeftSrc(resId);
        setTextLeftText(textLeft);
        setTextRightText(textRight);
        setImageRightVisibility(type);
    }
}

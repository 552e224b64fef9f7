/*
 * Lists accounts by rank: the row number is the adapter position plus one, the first three
 * positions get gold, silver and bronze medals, and the rest get a plain one. The shown name falls
 * back to the username when getNameCn is empty. The focus count turns red when it is below the
 * limit given to the constructor.
 */
package com.sydelix.mobile.module.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydelix.logistics.mobile.protocol.entity.WxUserFocusAnalysisFull;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.utils.StringUtils;

public class WeChatAttentionAdapter extends BaseQuickAdapter<WxUserFocusAnalysisFull, BaseViewHolder> {

    private int mChartFocusNumberLimit;

    public WeChatAttentionAdapter(int focusNumLimit) {
        super(R.layout.activity_we_chat_account);

        mChartFocusNumberLimit = focusNumLimit;
    }

    @Override
    protected void convert(BaseViewHolder helper, WxUserFocusAnalysisFull item) {
        int position = helper.getAdapterPosition();

        helper.setText(R.id.we_chat_id, Integer.toString(position + 1));
        // Every branch sets an image, so a recycled row never keeps another rank's medal.
        if (position == 0) {
            helper.setImageResource(R.id.we_chat_logo, R.drawable.gold_medal);
        } else if (position == 1) {
            helper.setImageResource(R.id.we_chat_logo, R.drawable.silver_medal);
        } else if (position == 2) {
            helper.setImageResource(R.id.we_chat_logo, R.drawable.bronze_medal);
        } else {
            helper.setImageResource(R.id.we_chat_logo, R.drawable.other_medal);
        }

        String mNameCn = item.getNameCn();
        if (TextUtils.isEmpty(mNameCn)) {mNameCn = item.getUsername();}
        helper.setText(R.id.we_chat_name, StringUtils.getString(mNameCn));

        // Example: with a limit of 100, a count of 99 shows red and 100 shows black.
        if (item.getFocusNumber() < mChartFocusNumberLimit) {
            helper.setTextColor(R.id.we_chat_num, Color.RED);
        } else {
            helper.setTextColor(R.id.we_chat_num, Color.BLACK);
        }
        helper.setText(R.id.we_chat_num, Long.toString(item.getFocusNumber()));
    }
}

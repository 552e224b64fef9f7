package com.ixvoro.android.laiqu.model.view;

import com.ixvoro.android.laiqu.base.greendao.entity.Express;

/**
 * 描    述：取数据默认值 认为分层 补充默认值code_rule
 */
public class InboundDefaultModel {
    public String shelfName;
    /**
     * Starts at -1, so an unset number can be told apart from 0.
     */
    public int shelfNum = -1;

    public String messageTypeValue;

    public String codeRule;
    public Express express;
}

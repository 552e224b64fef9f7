/*
 * Holds the keyword list that the server returns for templates.
 */
package com.ixvoro.android.laiqu.model.response.template;

import com.ixvoro.android.laiqu.ui.communication.activity.model.KeyWord;

import java.util.List;

public class KeywordsResponse {
    public List<KeyWord> keyWordList;
}

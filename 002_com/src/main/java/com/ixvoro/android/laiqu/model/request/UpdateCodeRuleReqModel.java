/*
 * Builds a request body holding a list of CodeRuleResModel entries copied from local CodeRule
 * entities. Name, selection flag and separator flag are copied as they are, and each rule key is
 * renamed into the form the request uses.
 */
package com.ixvoro.android.laiqu.model.request;

import com.ixvoro.android.laiqu.base.greendao.entity.CodeRule;
import com.ixvoro.android.laiqu.model.response.CodeRuleResModel;

import java.util.ArrayList;
import java.util.List;

public class UpdateCodeRuleReqModel {
    public List<CodeRuleResModel> ruleList;

    public UpdateCodeRuleReqModel() {
    }

    public UpdateCodeRuleReqModel(List<CodeRule> codeRuleList) {
        // A new list is built on each call, so the result keeps the input's order and size and
        // does not share the caller's list; a null codeRuleList throws NullPointerException in the
        // loop.
        ruleList = new ArrayList<>();
        for (CodeRule codeRule : codeRuleList) {
            CodeRuleResModel codeRuleResModel = new CodeRuleResModel();
            codeRuleResModel.name = codeRule.name;
            codeRuleResModel.isSelect = codeRule.isSelect;
            codeRuleResModel.useSeparator = codeRule.useSeparator;
            // Renames the local key, for example ruleAutoIncrease becomes shelfIncrease. A key
            // matching none of the six cases leaves key null, and a null key makes the switch
            // throw NullPointerException.
            switch (codeRule.key) {
                case "ruleBillCode":
                    codeRuleResModel.key = "billCode";
                    break;
                case "ruleAutoIncrease":
                    codeRuleResModel.key = "shelfIncrease";
                    break;
                case "ruleOnlyIncrease":
                    codeRuleResModel.key = "increase";
                    break;
                case "rulePhone":
                    codeRuleResModel.key = "phone";
                    break;
                case "ruleDateIncrease":
                    codeRuleResModel.key = "dateIncrease";
                    break;
                case "ruleDateShelfIncrease":
                    codeRuleResModel.key = "dateIncreaseWithShelf";
                    break;
            }
            ruleList.add(codeRuleResModel);
        }
    }
}

/*
 * Submit result listing the bills that were not handled, each with express code, bill code and
 * error message.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

public class DispListSubmitResModel {

    public List<ErrorMsg> unhandledList;


    public static class ErrorMsg {
        public String expressCode;
        public String billCode;
        public String errorMessage;
    }

}

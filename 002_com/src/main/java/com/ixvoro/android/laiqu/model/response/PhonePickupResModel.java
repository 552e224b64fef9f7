/*
 * Holds one pickup result: express code, bill code, a numeric result code and its description.
 */
package com.ixvoro.android.laiqu.model.response;

public class PhonePickupResModel {
    public String expressCompanyCode;
    public String billCode;
    public int resultCode;
    public String resultDesc;
}

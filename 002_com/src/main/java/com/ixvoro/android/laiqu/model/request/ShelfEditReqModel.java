/*
 * Carries an old and a new shelf name plus a type string.
 */
package com.ixvoro.android.laiqu.model.request;

public class ShelfEditReqModel {
    public String shelfNameOld;
    public String shelfNameNew;
    public String type;
}

/*
 * Holds the public key string returned by the server.
 */
package com.ixvoro.android.laiqu.model.response;

public class PublickeyResModel {
    /**
     * 公钥
     */
    public String publicKey;
}

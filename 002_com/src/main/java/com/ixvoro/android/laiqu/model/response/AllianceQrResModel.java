/*
 * Response holding a single string field, wxACode, read from the server reply.
 */
package com.ixvoro.android.laiqu.model.response;

public class AllianceQrResModel {
    public String wxACode;
}

/*
 * Holds a sign-in query state and the sign-in record nested under the JSON key "sign".
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SignInQueryResModel {
    public int state;
    @JsonProperty(value = "sign")
    public SignInResModel model;
}

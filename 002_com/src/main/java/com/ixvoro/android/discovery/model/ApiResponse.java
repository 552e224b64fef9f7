/*
 * Generic Jackson envelope for API replies, holding a success flag, a message and a typed payload.
 */
package com.ixvoro.android.discovery.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ApiResponse<T> {
    @JsonProperty(value = "Success")
    public boolean isSuccess;

    @JsonProperty(value = "Message")
    public String message;

    @JsonProperty(value = "Data")
    public T data;
}

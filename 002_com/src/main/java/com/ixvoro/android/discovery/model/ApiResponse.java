package com.ixvoro.android.discovery.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ApiResponse<T> {
    /**
     * Keys are capitalised. Success reads false when absent, and T is fixed by the caller's type
     * reference.
     */
    @JsonProperty(a = "Success")
    public boolean isSuccess;

    @JsonProperty(a = "Message")
    public String message;

    @JsonProperty(a = "Data")
    public T data;
}

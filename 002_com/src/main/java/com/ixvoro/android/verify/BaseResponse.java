/*
 * Generic envelope that Gson fills from a service reply: the code and message strings, a success
 * flag, and a payload typed by T; toString prints all four fields for logging.
 */
package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

    @SerializedName("code")
    public String code;
    @SerializedName("success")
    public boolean success;
    @SerializedName("data")
    public T data;
    @SerializedName("message")
    public String message;


    @Override
    public String toString() {
        return "BaseResponse{" +
                "code='" + code + '\'' +
                ", success=" + success +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }
}

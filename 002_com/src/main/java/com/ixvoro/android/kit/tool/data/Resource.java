/*
 * Carries a task's outcome. HttpTask sets the error only when the request or the parsing throws,
 * and data may be null in either case.
 */
package com.ixvoro.android.kit.tool.data;

/**
 * The outcome of a background task: its data, or null data and the error that stopped it.
 */
public class Resource<T> {

    private final T data;
    private final Throwable error;

    public Resource(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }
}

/*
 * Immutable outcome of a job. Callers should check isSuccess first, because result and
 * errorMessage are stored as passed in and neither is checked against the flag.
 */
package com.ixvoro.android.bithive.model;

/**
 * How an upload job ended: its result text, or the error message of a failure.
 */
public class TaskResult {

  private final boolean success;
  private final String result;
  private final String errorMessage;

  public TaskResult(boolean success, String result, String errorMessage) {
    this.success = success;
    this.result = result;
    this.errorMessage = errorMessage;
  }

  public boolean isSuccess() {
    return success;
  }

  public String getResult() {
    return result;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}

package com.ixvoro.android.bpush.network.model;

/**
 * Base of the request bodies sent to the push server as JSON.
 */
public class BPRequest {
}

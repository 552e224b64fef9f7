/*
 * Contract for one printer link, letting callers such as ConnectAsyncTask connect, exchange raw
 * bytes and disconnect without handling the Bluetooth objects themselves.
 */
package com.ixvoro.android.bsprinter.bluetooth;

/**
 * A link to one Bluetooth printer.
 */
public interface IBTOperator {

    /** Whether a printer is connected. */
    boolean isConnect();

    /** Whether a printer is connected and no write is running. */
    boolean isAvailable();

    boolean connect(String mac);

    boolean disconnect();

    /** The bytes the printer has sent so far; empty when none. */
    byte[] readData();

    boolean writeData(byte[] data);
}

/*
 * Keeps one RFCOMM socket to a printer along with its two streams: connect opens them, readData
 * and writeData use them, and disconnect sets all three to null. The socket methods are
 * synchronized so they never overlap; busy is volatile because isAvailable reads it without the
 * lock.
 */
package com.ixvoro.android.bsprinter.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Talks to a printer over the Bluetooth serial port profile (SPP).
 */
public class BTOperator implements IBTOperator {

    private static final String TAG = "BTOperator";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothAdapter adapter;
    private BluetoothSocket socket;
    private InputStream input;
    private OutputStream output;
    private volatile boolean busy;

    public BTOperator(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public synchronized boolean isConnect() {
        return socket != null && socket.isConnected();
    }

    @Override
    public boolean isAvailable() {
        return isConnect() && !busy;
    }

    @Override
    public synchronized boolean connect(String mac) {
        // checkBluetoothAddress needs six colon-separated hex pairs with upper-case letters, so a
        // lower-case address is refused before any radio work.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return false;
        }
        // Drops any earlier socket first, so a reconnect never leaves the old link open.
        disconnect();
        try {
            // A running device discovery slows the connection, so it is stopped first.
            adapter.cancelDiscovery();
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            input = socket.getInputStream();
            output = socket.getOutputStream();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "connect " + mac, e);
            // Clears the half-made socket so that isConnect reports false after a failed attempt.
            disconnect();
            return false;
        }
    }

    @Override
    public synchronized boolean disconnect() {
        boolean ok = true;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                ok = false;
            }
        }
        socket = null;
        input = null;
        output = null;
        return ok;
    }

    @Override
    public synchronized byte[] readData() {
        if (input == null) {
            return new byte[0];
        }
        try {
            // Reads only what is already buffered: available() sizes the array, so when nothing is
            // waiting an empty array comes back at once.
            byte[] data = new byte[input.available()];
            int read = input.read(data);
            if (read < data.length) {
                // A short read is trimmed; e.g. 5 bytes available but 3 read gives 3 bytes, and -1
                // at end of stream gives an empty array.
                byte[] part = new byte[Math.max(read, 0)];
                System.arraycopy(data, 0, part, 0, part.length);
                return part;
            }
            return data;
        } catch (IOException e) {
            Log.e(TAG, "read", e);
            return new byte[0];
        }
    }

    @Override
    public synchronized boolean writeData(byte[] data) {
        if (output == null || data == null) {
            return false;
        }
        // busy stays true for the whole write, and finally resets it even when the write throws.
        busy = true;
        try {
            output.write(data);
            output.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "write", e);
            return false;
        } finally {
            busy = false;
        }
    }
}

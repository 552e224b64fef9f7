/*
 * Fixed-size byte queue in which write copies bytes in at writePos and read copies them out from
 * readPos, each index wrapping to 0 at capacity. One slot always stays empty, so equal positions
 * always mean the queue is empty, and countAvailable can tell full from empty without a counter.
 * Neither method blocks or locks, and both return how many bytes moved, which can be fewer than
 * requested.
 */
package com.ixvoro.android.laiqu.base.mp3recorder;

import android.util.Log;

/**
 * buffer的缓冲池
 */
public class RingBuffer {

    private byte[] buffer;
    private int readPos;
    private int writePos;
    private int capacity;

    /**
     * capacity是队列的缓冲的容量
     * @param capacity
     */

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        buffer = new byte[capacity];
        readPos = 0;
        writePos = 0;
    }
    //计算可用容量 ，true为可写IO,false为可读IO
    private int countAvailable(boolean forWrite) {
        int available;
        if (forWrite) {
            if (writePos > readPos) {
                int used = writePos - readPos;
                available = capacity - used;
                // save 1 byte
                available--;
            } else if (writePos < readPos) {
                available = readPos - writePos;
                // save 1 byte
                available--;
            } else {
                // save 1 byte, we should have enough
                available = capacity - 1;
            }
        } else {
            if (writePos > readPos) {
                available = writePos - readPos;
            } else if (writePos < readPos) {
                int used = writePos - readPos;
                available = capacity + used;
            } else {
                available = 0;
            }
        }
        return available;
    }
    //队列读
    public int read(byte[] data, int len) {
        int available = countAvailable(false);
        if (available == 0) {
            Log.d(RingBuffer.class.getSimpleName(), "No data");
            return 0;
        }
        // A request larger than the stored data is cut down to what is stored, and this is not an
        // error.
        if (len > available) {
            len = available;
        }
        for (int i = 0; i < len; i++) {
            data[i] = buffer[readPos++];
            if (readPos == capacity) {
                readPos = 0;
            }
        }
        return len;
    }
    //队列写
    public int write(byte[] data, int len) {
        int available = countAvailable(true);
        if (available == 0) {
            Log.e(RingBuffer.class.getSimpleName(), "Buffer overrun. Data will not be written");
            return 0;
        }
        // Input beyond the free space is dropped, and the caller can see this only through the
        // smaller return value.
        if (len > available) {
            len = available;
        }
        for (int i = 0; i < len; i++) {
            buffer[writePos++] = data[i];
            if (writePos == capacity) {
                writePos = 0;
            }
        }
        return len;
    }
}

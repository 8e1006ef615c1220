package com.elbetra.assistants.ui.live.record.audio;

/**
 * Fixed-size byte ring shared by writer and reader under one lock. read waits until length bytes
 * are stored; a chunk that does not fit in the free space is dropped, so unread bytes are never
 * overwritten.
 */
public class CircularBuffer {
    private final byte[] buffer;
    private volatile int readPos = 0;
    private volatile int writePos = 0;
    private int count = 0;
    private final Object lock = new Object();

    public CircularBuffer(int capacity) {
        this.buffer = new byte[capacity];
    }

    public void write(byte[] data) {
        synchronized (lock) {
            if (count + data.length > buffer.length) {
                return;
            }
            // Wrap-around example: capacity 8, writePos 6, 4 bytes. Two bytes go to 6..7, two go
            // to 0..1, and writePos becomes 2.
            if (writePos + data.length > buffer.length) {
                System.arraycopy(data, 0, buffer, writePos, buffer.length - writePos);
                System.arraycopy(data, buffer.length - writePos, buffer, 0, data.length - (buffer.length - writePos));
                writePos = data.length - (buffer.length - writePos);
            } else {
                System.arraycopy(data, 0, buffer, writePos, data.length);
                writePos += data.length;
            }
            count += data.length;
            lock.notifyAll();
        }
    }

    public byte[] read(int length) {
        synchronized (lock) {
            // An interrupt while waiting (stopPlayback) gives null.
            while (count < length) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
            byte[] data = new byte[length];
            // Same split as write. Capacity 8, readPos 6, length 4 copies 6..7 then 0..1 and
            // leaves readPos at 2.
            if (readPos + length > buffer.length) {
                int firstPart = buffer.length - readPos;
                System.arraycopy(buffer, readPos, data, 0, firstPart);
                System.arraycopy(buffer, 0, data, firstPart, length - firstPart);
                readPos = length - firstPart;
            } else {
                System.arraycopy(buffer, readPos, data, 0, length);
                readPos += length;
            }
            count -= length;
            return data;
        }
    }
}

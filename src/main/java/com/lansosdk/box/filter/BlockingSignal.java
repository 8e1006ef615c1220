package com.lansosdk.box.filter;

/**
 * A signal which is blocking.
 */
public final class BlockingSignal {

    /**
     * The lock used to wait.
     */
    private Object lock = new Object();

    /**
     * The interval of each wait on the lock.
     */
    private final int timeoutMillis = 500;

    /**
     * If the signal is actually signalled.
     */
    private volatile boolean signaled = false;

    /**
     * signal the lock, releasing anything that was waiting.
     */
    public final void signal() {
        synchronized (lock) {
            signaled = true;
            // notify wakes one waiter; any other waiter sees the flag at its next 500 ms timeout.
            lock.notify();
        }
    }

    /**
     * Wait until the signal is triggered.
     * @return Whether the signal is set.
     */
    public final boolean await() {
        // signaled is volatile, so an already set flag returns without locking.
        if (!signaled) {
            synchronized (lock) {
                while (!signaled) {
                    try {
                        lock.wait(timeoutMillis);
                    } catch (InterruptedException e) {
                        // Interrupts are swallowed and the interrupt status is lost; waiting goes
                        // on until signalled.
                        continue;
                    }                   
                }
            }
        }
        return signaled;
    }

    /**
     * resets the signal, so it can be turned again.
     */
    public final void reset() {
        signaled = false;
    }

}

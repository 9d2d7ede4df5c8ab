/*
 * Non-blocking lock flag: tryLock claims it and returns true only if it was free, and unlock
 * releases it.
 */
package unnamed;

public final class Gate {
    public boolean locked;

    public boolean tryLock() {
        synchronized (this) {
            if (this.locked) {
                return false;
            }
            this.locked = true;
            notifyAll();
            return true;
        }
    }

    public synchronized void unlock() {
        this.locked = false;
    }
}

/*
 * Keeps a volatile alive flag that stop clears and subclasses check through isAlive.
 */
package io.rong.imkit1.base;

public abstract class BaseHandler {

    private volatile boolean isAlive = true;

    public void stop() {
        isAlive = false;
    }

    protected final boolean isAlive() {
        return isAlive;
    }
}

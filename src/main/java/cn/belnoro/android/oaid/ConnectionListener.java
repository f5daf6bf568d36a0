/*
 * Listener contract with two hooks, start and stop, taking no arguments.
 */
package cn.belnoro.android.oaid;

public interface ConnectionListener {
    void start();

    void stop();
}

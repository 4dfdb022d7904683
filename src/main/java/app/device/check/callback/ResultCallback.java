/*
 * Single-method callback that hands one result of type T1 back to the caller.
 */
package app.device.check.callback;

public interface ResultCallback<T1> {
    void invoke(T1 t1);
}

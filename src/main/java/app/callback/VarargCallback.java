/*
 * Callback that receives an integer code and any number of arguments.
 */
package app.callback;

public interface VarargCallback {
    void dispatch(int code, Object... args);
}

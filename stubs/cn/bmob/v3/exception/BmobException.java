package cn.bmob.v3.exception;

/**
 * Stand-in for Bmob's BmobException: an error code and message from the (local) backend.
 */
public class BmobException extends Exception {

    private final int errorCode;

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

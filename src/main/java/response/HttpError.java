package response;

/**
 * A failed request: the HTTP code (-1 when no reply came), its message and the cause.
 */
public class HttpError<T> {

    private final int code;
    private final String message;
    private final Throwable exception;

    public HttpError(int code, String message, Throwable exception) {
        this.code = code;
        this.message = message;
        this.exception = exception;
    }

    public int code() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }
}

package cancel;

import util.ObjectUtils;

public class OperationCanceledException extends RuntimeException {
    public OperationCanceledException() {
        // A null message leaves the choice of text to toStringOrDefault.
        this((String) null);
    }

    public OperationCanceledException(String message) {
        super(ObjectUtils.toStringOrDefault(message, "The operation has been canceled."));
    }
}

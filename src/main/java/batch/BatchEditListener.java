package batch;

/**
 * Told when the batch editor closes, whatever closed it.
 */
public interface BatchEditListener {
    void onDismiss();
}

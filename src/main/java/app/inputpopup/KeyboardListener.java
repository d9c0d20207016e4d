package app.inputpopup;

/**
 * Told by SoftInputPopup when the soft keyboard's height changes (0 when it closes).
 */
public interface KeyboardListener {
    void onKeyboardHeightChanged(int height, int orientation);
}

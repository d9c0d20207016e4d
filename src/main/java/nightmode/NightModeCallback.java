/*
 * Told whether the system night mode is currently on.
 */
package nightmode;

public interface NightModeCallback {
    void onChanged(boolean enabled);
}

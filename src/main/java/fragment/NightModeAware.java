package fragment;

/**
 * A fragment that follows the night mode its activity observes.
 */
public interface NightModeAware {
    boolean shouldHandleNightMode();

    void onNightModeChanged(boolean enabled);
}

// Stand-in for FingerprintIdentify 1.2 (com.wei.android.lib.fingerprintidentify; no registry serves it): holds the listener interface. The stand-in
// never calls it, so its methods have empty defaults.
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {

    public interface IdentifyListener {
        default void onSucceed() {
        }

        default void onNotMatch(int availableTimes) {
        }

        default void onFailed(boolean isDeviceLocked) {
        }

        default void onStartFailedByDeviceLocked() {
        }
    }
}

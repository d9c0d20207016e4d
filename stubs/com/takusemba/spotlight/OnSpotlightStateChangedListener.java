// Stand-in for Spotlight 1.x (com.takusemba.spotlight; no registry serves it): told when the guide starts and ends.
package com.takusemba.spotlight;

public interface OnSpotlightStateChangedListener {
    void onStarted();

    void onEnded();
}

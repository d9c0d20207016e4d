// Stand-in for Spotlight 1.x (com.takusemba.spotlight; no registry serves it): one spot of the guide: where, its shape, and the view shown with it.
package com.takusemba.spotlight.target;

import android.graphics.PointF;
import android.view.View;

import com.takusemba.spotlight.shape.Shape;

public interface Target {
    PointF getPoint();

    Shape getShape();

    View getOverlay();
}

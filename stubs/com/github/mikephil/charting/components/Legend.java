// Stand-in for MPAndroidChart 3.1.0 (no registry serves it): the chart legend (only switched on or off here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

/*
 * Marker for MPAndroidChart highlights: each refresh fills the text view found at construction and
 * then lets the base class lay it out.
 */
package app.chart;

import android.content.Context;
import android.widget.TextView;

import com.android.yzd.habit.bean.LineChartXaisData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.yzd.habit.valsavan.R;

/**
 * Shows the highlighted point's date label and amount above the point.
 */
public class CustomMarkerView extends MarkerView {
    private final TextView contentView;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Only entries whose attached data is a LineChartXaisData get the label prefix; others
        // show just the y value.
        String label = e.getData() instanceof LineChartXaisData ? ((LineChartXaisData) e.getData()).xLableShow + " " : "";
        contentView.setText(label + e.getY());
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so a 200 by 80
        // marker gets (-100, -80) and sits centred above the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}

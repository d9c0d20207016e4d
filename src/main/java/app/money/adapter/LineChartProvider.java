/*
 * Draws one MPAndroidChart line chart per list item, in three steps on each bind. setupChart
 * configures a fixed chart with a bottom x axis labelled from the bound entries. updateLineData
 * then refills the chart's first data set or creates a styled one. Last, highlightPeak selects the
 * highest point so the marker appears there; it runs last because it needs the data set to exist.
 */
package app.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;

import com.android.yzd.habit.bean.LineChartDataBean;
import com.android.yzd.habit.bean.LineChartXaisData;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.List;

import app.chart.CustomMarkerView;
import app.util.LogUtils;
import app.util2.ItemViewHolder;
import me.drakeet.multitype.ItemViewBinder;

public class LineChartProvider extends ItemViewBinder<LineChartDataBean, ItemViewHolder> {
    /**
     * xLableCount becomes the x axis label count and xValuesSize its maximum. The label formatter
     * closes over bean and is replaced on each bind, so labels come from the entries currently
     * bound.
     */
    private void setupChart(Context context, LineChart chart, int xLableCount, int xValuesSize, LineChartDataBean bean) {

        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.getDescription().setEnabled(false);
        // enable touch gestures
        chart.setTouchEnabled(true);

        chart.setDrawGridBackground(false);
        // Touch stays on while drag, scale and pinch are off, so taps can still select points and
        // show the marker but the viewport never moves.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);


        chart.animateX(300);
        chart.offsetTopAndBottom(0);
        chart.setExtraBottomOffset(0f);


        // A new marker view is created on each bind; the chart shows it for the highlighted entry,
        // which highlightPeak sets.
        CustomMarkerView markerView = new CustomMarkerView(context, R.layout.widget_linechat_custom_marker_view);
        markerView.setChartView(chart); // For bounds control
        chart.setMarker(markerView); // Set the marker to the chart

        // Both y axes are hidden, but the fill formatter still reads the left one's minimum.
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        XAxis xAxis = chart.getXAxis();


        xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        xAxis.setTextSize(9f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.color_333333));

        xAxis.setLabelCount(xLableCount);
        // If the entries sit at x 0 to 4, a maximum of 5 leaves one step of space after the last
        // point, and granularity 1 keeps labels on whole x values.
        xAxis.setAxisMaximum(xValuesSize);
        xAxis.setGranularity(1f);
        xAxis.setAvoidFirstLastClipping(true);


        //x轴标签
        xAxis.setValueFormatter(new ValueFormatter() {
            // Searches the bound entries in order for an exact float match on x. The first match
            // prints its LineChartXaisData xDay if it carries one, otherwise the raw x such as
            // 3.0. An x with no entry falls back to the library's default formatting.
            @Override public String getFormattedValue(float value) {
                LogUtils.logDebug("chartlog", "getFormattedValue x=" + value);
                if (bean != null && bean.values != null) {
                    for (Entry entry : bean.values) {
                        if (entry.getX() == value) {
                            String xString = String.valueOf(entry.getX());
                            if (entry.getData() instanceof LineChartXaisData) {
                                LineChartXaisData data = (LineChartXaisData) entry.getData();
                                xString = "" + data.xDay;
                            }
                            return xString;
                        }
                    }
                }

                return super.getFormattedValue(value);
            }
        });

        Legend l = chart.getLegend();

        l.setEnabled(false);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override public void onValueSelected(Entry e, Highlight h) {
            }

            @Override public void onNothingSelected() {

            }
        });
    }

    private void updateLineData(Context context, LineChart chart, LineChartDataBean bean) {
        List<Entry> values = bean.values;
        // Reusing the first dataset replaces its values, colour and fill. Other style from the new
        // bean applies only when the set is first created.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setColor(bean.color);
            set1.setCircleColor(bean.color);
            // The gradient drawable fill is only used on API 18 and up; older devices get a flat
            // black fill.
            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                set1.setFillDrawable(ContextCompat.getDrawable(context, bean.fillDrawable));
            } else {
                set1.setFillColor(Color.BLACK);
            }
            // The set, the LineData and the chart are each told of the change, so bounds and axes
            // are recalculated from the new values before the next draw.
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.1f);
            set1.enableDashedLine(10, 0, 0);
            set1.setColor(bean.color);
            set1.setLineWidth(1f);
            set1.setCircleColor(bean.color);
            set1.setCircleHoleRadius(1f);
            set1.setCircleRadius(2.5f);
            set1.setDrawCircleHole(true);
            set1.setDrawIcons(false);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0));
            set1.setFormSize(15f);
            set1.setValueTextSize(0);
            set1.enableDashedHighlightLine(0, 20, 0);
            set1.setDrawFilled(true);

            // The fill runs down to the left axis minimum, so the area under the curve reaches the
            // bottom of the plot even though that axis is hidden.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            //set fill drawable
            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Drawable drawable = ContextCompat.getDrawable(context, bean.fillDrawable);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            chart.setData(data);
        }
    }

    /**
     * Scans for the largest y, starting from 0 and using a strict greater-than. For y values 3, 8,
     * 8 at x 0, 1, 2 it picks x 1, the first peak. If no y is above 0, or bean or values is null,
     * x 0 is highlighted on data set 0, the only set built here.
     */
    private void highlightPeak(LineChart chart,LineChartDataBean bean){
        float maxY = 0;
        float maxX = 0;
        if(bean != null && bean.values != null){
            for(Entry entry : bean.values){
                if(entry.getY() > maxY){
                    maxY = entry.getY();
                    maxX = entry.getX();
                }
            }
        }
        chart.highlightValue(maxX, 0);
    }

    @Override protected void onBindViewHolder(ItemViewHolder holder, LineChartDataBean item) {
        LineChart chart =(LineChart) holder.itemView.findViewById(R.id.select_chart);
        if(item == null || item.values == null){
            return;
        }

        // Caps the count at 15 and passes one fewer as the label count: 20 entries give 14 labels
        // and 6 entries give 5, while the axis maximum still uses the full size.
        int xLableCount = item.values.size() > 15 ? 15 : item.values.size();
        LogUtils.logDebug("chartlog", "xLableCount=" + xLableCount);
        setupChart(chart.getContext(),chart,xLableCount - 1,item.values.size(),item);
        updateLineData(chart.getContext(),chart,item);
        highlightPeak(chart,item);
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_linechart2);
    }
}

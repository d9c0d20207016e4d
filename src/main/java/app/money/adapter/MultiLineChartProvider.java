/*
 * Draws several lines on one MPAndroidChart chart per list item. Each bind configures the axis and
 * its labels from the first line only. When the chart's data set count equals the number of lines
 * it refills the existing sets in order; otherwise it builds a fresh styled set per line with
 * buildDataSet. It then highlights the highest point among all lines.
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
import com.android.yzd.habit.bean.MultiLineChartDataBean;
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

public class MultiLineChartProvider extends ItemViewBinder<MultiLineChartDataBean, ItemViewHolder> {
    /**
     * Every set gets the same fixed styling and differs only in values, colour and fill drawable
     * taken from its bean. All sets share the label DataSet 1, which never shows because the
     * legend is disabled.
     */
    private LineDataSet buildDataSet(Context context,LineChart chart,LineChartDataBean dataBean,int xValuesCount) {
        List<Entry> values = dataBean.values;

        // create a dataset and give it a type
        LogUtils.logDebug("chartlog", "addLineData new "+values.size());
        LineDataSet set1 = new LineDataSet(values, "DataSet 1");
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.1f);
        set1.enableDashedLine(10, 0, 0);
        set1.setColor(dataBean.color);
        set1.setLineWidth(1f);
        set1.setCircleColor(dataBean.color);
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

        // The fill reaches the hidden left axis minimum, so each area runs to the bottom of the
        // plot.
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });

        //set fill drawable
        if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The bean's drawable is used on API 18 and up; older devices take the else branch
            // with flat black.
            Drawable drawable = ContextCompat.getDrawable(context, dataBean.fillDrawable);
            set1.setFillDrawable(drawable);
        }else{
            set1.setFillColor(Color.BLACK);
        }

        return set1;
    }

    /**
     * Same configuration as the single-line chart except that no entry animation runs. itemCount
     * becomes the x axis maximum.
     */
    private void setupChart(Context context,LineChart chart,int xLableCount,int itemCount) {
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.getDescription().setEnabled(false);
        // enable touch gestures
        chart.setTouchEnabled(true);

        chart.setDrawGridBackground(false);
        // Taps still select points and show the marker, but the view cannot be dragged or zoomed.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        chart.offsetTopAndBottom(0);
        chart.setExtraBottomOffset(0f);


        CustomMarkerView markerView = new CustomMarkerView(context, R.layout.widget_linechat_custom_marker_view);
        markerView.setChartView(chart); // For bounds control
        chart.setMarker(markerView); // Set the marker to the chart

        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        XAxis xAxis = chart.getXAxis();


        xAxis.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        xAxis.setTextSize(9f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(ContextCompat.getColor(context,R.color.color_333333));

        xAxis.setLabelCount(xLableCount);
        // With 10 entries the axis maximum is 10, one step past x 9 if the entries start at 0.
        xAxis.setAxisMaximum(itemCount);
        xAxis.setGranularity(1f);
        xAxis.setAvoidFirstLastClipping(true);

        Legend l = chart.getLegend();

        l.setEnabled(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {}

            @Override
            public void onNothingSelected() {

            }
        });
    }


    /**
     * The formatter closes over the given line and matches each x exactly against its entries. A
     * match prints xDay from a LineChartXaisData payload, otherwise x as text such as 2.0. With no
     * matching entry it falls back to the default format.
     */
    private void setupXAxisLabels(Context context,LineChart chart,LineChartDataBean dataBean){
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override public String getFormattedValue(float value) {
                for(Entry entry : dataBean.values){
                    if(entry.getX() == value){
                        String xString = String.valueOf(entry.getX());
                        if (entry.getData() instanceof LineChartXaisData) {
                            LineChartXaisData data = (LineChartXaisData) entry.getData();
                            xString = "" + data.xDay;
                        }
                        return xString;
                    }
                }

                return super.getFormattedValue(value);
            }
        });
    }

    /**
     * Finds the largest y over all lines with a strict greater-than, starting from 0. If line A
     * peaks at 5 at x 2 and line B at 9 at x 4, x 4 wins. With no positive y, x 0 is used.
     */
    private void highlightPeak(LineChart chart,List<LineChartDataBean> list){
        float maxY = 0;
        float maxX = 0;
        if(list != null){
            for(LineChartDataBean dataBean:list){
                for (Entry entry : dataBean.values) {
                    if (entry.getY() > maxY) {
                        maxY = entry.getY();
                        maxX = entry.getX();
                    }
                }
            }
        }

        // The highlight is placed on data set 0 at the winning x, even when the peak belongs to
        // another line.
        chart.highlightValue(maxX, 0);

    }

    @Override protected void onBindViewHolder(ItemViewHolder holder, MultiLineChartDataBean item) {
        LineChart chart =(LineChart) holder.itemView.findViewById(R.id.select_chart);
        // With no lines, the chart is cleared so a recycled view shows nothing from before.
        if(item == null || item.items == null || item.items.isEmpty()){
            chart.clear();
            return;
        }

        //设置xLable，只一行数据
        LineChartDataBean firstLineItem = item.items.get(0);
        if(firstLineItem != null && firstLineItem.values != null){
            // Caps the count at 15 and passes one fewer: 30 entries give 14 labels and 8 give 7.
            int xLableCount = firstLineItem.values.size() > 15 ? 15 : firstLineItem.values.size();
            LogUtils.logDebug("chartlog", "xLableCount=" + xLableCount);
            setupChart(chart.getContext(),chart,xLableCount - 1,firstLineItem.values.size());
            setupXAxisLabels(chart.getContext(),chart,firstLineItem);
        }

        //add data
        if(chart.getData() != null && chart.getData().getDataSetCount() == item.items.size()){
            // The reuse path only swaps values and keeps each set's colour and fill from when it
            // was built, so the line at position i takes on the style of the previous line at
            // position i.
            LogUtils.logDebug("chartlog", "addLineData update "+chart.getData().getDataSetCount());
            for(int i=0;i<chart.getData().getDataSetCount();i++){
                LineDataSet set = (LineDataSet) chart.getData().getDataSetByIndex(i);
                set.setValues(item.items.get(i).values);
                set.notifyDataSetChanged();
            }
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }else {
            // Lines that are null or have null values are skipped, so the new LineData can hold
            // fewer sets than items. The counts then differ, and the next bind rebuilds again.
            List<ILineDataSet> dataSets = new ArrayList<>();
            for(LineChartDataBean dataBean:item.items){
                if(dataBean != null && dataBean.values != null){
                    LineDataSet dataSet = buildDataSet(chart.getContext(),chart,dataBean,item.items.size());
                    if(dataSet != null){
                        dataSets.add(dataSet);
                    }
                }
            }

            // set data
            if(!dataSets.isEmpty()){
                // If every line was skipped, no new data is set and the chart keeps what it held
                // before.
                chart.setData(new LineData(dataSets));
            }
        }

        //highlightPeak
        highlightPeak(chart,item.items);
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_linechart2);
    }
}

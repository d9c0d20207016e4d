/*
 * Draws a PieChartBean as an MPAndroidChart PieChart, configuring the whole chart again on each
 * bind and taking slices and colors from the bean. Tapping a slice that is a PieCharListItem opens
 * MoneyDetailRecorderActivity for that slice's MoneyType and the adapter's year and month. Built
 * with the no-argument constructor, month stays -1 and taps do nothing.
 */
package app.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.yzd.habit.bean.PieCharListItem;
import com.android.yzd.habit.bean.PieChartBean;
import com.android.yzd.habit.ui.main.MoneyDetailRecorderActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.yzd.habit.valsavan.R;

import com.github.mikephil.charting.animation.Easing;
import app.util2.ItemViewHolder;
import app.multitype.BaseItemProvider;
import com.github.mikephil.charting.utils.MPPointF;
import app.compat.ColorUtils;

public class PieChartAdapter extends BaseItemProvider<PieChartBean, ItemViewHolder> {

    /**
     * -1 means no period; the month >= 0 check in the tap handler uses it to turn navigation off.
     */
    private int year = -1;
    private int month = -1;

    public PieChartAdapter() {
    }

    public PieChartAdapter(int year, int month) {
        this.year = year;
        this.month = month;
    }

    @Override
    protected void convert(ItemViewHolder holder, PieChartBean pieChartBean) {
        Context context = holder.getItemView().getContext();
        PieChart pieChart = (PieChart)holder.findView(R.id.pieChar);

        pieChart.getDescription().setEnabled(false);//不显示
        pieChart.setExtraOffsets(26.f, 5.f, 26.f, 5.f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setCenterTextColor(Color.RED);
        pieChart.setCenterText(pieChartBean.getTitle());
        pieChart.setHighlightPerTapEnabled(true); //if false 取消点击
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(50f);
        pieChart.setTransparentCircleRadius(53f);
        // The center text is set above but not drawn.
        pieChart.setDrawCenterText(false);
        pieChart.setDrawEntryLabels(true);
        // Slices use the raw entry values, not percentages.
        pieChart.setUsePercentValues(false);
        pieChart.setRotationEnabled(false);
        pieChart.animateY(400, Easing.EaseInOutQuad);

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Taps on entries of any other class, or taps when no month was given, are
                // ignored.
                if(e instanceof PieCharListItem && month >= 0) {
                    PieCharListItem type = (PieCharListItem) e;
                    MoneyDetailRecorderActivity.start(holder.getItemView().getContext(), type.getMoneyType(), year, month);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        pieChart.setEntryLabelColor(ColorUtils.getColor(context, R.color.color_333333));
        pieChart.setEntryLabelTextSize(9f);
        pieChart.getLegend().setEnabled(false);
        PieDataSet dataSet = new PieDataSet(pieChartBean.getPieCharLists(), ""); //原始数据
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(1f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(2f);
        dataSet.setColors(pieChartBean.getEntryColors());
        // Size 0 hides the numeric slice values, so only entry labels appear.
        dataSet.setValueTextSize(0);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.RED);
        pieChart.setData(data);
        // Clears any highlight a recycled chart kept from an earlier bind.
        pieChart.highlightValues(null);
        pieChart.invalidate();

    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_piechart);
    }
}

/*
 * Builds the tab strip above the statistics chart pager. It draws one title per string, gray when
 * idle and black when selected, with a black line indicator under the selected title. A tap
 * reports the title's index to an optional listener. The title list can be swapped with setTitles,
 * after which the navigator must be told to refresh. A null list yields zero titles.
 */
package app.statistics;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

// 图表页标题，选中项下方显示指示线
public class ChartTitleAdapter extends CommonNavigatorAdapter {

    /**
     * Held by reference, not copied. getCount treats null as empty, but getTitleView reads it
     * directly, so it must be non-null whenever a title view is built.
     */
    private ArrayList<String> titles;
    /**
     * Optional. Taps are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }

    public ChartTitleAdapter(ArrayList<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.BLACK);
        indicator.setMode(1);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.GRAY);
        simplePagerTitleView.setSelectedColor(Color.BLACK);
        simplePagerTitleView.setText(titles.get(index));

        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured per title view, so each title reports its own position.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, index);
                }
            }
        });

        return simplePagerTitleView;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only swaps the reference. The caller must then call notifyDataSetChanged so the navigator
     * rebuilds its titles, as bindPager does.
     */
    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }
}

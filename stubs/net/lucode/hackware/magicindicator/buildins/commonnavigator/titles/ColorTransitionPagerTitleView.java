// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator; no registry serves it): the real one blends the two colours while a page scrolls;
// this one switches them when the page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}

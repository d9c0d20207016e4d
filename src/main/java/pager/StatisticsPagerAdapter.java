package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One chart page per period, titled by the label at the same index.
 */
public class StatisticsPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<? extends Fragment> fragments;
    private final ArrayList<String> titles;

    public StatisticsPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> fragments, ArrayList<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // the pages are rebuilt for each period change
        return POSITION_NONE;
    }
}

/*
 * Draws a two-tab expense and income switch whose current tab is the shared expendSelected flag,
 * painted on each bind. A click on the inactive tab repaints both tabs, calls SwitchListener, and
 * then flips the flag; a click on the active tab does nothing.
 */
package app.money.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yzd.habit.bean.RankSwitchButtonBean;
import com.yzd.habit.valsavan.R;

import app.util2.ItemViewHolder;
import app.multitype.BaseItemProvider;

public class RankSwitchAdapter extends BaseItemProvider<RankSwitchButtonBean, ItemViewHolder>{

    /**
     * Defaults to the expense tab. The flag is shared by every row this provider binds.
     */
    private boolean expendSelected = true;
    private SwitchListener switchListener;

    @Override
    protected void convert(ItemViewHolder holder, RankSwitchButtonBean rankSwitchButtonBean) {
        TextView expendView = (TextView) holder.findView(R.id.expend);
        TextView incomeView = (TextView) holder.findView(R.id.income);
        if(expendSelected){
            expendView.setBackgroundResource(R.drawable.bg_white_round_rectangle_20);
            incomeView.setBackground(null);
        }else{
            expendView.setBackground(null);
            incomeView.setBackgroundResource(R.drawable.bg_white_round_rectangle_20);
        }

        holder.bindClickListener(R.id.expend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the tab that is already active neither repaint nor notify.
                if(!expendSelected){
                    expendView.setBackgroundResource(R.drawable.bg_white_round_rectangle_20);
                    incomeView.setBackground(null);
                    if(switchListener != null){
                        switchListener.onSwitch(true);
                    }
                    // The flag changes after the listener runs.
                    expendSelected = true;
                }
            }
        });

        holder.bindClickListener(R.id.income, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(expendSelected){
                    expendView.setBackground(null);
                    incomeView.setBackgroundResource(R.drawable.bg_white_round_rectangle_20);
                    if(switchListener != null){
                        switchListener.onSwitch(false);
                    }
                    expendSelected = false;
                }
            }
        });
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.provider_rank_switch_button);
    }

    /**
     * Only stores the value; the tabs change on the next bind.
     */
    public void setExpendSelected(boolean expendSelected) {
        this.expendSelected = expendSelected;
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * The argument is true when the expense tab becomes active and false for income.
     */
    public interface SwitchListener {
        void onSwitch(boolean isExpand);
    }
}

/*
 * Shows each Integer in the list as a number row and, on tap, reports that number to a callback
 * set by the host.
 */
package app.money.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yzd.habit.valsavan.R;

import app.util2.ItemViewHolder;
import me.drakeet.multitype.ItemViewBinder;

public class DayPickerProvider extends ItemViewBinder<Integer, ItemViewHolder> {

    private Handler.Callback callback;

    @Override
    protected void onBindViewHolder(ItemViewHolder helper, Integer item) {
        helper.setText2(R.id.accountNameTv, "" + item);
        helper.getItemView().setOnClickListener(new View.OnClickListener() {
            // The callback field is read at tap time, so setCallback can be called after binding.
            // The Message carries the tapped number in what and is passed straight to
            // handleMessage on the same thread, not queued to a Handler.
            @Override public void onClick(View v) {
                if(callback != null){
                    final Message msg = new Message();
                    msg.what = item;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.provider_day_picker_item);
    }

    public void setCallback(Handler.Callback callback) {
        this.callback = callback;
    }
}

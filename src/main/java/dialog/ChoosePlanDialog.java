/*
 * On view creation, fills the base dialog's item list with every MemoTodo the database returns,
 * adds an unsaved MemoTodo carrying the clear label at the end, and refreshes the adapter. Each
 * row is a padded TextView made by the inner binder. A tap posts a ChoosePlanEvent with that row's
 * MemoTodo, the clear entry included, then dismisses the dialog.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MemoTodo;
import com.android.yzd.habit.event.ChoosePlanEvent;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtils;

import org.greenrobot.eventbus.EventBus;

import app.util.DensityUtils;
import base.BaseListDialog;
import me.drakeet.multitype.ItemViewBinder;

/**
 * Bottom list of the saving plans; a last row "清空" clears the choice. The pick is posted as a
 * ChoosePlanEvent.
 */
public class ChoosePlanDialog extends BaseListDialog {

    public static ChoosePlanDialog getInstance() {
        return new ChoosePlanDialog();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView) {
        return new LinearLayoutManager(recyclerView.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binder is registered before items are added, so the adapter can bind MemoTodo rows
        // when notified.
        getAdapter().register(MemoTodo.class, new PlanBinder());
        // Clearing first stops a recreated view from listing the plans twice.
        getItems().clear();
        getItems().addAll(SaveMoneyDBUtils.getInstants().getAllMemoTodos(getContext()));
        // This placeholder is never saved; its content is the only field set here.
        MemoTodo clear = new MemoTodo();
        clear.setContent("清空");
        getItems().add(clear);
        getAdapter().notifyDataSetChanged();
    }

    private class PlanBinder extends ItemViewBinder<MemoTodo, RecyclerView.ViewHolder> {
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            TextView textView = new TextView(parent.getContext());
            // 16 dp converted to pixels for the screen density, used on all four sides.
            int padding = DensityUtils.dp2px(parent.getContext(), 16f);
            textView.setPadding(padding, padding, padding, padding);
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, MemoTodo memoTodo) {
            ((TextView) holder.itemView).setText(memoTodo.getContent());
            // The listener is set on every bind, so a recycled row always posts the MemoTodo it
            // currently shows.
            holder.itemView.setOnClickListener(v -> {
                EventBus.getDefault().post(new ChoosePlanEvent(memoTodo));
                dismiss();
            });
        }
    }
}

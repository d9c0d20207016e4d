/*
 * Binds one savings plan in the plan list as a swipe row. The surface shows title, icon, saved
 * amount, target, type tag and progress, and the row carries edit, archive and delete buttons,
 * with right swipe as the only enabled swipe. Every tap goes to one of four optional listeners
 * registered through the setters; a missing listener turns the tap into a no-op. Views are looked
 * up with findViewById on every bind, and all listeners are attached again each time so a recycled
 * row acts on the plan it currently shows.
 */
package app.saving.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.daimajia.swipe.SwipeLayout;
import com.yzd.habit.valsavan.R;

import app.multitype.BaseItemProvider;
import app.saving.model.SaveMoneyTypeUtils;
import app.util2.FormatUtils;
import app.util2.ItemViewHolder;
import ui.saveplan.SaveMoneyUtils;

/**
 * 存钱计划
 */
public class SavingPlanAdapter extends BaseItemProvider<SaveMoney, ItemViewHolder> {

    /**
     * 编辑按钮
     */
    private EditListener editListener;

    /**
     * Receives the plan whose edit button was tapped.
     */
    public interface EditListener {
        void onEdit(SaveMoney saveMoney);
    }


    /**
     * 归档
     */
    private ArchiveListener archiveListener;

    public interface ArchiveListener {
        void onArchive(SaveMoney saveMoney);
    }


    /**
     * 删除
     */
    private DeleteListener deleteListener;

    public interface DeleteListener {
        void onDelete(SaveMoney saveMoney);
    }


    /**
     * 关闭
     */
    private CloseListener closeListener;

    public interface CloseListener {
        void onClose(SaveMoney saveMoney);
    }

    private void onEditClick(SaveMoney saveMoney, View view) {
        if (editListener != null) {
            editListener.onEdit(saveMoney);
        }
    }

    /**
     * Fires the close listener only when the row is closed; any other status, such as Open or
     * Middle, is ignored, leaving the tap to the swipe layout's click-to-close handling.
     */
    private void onSurfaceClick(SwipeLayout swipeLayout, SaveMoney saveMoney, View view) {
        if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
            if (closeListener != null) {
                closeListener.onClose(saveMoney);
            }
        }
    }

    private void onArchiveClick(SaveMoney saveMoney, View view) {
        if (archiveListener != null) {
            archiveListener.onArchive(saveMoney);
        }
    }


    private void onDeleteClick(SaveMoney saveMoney, View view) {
        if (deleteListener != null) {
            deleteListener.onDelete(saveMoney);
        }
    }


    @Override
    protected void bindViewHolder(ItemViewHolder holder, SaveMoney saveMoney) {

        SwipeLayout swipeLayout = holder.itemView.findViewById(R.id.swipe_layout);
        TextView editView = holder.itemView.findViewById(R.id.btn_edit);
        TextView archiveView = holder.itemView.findViewById(R.id.btn_archive);
        TextView deleteView = holder.itemView.findViewById(R.id.btn_delete);

        TextView title = holder.itemView.findViewById(com.yalantis.ucrop.R.id.title);
        MoneyTypeIconView iconView = holder.itemView.findViewById(R.id.iconView);

        TextView moneyView = holder.itemView.findViewById(R.id.tv_money);

        TextView textTop = holder.itemView.findViewById(R.id.text_top);
        TextView textMiddle = holder.itemView.findViewById(R.id.text_middle);
        TextView textBottom = holder.itemView.findViewById(R.id.text_bottom);
        BaseRoundCornerProgressBar matchStartProgress = holder.itemView.findViewById(R.id.rpb);

        swipeLayout.setRightSwipeEnabled(true);
        swipeLayout.setLeftSwipeEnabled(false);
        swipeLayout.setClickToClose(true);
        swipeLayout.getSurfaceView().setOnClickListener(view -> onSurfaceClick(swipeLayout, saveMoney, view));
        editView.setOnClickListener(view -> onEditClick(saveMoney, view));
        // An archive value of 1 marks an archived plan, so the button offers to restore it; any
        // other value offers to end it.
        archiveView.setText(saveMoney.getArchive() == 1 ? "恢复计划" : "结束计划");
        archiveView.setOnClickListener(view -> onArchiveClick(saveMoney, view));
        deleteView.setOnClickListener(view -> onDeleteClick(saveMoney, view));


        title.setText(saveMoney.getTitle());

        iconView.rounded = true;
        iconView.setData(SaveMoneyTypeUtils.toMoneyType(saveMoney));


        long sum = 0;
        if (!TextUtils.isEmpty(saveMoney.getSavedMoney())) {
            // An empty saved amount counts as 0; other text must parse as a whole number, or
            // Long.parseLong throws.
            sum = Long.parseLong(saveMoney.getSavedMoney());
        }
        long finalAmount = SaveMoneyUtils.calculateFinalAmount(saveMoney);
        moneyView.setText("已存入 ￥" + FormatUtils.formatYuanTrimmedLong(sum));


        matchStartProgress.setMax(finalAmount);
        matchStartProgress.setProgress(sum);
        String colorString = saveMoney.getColor();
        if (!TextUtils.isEmpty(colorString)) {
            matchStartProgress.setProgressColor(Color.parseColor(colorString));
            StringBuilder stringBuilder = new StringBuilder(colorString);
            // Alpha 0x20 is inserted after the '#', e.g. #FF8800 becomes #20FF8800, for a pale
            // progress track; a result that cannot be parsed falls back to translucent black.
            stringBuilder.insert(1, "20");
            try {
                matchStartProgress.setProgressBackgroundColor(Color.parseColor(stringBuilder.toString()));
            } catch (Exception e) {
                matchStartProgress.setProgressBackgroundColor(Color.parseColor("#20000000"));
            }
        }
        int percent = 0;
        if (finalAmount > 0) {
            // The percent is truncated by integer division: 500 saved of 2000 gives 25%. A zero
            // target stays at 0%.
            percent = (int) (sum * 100 / finalAmount);
        }
        textBottom.setText(percent + "%");
        if (!TextUtils.isEmpty(colorString)) {
            textBottom.setTextColor(Color.parseColor(colorString));
        }

        String typeLabel = SaveMoneyTypeUtils.getTypeInfo(saveMoney.getTypeEnum()).label;
        textTop.setText(typeLabel);
        // The type label sits on a tag background built from the plan colour.
        SaveMoneyUtils.setTagBackground(textTop.getContext(), textTop, saveMoney.getColor());

        // The middle text is the plan's target amount, the same value the bar uses as its maximum.
        textMiddle.setText("￥" + FormatUtils.formatYuanTrimmedLong(finalAmount));
        if (!TextUtils.isEmpty(colorString)) {
            textMiddle.setTextColor(Color.parseColor(colorString));
        }


    }


    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parentView) {
        View inflate = inflater.inflate(R.layout.item_saving_plan2, parentView, false);
        return new ItemViewHolder(inflate);
    }

    /**
     * A listener may be set at any time, even after binding, because each click handler reads the
     * field only when the tap happens.
     */
    public void setArchiveListener(ArchiveListener archiveListener) {
        this.archiveListener = archiveListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }
}

/*
 * A bar of record-editing actions (select all, statistics, edit, delete and close) inflated from a
 * layout and wired to one shared click listener. Each tap is routed by view id to the matching
 * EditRecordViewListener method. With no listener set, taps do nothing except select all, which
 * still flips its own state and label. The selected-all flag lives here, so outside code keeps it
 * in step through updateSelectedState.
 */
package com.android.yzd.habit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yzd.habit.valsavan.R;

public class EditRecordView extends FrameLayout {
    private TextView selectAllTv;    //全选
    private TextView statisticsTv;    //统计
    private TextView editTv;    //编辑
    private TextView deleteTv;    //删除
    private ImageView closeIv;    //关闭
    private boolean selectedAll=false;
    private EditRecordViewListener listener;

    public EditRecordView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EditRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EditRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View view = View.inflate(context, R.layout.layout_edit_record, this);
        selectAllTv =view.findViewById(R.id.select_all);
        statisticsTv =view.findViewById(R.id.statistics);
        editTv =view.findViewById(R.id.edit);
        deleteTv =view.findViewById(R.id.delete);
        closeIv =view.findViewById(R.id.close);
        selectAllTv.setOnClickListener(clickListener);
        statisticsTv.setOnClickListener(clickListener);
        editTv.setOnClickListener(clickListener);
        deleteTv.setOnClickListener(clickListener);
        closeIv.setOnClickListener(clickListener);
    }

    /**
     * One listener instance serves all five buttons; as a field initializer it is assigned before
     * the constructor body calls initView and attaches it.
     */
    View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.select_all:
                    // Toggles from the stored flag, so two taps return to the start and the
                    // listener sees true, then false.
                    setSelectedAll(!selectedAll);
                    break;
                case R.id.statistics:
                    if (listener != null) listener.onStatistics();
                    break;
                case R.id.edit:
                    if (listener != null) listener.isEditable();
                    break;
                case R.id.delete:
                    if (listener != null) listener.onDelete();
                    break;
                case R.id.close:
                    if (listener != null) listener.onClose();

                    break;
            }
        }
    };
    private void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
        selectAllTv.setText(selectedAll? "全不选":"全选");
        if (listener != null) {
            listener.onSelectAllChanged(this.selectedAll);
        }
    }
    /**
     * Sets the flag and label without calling onSelectAllChanged, so a caller syncing the bar to
     * its own selection (for example after every item was checked by hand) gets no callback back
     * into itself.
     */
    public void updateSelectedState(boolean selectedAll) {
        this.selectedAll = selectedAll;
        selectAllTv.setText(selectedAll? "全不选":"全选");
    }

    public interface EditRecordViewListener {
        void onStatistics();

        boolean isEditable();

        void onSelectAllChanged(boolean selectAll);

        void onDelete();

        void onClose();
    }

    public void setEditRecordViewListener(EditRecordViewListener listener) {
        this.listener = listener;
    }

}

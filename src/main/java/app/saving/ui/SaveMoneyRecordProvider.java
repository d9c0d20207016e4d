/*
 * Draws one deposit record in a savings timeline. For each record it loads the owning plan from
 * the database, paints the plan's icon on a background in the plan's colour, and shows the amount,
 * plan title and record date. A tap on the row opens the deposit dialog on the existing record
 * together with its plan. All the work happens in bindViewHolder, which runs one database lookup
 * per bind.
 */
package app.saving.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.SaveMoneyRecord;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtil;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import viewholder.QuickViewHolder;
import drawable.ButtonBackgroundDrawable;
import app.saving.SavingDepositDialog;
import app.util2.FormatUtils;

public class SaveMoneyRecordProvider extends BaseAdapter<SaveMoneyRecord> {
    /**
     * Holds only the drawable built by the latest bind; each bind replaces it.
     */
    private ButtonBackgroundDrawable drawable;



    public SaveMoneyRecordProvider() {
        super(R.layout.provider_time_line_save_money_content);
    }

    private void openRecord(Context context, SaveMoney saveMoney, SaveMoneyRecord record) {
        SavingDepositDialog.launch(saveMoney, record, context, false);
    }

    @Override
    public void bindViewHolder(QuickViewHolder holder, SaveMoneyRecord item) {
        final Context context = holder.getView().getContext();
        ViewGroup rootLayout = holder.findView(R.id.rootlayout);
        // Looked up by the record's saveMoneyId on every bind; a null result makes its first use
        // below throw inside the try.
        final SaveMoney saveMoney = SaveMoneyDBUtil.getInstance().getSaveMoneyById(item.getSaveMoneyId());
        // Any failure here, such as a missing plan or an unparsable colour, is logged and leaves
        // the row blank. The click listener below is still set.
        try {
            ButtonBackgroundDrawable instance = ButtonBackgroundDrawable.getInstance();
            this.drawable = instance.create("", Color.parseColor(saveMoney.getColor()));
            ImageView iconBg = holder.findView(R.id.iconBg);
            iconBg.setBackground(drawable);
            ImageView icon = holder.findView(com.yalantis.ucrop.R.id.icon);
            String mDrawableName = saveMoney.getIcon();
            // Resolves the plan's icon name to a drawable id in this package; getIdentifier
            // returns 0 when no drawable has that name.
            int resID = context.getResources().getIdentifier(mDrawableName, "drawable", context.getPackageName());
            Glide.with(icon.getContext()).load(resID).into(icon);


            holder.findView(R.id.item_time_line_txt_time_other).setVisibility(View.VISIBLE);
            // An empty amount shows as 0; a non-numeric one makes Long.valueOf throw, which lands
            // in the catch and blanks the row.
            holder.setText(R.id.item_time_line_txt_time_other, "存了：" + FormatUtils.formatYuanTrimmedLong(TextUtils.isEmpty(item.getMoney()) ? 0 :
                    Long.valueOf(item.getMoney())) + "元");
            holder.setText(R.id.item_time_line_txt_brief, saveMoney.title);
            holder.setText(R.id.item_time_line_txt_time, item.dateString);

        } catch (Exception e) {
            e.printStackTrace();
            ((ImageView) holder.findView(R.id.iconBg)).setBackground(null);
            ((ImageView) holder.findView(com.yalantis.ucrop.R.id.icon)).setImageDrawable(null);
            holder.setText(R.id.item_time_line_txt_time_other, "");
            holder.setText(R.id.item_time_line_txt_brief, "");
            holder.setText(R.id.item_time_line_txt_time, "");
        }
        // The listener captures the plan as it was looked up, so after a failed lookup the dialog
        // is launched with a null plan.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRecord(context, saveMoney, item);

            }
        });
    }


}

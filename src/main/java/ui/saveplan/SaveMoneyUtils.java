/*
 * Holds the amount arithmetic for savings plans and the confirmation dialogs that archive, restore
 * or delete a plan. The calculation methods parse the plan's money and incrementMoney strings as
 * whole numbers. Each period's amount is the base plus the increment times the period index, and
 * the plan total is the sum over all periods. The dialog methods build a two-button DialogParams.
 * The confirm button writes the change to the database, shows a toast, posts refresh events on
 * EventBus, dismisses the dialog and then runs the optional callback.
 */
package ui.saveplan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogParams;
import app.util.DensityUtils;
import app.util.ToastUtils;
import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.SaveMoneyType;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.event.EventMoneySavePlan;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtil;
import com.android.yzd.habit.greendao.utils.SaveMoneyRecordDBUtil;
import com.yzd.habit.valsavan.R;

import java.util.Calendar;

import app.saving.model.SaveMoneyTypeUtils;

import org.greenrobot.eventbus.EventBus;

public class SaveMoneyUtils {

    /**
     * 计算第 monthCount 期的存款金额（定期存款金额 + 月递增存款额 * 已存月份次数）
     * @param monthCount 已存月份次数
     */
    public static long calculateTotalAmount(SaveMoney saveMoney, int monthCount) {

        // Flexible and free plans have no per-period schedule, so every period amount is 0.
        if(saveMoney.getTypeEnum() == SaveMoneyType.SAVE_FLEXIBLE || saveMoney.getTypeEnum() == SaveMoneyType.SAVE_FREE) {
            return 0;
        }

        // Empty strings count as 0; a non-numeric string makes Long.parseLong throw
        // NumberFormatException.
        long total = TextUtils.isEmpty(saveMoney.getMoney()) ? 0 : Long.parseLong(saveMoney.money);
        // MONTH12 and NORM plans never grow, so their increment is forced to 0 whatever
        // incrementMoney holds.
        long incrementMoneyLong =  (saveMoney.getTypeEnum() == SaveMoneyType.SAVE_MONTH12 || saveMoney.getTypeEnum() == SaveMoneyType.SAVE_NORM)? 0: (TextUtils.isEmpty(saveMoney.getIncrementMoney())  ? 0 : Long.parseLong(saveMoney.incrementMoney));

        // Example: money 100, increment 10, monthCount 3 gives 130, the fourth period's amount.
        long cur = total + incrementMoneyLong * monthCount ;

        return cur;
    }

    /**
     * 计算前 monthCount + 1 期的累计存款额，四舍五入
     * total = （首期金额 + 第 monthCount 期金额） /2 * (monthCount + 1)
     */
    public static long calculateSimpleInterest(SaveMoney saveMoney,int monthCount) {
        // Same early exit as calculateTotalAmount; flexible and free totals come from
        // calculateFinalAmount instead.
        if( saveMoney.getTypeEnum() == SaveMoneyType.SAVE_FLEXIBLE || saveMoney.getTypeEnum() == SaveMoneyType.SAVE_FREE) {
            return 0;
        }
        long total = TextUtils.isEmpty(saveMoney.getMoney()) ? 0 : Long.parseLong(saveMoney.money);
        long incrementMoneyLong =  (saveMoney.getTypeEnum() == SaveMoneyType.SAVE_MONTH12 || saveMoney.getTypeEnum() == SaveMoneyType.SAVE_NORM)? 0: (TextUtils.isEmpty(saveMoney.getIncrementMoney()) ? 0 : Long.parseLong(saveMoney.incrementMoney));

        long cur = total + incrementMoneyLong * monthCount ;
        // Arithmetic series sum. Money 100, increment 10, monthCount 3: cur is 130, and (100 +
        // 130) / 2 * 4 = 460, matching 100 + 110 + 120 + 130. The division is done in double, so
        // Math.round converts the result back to a long.
        return Math.round(((double)(total + cur)) / 2 * (monthCount + 1));
    }


    /**
     * 计算存钱计划的总金额，取整
     */
    public static long calculateFinalAmount(SaveMoney saveMoney) {
        if(saveMoney.getTypeEnum() == SaveMoneyType.SAVE_FLEXIBLE || saveMoney.getTypeEnum() == SaveMoneyType.SAVE_FREE) {
            // For flexible and free plans the stored money is returned as the plan total.
            return TextUtils.isEmpty(saveMoney.getMoney()) ? 0 : Long.parseLong(saveMoney.getMoney());
        }
        // The last period index is the period count minus one. For 12 periods, monthCount 11 sums
        // 12 terms; a period count of 0 multiplies by 0 and yields 0.
        return calculateSimpleInterest(saveMoney,SaveMoneyTypeUtils.getPeriodCount(saveMoney.getTypeEnum(),saveMoney.getDays()) -1 );
    }

    /**
     * 设置tag的背景色
     */
    public static void setTagBackground(Context context, TextView tvType, String colorStr) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(DensityUtils.dp2px(context, 10.0F));
        if (!TextUtils.isEmpty(colorStr)) {
            StringBuilder builder = new StringBuilder(colorStr);
            // Inserts an alpha byte after the leading character, so "#FF5500" becomes "#3AFF5500",
            // the same colour drawn translucent.
            builder.insert(1, "3A");
            String newColorStr = builder.toString();
            try {
                gd.setColor(Color.parseColor(newColorStr)); //设置背景色
            }catch (Exception e) {
                // If the modified string does not parse (for example, the input already had eight
                // hex digits), a translucent black is used instead. An empty colorStr leaves the
                // drawable without a colour.
                gd.setColor(Color.parseColor("#2A000000"));
            }


        }
        tvType.setBackground(gd);
    }


    /**
     * 显示存钱计划归档或恢复提示框
     */

    public static void showArchiveDialog(Activity activity,SaveMoney saveMoney,Runnable callback) {
        String _action = "归档";
        // archive 1 marks an archived plan, so the dialog offers to restore it instead of
        // archiving it.
        if(saveMoney.archive == 1) {
            _action = "恢复";
        }
        // Copied into a final local so the button lambda can capture it.
        final String action = _action;
        String title = "确定要" + action + "存钱计划 「"+saveMoney.getTitle()+"」 吗？";
        String subtitle = "结束后的存钱计划可点击右侧按钮恢复计划~";
        if(saveMoney.archive == 1) {
            // The hint about restoring later only applies when archiving, so it is cleared for a
            // restore.
            subtitle = "";
        }
        DialogParams params = new DialogParams(activity, 2).setMessage(subtitle).setTitle(title).setGravity(Gravity.CENTER_HORIZONTAL).setCancelable(true).setLeftButton(activity.getString(R.string.dialog_negative_string), (v, alertDialog) ->{
            // 取消
            dismissArchiveDialog(v,alertDialog);
        }).setRightButton("确定",(v, alertDialog) -> {
            // 确定
            archiveSaveMoney(saveMoney,action,callback,v,alertDialog);
        });
        AlertDialog dialog = params.create();
        dialog.show();
    }

    private static void dismissArchiveDialog(View v, AlertDialog alertDialog) {
        alertDialog.dismiss();
    }

    private static void archiveSaveMoney(SaveMoney saveMoney, String callbackTips,Runnable callback,View v, AlertDialog alertDialog) {
        // Flips the flag, so one method serves both archive and restore.
        saveMoney.setArchive(saveMoney.archive == 1 ?  0:1);
        // The write happens before the event is posted, so any subscriber that reloads from the
        // database sees the new flag.
        SaveMoneyDBUtil.getInstance().insertOrReplace(saveMoney);

        ToastUtils.showToast("计划已" + callbackTips);
        // 刷新
        EventBus.getDefault().post(new EventMoneySavePlan(saveMoney));
        alertDialog.dismiss();
        if(callback != null) {
            // The callback runs last, after the dialog is dismissed, and may be null.
            callback.run();
        }
    }

    /**
     * 显示存钱计划删除提示框
     */
    public static void showDeleteDialog(Activity activity,SaveMoney saveMoney,Runnable callback) {
        String title = "确定要删除存钱计划 「"+saveMoney.getTitle()+"」 吗？";
        String subtitle = "将同时删除存钱记录，删除后不可恢复，请谨慎操作~";
        DialogParams params = new DialogParams(activity, 2).setMessage(subtitle).setTitle(title).setGravity(Gravity.CENTER_HORIZONTAL).setCancelable(true).setLeftButton(activity.getString(R.string.dialog_negative_string), (v, alertDialog) ->{
            // 取消
            dismissDeleteDialog(v,alertDialog);
        }).setRightButton("确定删除",(v, alertDialog) -> {
            // 确定
            deleteSaveMoneyPlan(saveMoney,callback,v,alertDialog);
        });
        AlertDialog dialog = params.create();
        dialog.show();
    }

    private static void dismissDeleteDialog(View v, AlertDialog alertDialog) {
        alertDialog.dismiss();
    }
    private static void deleteSaveMoneyPlan(SaveMoney saveMoney,Runnable callback,View v, AlertDialog alertDialog) {
        /**
         * 删除存钱计划以及对应的存钱记录
         */
        SaveMoneyDBUtil.getInstance().deleteSaveMoney(saveMoney);
        // Records are removed by the plan's id, so this works even though the plan row itself was
        // already deleted.
        SaveMoneyRecordDBUtil.getInstance().deleteSaveMoneyRecordsBySaveMoneyId(saveMoney.getId());

        ToastUtils.showToast("删除成功");
        // 刷新
        EventBus.getDefault().post(new EventMoneySavePlan(saveMoney));
        // Stamped with the current time, because AccountFragment ignores record-edit events whose
        // date is null.
        EventBus.getDefault().post(new EventMoneyRecordEdit(Calendar.getInstance().getTime()));
        alertDialog.dismiss();
        if(callback != null) {
            callback.run();
        }

    }



}

/*
 * withChildren gathers a type plus the types in its book whose father id is its id.
 * hasMoneyDetails checks record counts over that set, and delete removes the whole set in one
 * transaction. After deleting, it posts an edit event with the type's kind, posts a refresh event
 * and shows a toast. delete does not check for records itself; that check is hasMoneyDetails.
 */
package helper;

import android.app.Activity;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.event.DeleteMoneyTypeRefresh;
import com.android.yzd.habit.event.EventMoneyTypeEdit;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.util.ToastUtils;

/**
 * Deletes a money type together with its second-level types, once no bill is left under them.
 */
public class MoneyTypeDeleteHelper {

    /** The type and its children, in the type's own book. */
    private List<MoneyType> withChildren(MoneyType type) {
        List<MoneyType> types = MoneyTypeDBUtils.getInstants().getMoneyTypesByFatherId(type.getId(), type.getBookId());
        // The parent goes first in the list. This relies on the list returned by the database
        // helper being mutable.
        types.add(0, type);
        return types;
    }

    public boolean hasMoneyDetails(MoneyType type) {
        for (MoneyType item : withChildren(type)) {
            // Every count uses the parent's book id. The loop stops at the first type that has at
            // least one record.
            if (MoneyRecordDBUtils.getInstants().getRecordCountByMoneyTypeId(item.getId(), type.getBookId()) > 0) {
                return true;
            }
        }
        return false;
    }

    public void delete(Activity activity, MoneyType type) {
        MoneyTypeDBUtils.getInstants().deleteInTx(withChildren(type));
        EventBus.getDefault().post(new EventMoneyTypeEdit(type.getType()));
        EventBus.getDefault().post(new DeleteMoneyTypeRefresh());
        ToastUtils.getInstance().showToast(activity, "删除成功");
    }
}

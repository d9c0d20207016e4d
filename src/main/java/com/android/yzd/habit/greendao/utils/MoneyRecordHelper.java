package com.android.yzd.habit.greendao.utils;

import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.event.EventMoneyRecordEdit;

import java.util.Calendar;
import java.util.Set;

import ka.c_2;
import ka.d_2;
import ka.e_2;

import org.greenrobot.eventbus.EventBus;

public class MoneyRecordHelper {

    private static class LazyHolder {
        private static MoneyRecordHelper INSTANTS = new MoneyRecordHelper();
    }

    public static MoneyRecordHelper getInstants() {
        return LazyHolder.INSTANTS;
    }

    private MoneyRecordHelper() {

    }

    public c_2 deleteMoneyRecord(final Set<MoneyRecord> datas) {

        c_2 booleanObservable = c_2.o(new e_2<Boolean>() {
            @Override
            public void subscribe(d_2<Boolean> emitter) throws Exception {
                //开始删除
                if (datas != null) {
                    // Balances are reverted before each record is deleted, so the money goes back
                    // to its accounts. A null set or a null record deletes nothing.
                    for (MoneyRecord m : datas) {
                        if (m != null) {
                            //删除 也要把钱还给账户
                            MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(m, true);
                            MoneyRecordDBUtils.getInstants().delete(m);
                        }
                    }
                }
                // The edit event is posted and true is emitted even when nothing was deleted.
                EventBus.getDefault().post(new EventMoneyRecordEdit(Calendar.getInstance().getTime()));
                emitter.onNext(true);
            }
        });
        return booleanObservable;
    }


}

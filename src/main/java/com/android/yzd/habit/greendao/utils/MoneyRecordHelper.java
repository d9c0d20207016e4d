/*
 * Deletes a set of money records inside an RxJava Observable, so nothing runs until something
 * subscribes. On subscription, each record's effect on its accounts is reversed, then the record
 * is deleted. An edit event stamped with the current time is posted, and true is emitted once.
 */
package com.android.yzd.habit.greendao.utils;

import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.event.EventMoneyRecordEdit;

import java.util.Calendar;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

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

    /**
     * A null set, and null entries in it, are skipped, but the event and the true value are still
     * emitted. The work runs on whichever scheduler the subscriber uses.
     */
    public Observable<Boolean> deleteMoneyRecord(final Set<MoneyRecord> datas) {

        Observable<Boolean> booleanObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                //开始删除
                if (datas != null) {
                    for (MoneyRecord m : datas) {
                        if (m != null) {
                            //删除 也要把钱还给账户
                            MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(m, true);
                            MoneyRecordDBUtils.getInstants().delete(m);
                        }
                    }
                }
                // This is posted even when nothing was deleted.
                EventBus.getDefault().post(new EventMoneyRecordEdit(Calendar.getInstance().getTime()));
                emitter.onNext(true);
            }
        });
        return booleanObservable;
    }


}

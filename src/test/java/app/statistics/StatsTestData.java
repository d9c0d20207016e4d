package app.statistics;

import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.money.MoneyBookDefaults;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** A fresh database with the app's defaults, and records saved as the app saves them. */
public class StatsTestData {

    public static void startApp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        App app = (App) RuntimeEnvironment.getApplication();
        testsupport.FreshDatabase.open();
        app.onCreate();
        // the default categories, as the first run's splash screen seeds them and the next start files them
        MoneyTypeDBUtils.getInstants().initMoneyType();
        MoneyTypeDBUtils.getInstants().firstFixBookId();
    }

    /** First-level categories of the selected book, expense (0) or income (1). */
    public static List<MoneyType> types(int type) {
        return MoneyTypeDBUtils.getInstants().getAllFirstMoneyType2(type, MoneyBookDefaults.getSelectedBook().getIdNotNull()).blockingFirst();
    }

    /** month is 1-based. */
    public static MoneyRecord addRecord(int recordType, MoneyType type, int money, int year, int month, int day) {
        MoneyRecord record = new MoneyRecord();
        record.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        record.setRecordType(recordType);
        record.setMoneyTypeId(type.getId());
        record.setMoney(money);
        record.setDate(String.format("%04d-%02d-%02d 12:00:00", year, month, day));
        record.setYear(year);
        record.setMonth(month);
        record.setDay(day);
        MoneyRecordDBUtils.getInstants().insertOrReplace(record);
        return record;
    }
}

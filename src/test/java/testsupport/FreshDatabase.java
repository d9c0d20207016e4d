package testsupport;

import com.android.yzd.habit.greendao.utils.DaoManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import app.money.MoneyBookDefaults;

/** Opens a new empty database, so no test meets another's records. */
public class FreshDatabase {

    public static void open() throws Exception {
        RuntimeEnvironment.getApplication().deleteDatabase(DaoManager.DB_NAME);
        reopen();
    }

    /** Opens the database file as it is, as a new process of the app does. */
    public static void reopen() throws Exception {
        Field field = Class.forName(DaoManager.class.getName() + "$LazyHolder").getDeclaredField("INSTANTS");
        field.setAccessible(true);
        Constructor<DaoManager> constructor = DaoManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        field.set(null, constructor.newInstance());
        MoneyBookDefaults.clearSelectedBook();
        MoneyBookDefaults.clearSystemBook();
    }
}

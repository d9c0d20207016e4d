package app.util2;

import static org.junit.Assert.assertEquals;

import com.android.yzd.habit.bean.RepeatRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TodoUtilsTest {

    private static boolean repeatsOn(RepeatRule rule, int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.set(year, month - 1, day);
        return TodoUtils.isRepeatDay(date, rule);
    }

    /** A plan repeated monthly on its start day, limited to 2 repeats, runs in the start month and the next two only. */
    @Test
    public void monthlyRepeatOnTheStartDayEndsAfterItsCount() {
        RepeatRule rule = new RepeatRule();
        rule.type = 2;
        rule.startDate = "2024年01月15日";
        rule.endDateType = 2;
        rule.repeatTimes = 2;

        assertEquals(true, repeatsOn(rule, 2024, 1, 15));
        assertEquals(true, repeatsOn(rule, 2024, 3, 15));
        assertEquals(false, repeatsOn(rule, 2024, 3, 16));
        assertEquals(false, repeatsOn(rule, 2024, 4, 15));
    }
}

/*
 * Checks DateUtils against one fixed timestamp: parsing by pattern, the fallback for text that
 * does not fit, and the output of formatDate for each type.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void parsesWithTheGivenPattern() {
        Calendar calendar = DateUtils.parseCalendar("2024-03-09", DateUtils.dateFormat);
        assertEquals(2024, calendar.get(Calendar.YEAR));
        // Calendar months are zero-based, so March is compared with Calendar.MARCH rather than 3.
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        assertEquals(9, calendar.get(Calendar.DAY_OF_MONTH));
        long time = DateUtils.parseTime("2024-03-09 08:30:00", DateUtils.dateTimeFormat);
        assertEquals("2024-03-09 08:30:00", DateUtils.format(time));
        assertEquals("2024年03月09日", DateUtils.formatWith(time, DateUtils.yearMonthDayFormat));
    }

    @Test
    public void unparseableTextFallsBackToTheEpoch() {
        // Text that does not fit the pattern gives 0, and empty text gives a calendar at the epoch
        // rather than null.
        assertEquals(0, DateUtils.parseTime("09/03/2024", DateUtils.dateFormat));
        assertEquals(0, DateUtils.parseCalendar("", DateUtils.dateTimeFormat).getTimeInMillis());
    }

    @Test
    public void formatsADateTimeStringByType() {
        String ts = "2024-03-09 08:30:00";
        // 2024-03-09 fell on a Saturday, which type 0 renders as the weekday name.
        assertEquals("周六", DateUtils.formatDate(ts, 0));
        assertEquals("03/09", DateUtils.formatDate(ts, 1));
        assertEquals("03月09日", DateUtils.formatDate(ts, 5));
        assertEquals("2024年03月09日", DateUtils.formatDate(ts, 8));
        assertEquals("2024-03-09", DateUtils.formatDate(ts, 11));
        // formatDate needs the full date-time text. Date-only input gives an empty string, as does
        // the unsupported type 12.
        assertEquals("", DateUtils.formatDate("2024-03-09", 11));
        assertEquals("", DateUtils.formatDate(ts, 12));
    }
}

/*
 * Pins the money and date helpers of FormatUtils. Amounts are held as integer cents and rendered
 * as yuan text with grouping and with trimmed or fixed decimals, and text is parsed back into
 * cents. Date-time text is parsed, formatted and split into day and month boundaries.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void formatYuanGroupsThousandsAndKeepsTheSign() {
        // 123456 cents is 1,234.56 yuan. The true flag on the next line appends the yuan suffix
        // and keeps the minus sign of a sub-yuan amount.
        assertEquals("1,234.56", FormatUtils.formatYuan(123456, false));
        assertEquals("-0.05元", FormatUtils.formatYuan(-5, true));
        // formatAmountLong's flag works differently: true prints 150000 cents as whole grouped
        // yuan, and false prints two decimals without grouping.
        assertEquals("1,500", FormatUtils.formatAmountLong(150000, true));
        assertEquals("-1500.50", FormatUtils.formatAmountLong(-150050, false));
    }

    @Test
    public void trimmedAmountsDropOnlyAZeroFraction() {
        // A .00 fraction is dropped, so 1500 gives 15. Any other fraction keeps two digits, so -50
        // gives -0.50 with its sign.
        assertEquals("15", FormatUtils.formatYuanTrimmed(1500));
        assertEquals("15.05", FormatUtils.formatYuanTrimmed(1505));
        assertEquals("-15.05", FormatUtils.formatYuanTrimmed(-1505));
        assertEquals("-0.50", FormatUtils.formatYuanTrimmed(-50));
        assertEquals("-15.05", FormatUtils.formatYuanTrimmedLong(-1505L));
        assertEquals("-0.50", FormatUtils.formatYuanTrimmedLong(-50L));
    }

    @Test
    public void fixedAmountsAlwaysShowTwoDecimals() {
        assertEquals("15.00", FormatUtils.formatYuanFixed(1500));
        assertEquals("-1.50", FormatUtils.formatYuanFixed(-150));
        assertEquals("-0.50", FormatUtils.formatYuanFixed(-50));
    }

    @Test
    public void centsConvertBothWays() {
        // A zero delta asserts exact float equality, so the conversion must yield the same float
        // as the literal.
        assertEquals(15.05f, FormatUtils.centsToFloat(1505), 0f);
        assertEquals(-15.05f, FormatUtils.centsToFloat(-1505), 0f);
        assertEquals(-0.5f, FormatUtils.centsToFloat(-50), 0f);
        // Grouping commas and a single decimal digit are accepted, so 1,234.5 becomes 123450. Text
        // with a stray letter gives 0 instead of throwing.
        assertEquals(123450, FormatUtils.parseCents("1,234.5"));
        assertEquals(-1999, FormatUtils.parseCents("-19.99"));
        assertEquals(0, FormatUtils.parseCents("12a"));
    }

    @Test
    public void dateTimeTextRoundTrips() {
        // 2024-02-29 is a leap day, so the round trip also shows the parser does not roll it into
        // March.
        Date date = FormatUtils.parseDate("2024-02-29 13:05:09");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        assertEquals(2024, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, calendar.get(Calendar.MONTH));
        assertEquals(29, calendar.get(Calendar.DAY_OF_MONTH));
        assertEquals("2024-02-29 13:05:09", FormatUtils.formatDateTime(date));
        assertTrue(FormatUtils.isSameMonth("2024-02-29 00:00:00", "2024-02-29 23:59:59"));
        // The same month number in a different year is not the same month.
        assertFalse(FormatUtils.isSameMonth("2024-02-29 00:00:00", "2023-02-28 00:00:00"));
    }

    @Test
    public void dayAndMonthBoundaries() {
        // Month arguments are zero-based as in Calendar, so (2024, 1, 1) is 1 February 2024.
        assertEquals("2024-02-01 00:00:00", FormatUtils.formatDateTime(FormatUtils.getStartOfDay(2024, 1, 1)));
        // February has 29 days in leap year 2024 and 28 in 2023.
        assertEquals(29, FormatUtils.getDayOfMonth(FormatUtils.getLastDayOfMonth(2024, 1)));
        assertEquals(28, FormatUtils.getDayOfMonth(FormatUtils.getLastDayOfMonth(2023, 1)));
        // Across the leap day, 1 March against 29 February counts as one day.
        assertEquals(1, FormatUtils.daysBetweenStrings("2024-03-01 00:00:00", "2024-02-29 00:00:00"));
    }
}

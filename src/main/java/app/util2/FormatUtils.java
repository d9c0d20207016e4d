/*
 * Formats money held as whole cents, parses amounts and numbers back, and builds calendar
 * boundaries for days, weeks, months, years and book periods. Amounts go in as int or long cents
 * and come out as strings split at the hundredths place; parseCents reverses that. Months are
 * zero-based as in Calendar. Period helpers read the selected book's start day from
 * MoneyBookDefaults, so a start day above 1 shifts which month a date belongs to and where a
 * period ends. Week helpers treat Monday as the first day and need seven days in week one, and
 * helpers starting from Calendar.getInstance keep the current time in any field they do not set.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.money.MoneyBookDefaults;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class FormatUtils {

	/**
	 * Renders cents with two decimals and an optional 元 suffix: 123456 gives "1,234.56" and -5
	 * gives "-0.05". One comma is placed before the last three digits when the whole part has more
	 * than three.
	 */
	public static String formatYuan(int dollars, boolean hasYuan) {
		String yuan = hasYuan ? "元" : "";
		// Working on the absolute value keeps the remainder non-negative; the sign is put back in
		// front at the end.
		int jiao = Math.abs(dollars) / 100;
		int fen = Math.abs(dollars) % 100;
		String str = jiao + "";
		if (str.length() > 3) {
			str = str.substring(0, str.length() - 3) + ","
					+ str.substring(str.length() - 3, str.length());
		}
		str += ".";
		// Pads the hundredths to two digits, so 5 becomes "05".
		if (fen < 10) {
			str += "0" + fen + yuan;
		} else {
			str += fen + yuan;
		}
		if (dollars < 0)
			str = "-" + str;
		return str;
	}

	/**
	 * Long version with the comma optional and the decimals dropped when they are zero: with
	 * thousand true, 150000 gives "1,500" and 150005 gives "1,500.05".
	 */
	public static String formatAmountLong(long cash, boolean thousand) {
		String qian = thousand ? "," : "";
		long jiao = Math.abs(cash) / 100;
		long fen = Math.abs(cash) % 100;
		String str = jiao + "";

		if (str.length() > 3) {
			str = str.substring(0, str.length() - 3) + qian
					+ str.substring(str.length() - 3, str.length());
		}
		if (fen > 0) {
			str += ".";
			if (fen < 10) {
				str += "0" + fen;
			} else {
				str += fen;
			}
		}
		if (cash < 0)
			str = "-" + str;

		return str;
	}

	/**
	 * Returns only the two-digit cents part. The remainder keeps the input's sign, so its absolute
	 * value is used: -305 gives "05".
	 */
	public static String padCents(int dollars) {
		int fen = dollars % 100;
		return (Math.abs(fen) < 10) ? ("0" + Math.abs(fen)) : (Math.abs(fen)
				+ "");
	}

	/**
	 * Integer division truncates toward zero: 199 gives "1" and -199 gives "-1".
	 */
	public static String wholeYuanString(int dollars) {
		int jiao = dollars / 100;
		return (jiao + "");
	}

	/**
	 * Zero-based like Calendar.MONTH, so January is 0.
	 */
	public static int getMonth(Date date) {
		Calendar rightNow = Calendar.getInstance();
		rightNow.setTime(date);
		return rightNow.get(Calendar.MONTH);
	}

	/**
	 * Takes a fraction, not a percentage: 0.1234f gives "12.34%" in a locale with that pattern.
	 * Zero returns the fixed "0.0%" rather than the formatter's own output.
	 */
	public static String formatPercent(float percent) {
		String res = "0.0%";
		if (percent == 0) {
			return res;
		}
		NumberFormat nf = NumberFormat.getPercentInstance();
		nf.setMaximumFractionDigits(2);
		res = nf.format(percent);
		return res;
	}

	/**
	 * Divides molecule by denominator and formats the result like formatPercent: denominator 8 and
	 * molecule 2 give 0.25, shown as "25%". A zero denominator returns "0.0%" before any division.
	 */
	public static String formatPercentRatio(Double denominator, Double molecule) {
		String res = "0.0%";
		if (Double.compare(denominator, 0d) == 0) {
			return res;
		}
		double percent = molecule / denominator;
		NumberFormat nf = NumberFormat.getPercentInstance();
		nf.setMaximumFractionDigits(2);
		res = nf.format(percent);
		return res;
	}

	public static String formatPeriod(Context context, int year, int month,
									  boolean isByFirstDayOfMonth) {
		// Passes filterFormat true, so the selected book's start day always applies.
		return formatPeriodLabel(true, year, month, isByFirstDayOfMonth);
	}

	/**
	 * Returns the start or end of a month's period as "yyyy-MM-dd HH:mm:ss". With filterFormat
	 * false the start day is 1, so the result is the plain calendar month's first or last day.
	 */
	public static String formatPeriodLabel(boolean filterFormat, int year, int month,
										   boolean isByFirstDayOfMonth) {
		int firstDay = 1;
		if (filterFormat) {
			firstDay = MoneyBookDefaults.getSelectedBook().getStartDay();
		}

		if (isByFirstDayOfMonth) {
			Date date = getStartOfDay(year, month, firstDay);
			return formatDateTime(date);
		} else {
			// A start day of 1 or less makes the period the calendar month, ending on its last
			// day. Otherwise the period ends the day before the start day in the next month: month
			// 2 with start day 10 ends on day 9 of month 3 at 23:59:59.999.
			if (firstDay <= 1) {
				Date date = getLastDayOfMonth(year, month);
				return formatDateTime(date);
			} else {
				Date date = FormatUtils.getPeriodEndDate(year, month, firstDay);
				return formatDateTime(date);

			}
		}
	}

	/**
	 * Week 1 is the first full Monday-to-Sunday week of the year, and days before it count in the
	 * previous year's last week. If January 1 is a Wednesday, January 6 starts week 1.
	 */
	public static int getWeekOfYear(Date date) {
		GregorianCalendar g = new GregorianCalendar();
		g.setFirstDayOfWeek(Calendar.MONDAY);
		g.setMinimalDaysInFirstWeek(7);
		g.setTime(date);
		return g.get(Calendar.WEEK_OF_YEAR);
	}

	public static int getYear(Date date) {
		Calendar rightNow = Calendar.getInstance();
		rightNow.setTime(date);
		return rightNow.get(Calendar.YEAR);
	}

	/**
	 * Returns {year, zero-based month} of the period a date falls in. With start day 10, March 5
	 * gives {y, 1}, and January 5 rolls back to {y-1, 11}.
	 */
	public static int[] getYearMonth(Date date) {
		int dayOf = MoneyBookDefaults.getSelectedBook().getStartDay();

		int dateDay = FormatUtils.getDayOfMonth(date);
		int month = getMonth(date);
		int y = getYear(date);
		// Days before the book's start day belong to the previous month's period
		if (dayOf > 1 && dateDay < dayOf) {
			if (month <= 0) {
				month = 11;
				y--;
			} else {
				month -= 1;
			}
		}

		return new int[] { y, month };
	}

	/**
	 * Compares year and day of year, so it is true only when both strings parse to the same
	 * calendar day. A string that fails to parse counts as the current time.
	 */
	public static boolean isSameMonth(String fromDate, String toDate) {

		return getYear(FormatUtils.parseDate(fromDate)) == getYear(FormatUtils
				.parseDate(toDate))
				&& getDayOfYear(FormatUtils.parseDate(fromDate)) == getDayOfYear(FormatUtils
						.parseDate(toDate));
	}

	/**
	 * Same test on Date values: true only when both fall on the same calendar day.
	 */
	public static boolean isSameMonthDate(Date fromDate, Date toDate) {

		return getYear(fromDate) == getYear(toDate)
				&& getDayOfYear(fromDate) == getDayOfYear(toDate);
	}

	/**
	 * True when more than two characters follow the last dot: "1.234" gives true and "1.23" gives
	 * false. Null, empty or dotless text gives false.
	 */
	public static boolean hasExtraDecimals(String value) {

		if (!TextUtils.isEmpty(value) && value.contains(".")
				&& value.lastIndexOf(".") < value.length() - 3) {
			value = value.substring(0, value.lastIndexOf(".") + 3);
			return true;
		}
		return false;
	}

	/**
	 * Returns 0 for null or for text that Integer.valueOf rejects, such as "12a" or "3.5".
	 */
	public static int parseIntSafe(String input) {
		int result = 0;
		if (input != null) {
			try {
				result = Integer.valueOf(input);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Strips both the ASCII comma and the full-width comma so grouped input parses; null and empty
	 * input come back unchanged.
	 */
	public static String removeCommas(String strNumber) {
		if (!TextUtils.isEmpty(strNumber)) {
			strNumber = strNumber.replaceAll(",", "");
			strNumber = strNumber.replaceAll("，", "");
		}
		return strNumber;
	}

	/**
	 * Shared pattern instance used by daysBetweenStrings; parseDate and formatDateTime each build
	 * their own.
	 */
	public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Falls back to the current time on any parse failure, including null input, so the result is
	 * never null.
	 */
	public static Date parseDate(String str) {
		Date date = new Date();

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			date = format.parse(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	@SuppressLint("SimpleDateFormat")
	public static String formatDateTime(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/**
	 * Delegates with ',' as formatNumber's char argument, which is written at group boundaries.
	 * The decimal point is always '.'.
	 */
	public static String formatFloat(float number, int decimals,
			boolean groupSep) {
		return formatNumber(number, decimals, groupSep, ',');
	}

	/**
	 * Builds the text right to left in a 35-char buffer from the value scaled by 10^decimals and
	 * rounded. For example, 1234.5f with 2 decimals and grouping gives lval 123450 and then
	 * "1,234.50". Zero returns "0" whatever decimals is.
	 */
	public static String formatNumber(float number, int decimals,
			boolean groupSep, char decimalSep) {
		final int BUF_LEN = 35;
		char[] chars = new char[BUF_LEN];
		if (number == 0.0f) {
			return "0";
		}
		boolean fPure = (number < 1f && number > -1f);
		boolean fNeg = (number < 0);
		if (fNeg) {
			number = -number;
		}
		int idx = BUF_LEN;
		boolean fPoint = false;
		int numDig = 0;
		if (decimals > powersOfTen.length) {
			decimals = powersOfTen.length - 1;
		}
		// Rounding the scaled value fixes the last digit: 0.125f with 2 decimals becomes 13, which
		// ends as "0.13".
		long lval = Math.round(number * powersOfTen[decimals]);

		// Digits are written from the end of the buffer; numDig also counts the point and separators
		while (lval != 0 || numDig < (decimals + 1)) {
			// The loop continues after lval reaches zero until decimals+1 digits exist. So 0.05
			// with 2 decimals (lval 5) emits 5, then 0, then the point, keeping the leading zero
			// of the fraction.
			int dgt = (int) (lval % 10);
			lval /= 10;
			chars[--idx] = (char) (dgt + '0');
			++numDig;
			// The point goes in once the fraction digits are written, and numDig counts it too;
			// the group test below relies on that.
			if (numDig == decimals) {
				chars[--idx] = '.';
				fPoint = true;
				++numDig;
			} else if (groupSep && (lval != 0) && (numDig > decimals)) {
				// Places a separator before every three integer digits. With a point,
				// numDig-decimals already includes it, so the match is at remainder 0; without
				// one, it is at 3. For 1234 with no decimals, the comma lands after the third
				// digit from the right.
				if ((numDig - decimals) % 4 == (fPoint ? 0 : 3)) {
					chars[--idx] = decimalSep;
					++numDig;
				}
			}
		}
		// Values under 1 end with the point in front, and a leading 0 turns ".50" into "0.50".
		if (fPure && chars[idx] == '.') {
			chars[--idx] = '0';
			++numDig;
		}
		if (fNeg) {
			chars[--idx] = '-';
			++numDig;
		}
		return String.valueOf(chars, idx, BUF_LEN - idx);
	}

	/**
	 * Picks 0, 1 or 2 decimals from the value itself: 3f gives "3", 2.5f gives "2.5" and 2.25f
	 * gives "2.25".
	 */
	public static String formatFloatAuto(float number, int maxdecimals,
			boolean groupSep) {
		int num = 0;
		int c = (int) number;
		if (number - c == 0) {
			num = 0;
		} else {
			float tenfold = number * 10;
			c = (int) tenfold;
			if (tenfold - c == 0) {
				num = 1;
			} else {
				num = 2;
			}
		}

		return formatFloat(number, num, groupSep);
	}

	/**
	 * 10^0 through 10^9, indexed by the number of decimals.
	 */
	private static final int[] powersOfTen = new int[] { 1, 10, 100, 1000,
			10000, 100000, 1000000, 10000000, 100000000, 1000000000, };

	/**
	 * Month is zero-based, and the lenient Calendar rolls out-of-range days, so day 0 gives the
	 * previous month's last day at 00:00:00.000.
	 */
	public static Date getStartOfDay(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		cal.set(Calendar.DAY_OF_MONTH, day);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * Monday at 00:00:00.000 of the given week number, under getWeekOfYear's rules.
	 */
	public static Date getStartOfWeek(int year, int week) {
		GregorianCalendar g = new GregorianCalendar();
		g.setFirstDayOfWeek(Calendar.MONDAY);
		g.setMinimalDaysInFirstWeek(7);
		g.set(Calendar.YEAR, year);
		g.set(Calendar.WEEK_OF_YEAR, week);
		g.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		g.set(Calendar.HOUR_OF_DAY, 0);
		g.set(Calendar.MINUTE, 0);
		g.set(Calendar.SECOND, 0);
		g.set(Calendar.MILLISECOND, 0);
		return g.getTime();
	}

	public static Date getEndOfDay(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		cal.set(Calendar.DAY_OF_MONTH, day);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		return cal.getTime();
	}

	// Last moment of a period that starts on the given day of the month
	public static Date getPeriodEndDate(int year, int firstDay,
			int endOfPeriodStart) {
		Calendar cal = Calendar.getInstance();

		// The second argument is a zero-based month and the third the start day. A start day of 1
		// ends the period on day 1 of that month. Otherwise it ends the day before the start day
		// in the following month, and month 11 plus one rolls into January of the next year by
		// leniency.
		if (1 == endOfPeriodStart) {

			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, firstDay);
			cal.set(Calendar.DAY_OF_MONTH, endOfPeriodStart);
		} else {
			if (firstDay == 12) {
				cal.set(Calendar.MONTH, year);
				cal.set(Calendar.MONTH, 1);
				cal.set(Calendar.DAY_OF_MONTH, endOfPeriodStart - 1);
			} else {

				cal.set(Calendar.YEAR, year);
				cal.set(Calendar.MONTH, firstDay + 1);

				cal.set(Calendar.DAY_OF_MONTH, endOfPeriodStart - 1);
			}
		}
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		return cal.getTime();
	}

	/**
	 * Only hour, minute and second move to 23:59:59; the input's milliseconds are kept.
	 */
	public static Date getEndOfDayFromDate(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		return cal.getTime();
	}

	public static int getDayOfMonth(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	public static int getDayOfYear(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Counts whole days from the millisecond difference, truncated toward zero: 36 hours gives 1,
	 * and toTime before fromTime gives a negative count. The int conversion throws
	 * NumberFormatException for a count outside the int range.
	 */
	public static int daysBetween(long toTime, long fromTime) {
		long between_days = 0;

		try {

			long between = (toTime - fromTime);
			between_days = (between / (1000 * 60 * 60 * 24));

		} catch (Exception e) {

			e.printStackTrace();
		}
		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * Parses both strings with the shared dateTimeFormat, and any parse failure leaves the result
	 * at 0. Truncates the same way as daysBetween.
	 */
	public static int daysBetweenStrings(String toDate, String fromData) {
		long between_days = 0;

		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(dateTimeFormat.parse(toDate));
			long time1 = cal.getTimeInMillis();
			cal.setTime(dateTimeFormat.parse(fromData));
			long time2 = cal.getTimeInMillis();
			long between_days1 = (time1 - time2) / (1000 * 3600 * 24);

			between_days = between_days1;

		} catch (Exception e) {

			e.printStackTrace();
		}
		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * Milliseconds stay as in the input.
	 */
	public static Date getDayStart(Date hour) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(hour);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		return cal.getTime();
	}

	public static Date addDays(Date date, int days) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Leniency carries overflow into the next month: January 30 plus 5 gives February 4, and
		// negative days count backwards.
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + days);
		return cal.getTime();
	}

	public static Date getLastDayOfMonth(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		// Day 1 is set first so the maximum is read for the requested month. Keeping today's day,
		// say 31, with month 1 would roll the date into March.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(cal.getTime());
		cal.set(Calendar.DAY_OF_MONTH,
				calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		return cal.getTime();
	}

	/**
	 * Sunday 23:59:59 of the Monday-starting week that contains date.
	 */
	public static Date getWeekEnd(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(getWeekStart(date));
		c.add(Calendar.DAY_OF_WEEK, 6);
		return getEndOfDayFromDate(c.getTime());
	}

	/**
	 * Sets December 31 at 23:59; seconds and milliseconds keep the current time's values.
	 */
	public static Date getYearEnd(int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, 11);
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		Date d = calendar.getTime();
		d.setDate(day);
		return d;
	}

	public static Date getWeekStart(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so 2 minus it moves back to Monday
		// (Wednesday, 4, moves -2). Sunday is treated as the week's last day and moves back 6.
		if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
			c.add(Calendar.DAY_OF_MONTH, -6);
		else
			c.add(Calendar.DAY_OF_MONTH, 2 - c.get(Calendar.DAY_OF_WEEK));
		return getDayStart(c.getTime());
	}

	/**
	 * January 1 at 00:00; seconds and milliseconds keep the current time's values.
	 */
	public static Date getYearStart(int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, 0);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		int day = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
		Date d = calendar.getTime();
		d.setDate(day);
		return d;
	}

	/**
	 * Week number of December 31 under getWeekOfYear's rules, which is the number of weeks the
	 * year holds, 52 or 53.
	 */
	public static int getLastWeekOfYear(int year) {
		Calendar calendar = new GregorianCalendar();
		calendar.set(year, 11, 31, 23, 59, 59);
		return getWeekOfYear(calendar.getTime());
	}

	/**
	 * Builds the decimal text first so small negatives keep their sign: -5 gives -0.05f, whereas
	 * the whole part alone, 0, would lose it.
	 */
	public static float centsToFloat(int dollars) {
		int jiao = Math.abs(dollars) / 100;
		int fen = Math.abs(dollars) % 100;
		String str = (dollars < 0 ? "-" : "") + jiao;
		str += ".";
		if (fen < 10) {
			str += "0" + fen;
		} else {
			str += fen;
		}
		return Float.parseFloat(str);
	}

	/**
	 * Reverses the formatters: commas are stripped, then the value is scaled by 100 and rounded,
	 * so "1,234.567" gives 123457. Empty, null or unparsable text gives 0.
	 */
	public static int parseCents(String input) {

		if (!TextUtils.isEmpty(input)) {
			
			try {
				return (int) Math.round(100 * Double.valueOf(removeCommas(input)));
			} catch (Exception e) {
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Like formatYuan but with no comma or suffix, and zero cents are dropped: 1200 gives "12" and
	 * -5 gives "-0.05".
	 */
	public static String formatYuanTrimmed(int dollars) {
		int jiao = Math.abs(dollars) / 100;
		int fen = Math.abs(dollars) % 100;
		String str = (dollars < 0 ? "-" : "") + jiao;
		if (fen > 0) {
			str += ".";
			if (fen < 10) {
				str += "0" + fen;
			} else {
				str += fen;
			}
		}
		return str;
	}

	/**
	 * Long version of formatYuanTrimmed with the same output rules.
	 */
	public static String formatYuanTrimmedLong(long dollars) {
		long jiao = Math.abs(dollars) / 100;
		long fen = Math.abs(dollars) % 100;
		String str = (dollars < 0 ? "-" : "") + jiao;
		if (fen > 0) {
			str += ".";
			if (fen < 10) {
				str += "0" + fen;
			} else {
				str += fen;
			}
		}
		return str;
	}

	/**
	 * Always two decimals and no comma: 1200 gives "12.00" and -5 gives "-0.05".
	 */
	public static String formatYuanFixed(int dollars) {
		int jiao = Math.abs(dollars) / 100;
		int fen = dollars % 100;
		String str = (dollars < 0 ? "-" : "") + jiao;
		str += ".";
		return str + ((Math.abs(fen) < 10) ? ("0" + Math.abs(fen)) : (Math.abs(fen) + ""));
	}
}

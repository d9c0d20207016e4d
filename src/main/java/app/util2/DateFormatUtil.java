/*
 * Turns "yyyy-MM-dd HH:mm:ss" timestamps into Chinese or numeric labels for weekdays, days,
 * months, years and clock times, using toChineseWeekday and toChineseNumber for the Chinese words.
 * It also gives the length of a month and a statistics period index measured against the current
 * time. formatDatePart parses its input with the shared static dateTimeFormat, while other
 * patterns are created fresh on each call.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@SuppressLint("SimpleDateFormat")
	public static String formatDateTime(Date date){
		// A new formatter is built on each call, so this method does not touch the shared
		// dateTimeFormat.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/**
	 * 统计周期时间文本
	 * @param type 0-7 文本类型
	 * @return
	 */
	public static String formatDatePart(String timeText, int type){
		// If parsing fails, or the type is outside 0–7, nothing is appended and the result is an
		// empty string.
		StringBuilder result = new StringBuilder();
		try {
			// 指定一个日期
			Date date = dateTimeFormat.parse(timeText);
			// 将给定的 Date 设置到此 Calendar 的时间值。
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			switch (type) {
				case 0 : // 一 周二 周三 周四 周五 周六 周日
					// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 gives the
					// 0–6 range in which 0 means 周日.
					result.append(toChineseWeekday(cal.get(Calendar.DAY_OF_WEEK) - 1));
					break;
				case 1 : // 日期: 21 22 23 24 25 26 27
					result.append(new SimpleDateFormat("dd").format(date));
					break;
				case 2 : // 周期 以月
					// Calendar.MONTH is zero-based, so 1 is added: September (8) becomes 9 and is
					// shown as 九月.
					int month = cal.get(Calendar.MONTH) + 1;
					result.append(toChineseNumber(month));
					result.append("月");
					break;
				case 3 : // 日历 时钟 : 09:00
					result.append(new SimpleDateFormat("HH:mm").format(date));
					break;
				case 4: // 年视图 月历标题
					String year= new SimpleDateFormat("yyyy").format(date);
					char[] temp = year.toCharArray();
					// Each year digit becomes its own Chinese numeral followed by a space,
					// including after the last digit, so four digits produce four numerals and
					// four spaces.
					for(int i=0; i<temp.length; i++){
						int tempInt = Integer.parseInt(String.valueOf(temp[i]));
						result.append(toChineseNumber(tempInt));
						result.append(" ");
					}
					break;
				case 5: // 日历周期标题 2018-11
					String yearMonth= new SimpleDateFormat("yyyy-MM").format(date);
					result.append(yearMonth);
					break;
				case 6: // 周期标题 二零一八 · 九月
					String yearChinese= new SimpleDateFormat("yyyy").format(date);
					char[] temp2 = yearChinese.toCharArray();
					// This is the same per-digit conversion as case 4, but without spaces, so the
					// digits run together before the " · " separator.
					for(int i=0; i<temp2.length; i++){
						int tempInt = Integer.parseInt(String.valueOf(temp2[i]));
						result.append(toChineseNumber(tempInt));
					}
					result.append(" · ");
					int month2 = cal.get(Calendar.MONTH) + 1;
					result.append(toChineseNumber(month2));
					result.append("月");
					break;
				case 7: // 周期标题 2018年 · 九月
					String year2= new SimpleDateFormat("yyyy").format(date);
					result.append(year2);
					result.append("年");
					result.append(" · ");
					int month3 = cal.get(Calendar.MONTH) + 1;
					result.append(toChineseNumber(month3));
					result.append("月");
					break;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}


		return result.toString();
	}

	/**
	 * Maps 0 to 周日 and 1–6 to 周一 through 周六; any other value gives an empty string.
	 */
	public static String toChineseWeekday(int type){
		String day;
		switch (type) {
			case 6 : // 周六
				day = "周六";
				break;
			case 5 : // 周五
				day = "周五";
				break;
			case 4 : // 周四
				day = "周四";
				break;
			case 3 : // 周三
				day = "周三";
				break;
			case 2 : // 周二
				day = "周二";
				break;
			case 1 : // 周一
				day = "周一";
				break;
			case 0 : // 周日
				day = "周日";
				break;
			default:
				day = "";
				break;
		}

		return day;
	}
	/**
	 * Only 0–12 are mapped, enough for single year digits and month numbers; 13 or a negative
	 * value yields an empty string.
	 */
	public static String toChineseNumber(int type){
		String day;
		switch (type) {
			case 12 :
				day = "十二";
				break;
			case 11 :
				day = "十一";
				break;
			case 10 :
				day = "十";
				break;
			case 9 :
				day = "九";
				break;
			case 8 :
				day = "八";
				break;
			case 7 :
				day = "七";
				break;
			case 6 :
				day = "六";
				break;
			case 5 :
				day = "五";
				break;
			case 4 :
				day = "四";
				break;
			case 3 :
				day = "三";
				break;
			case 2 :
				day = "二";
				break;
			case 1 :
				day = "一";
				break;
			case 0 :
				day = "零";
				break;
			default:
				day = "";
				break;
		}

		return day;
	}

	public static int getLastDayOfMonth(int year,int month) {
		// The month is given 1-based: month 2 sets Calendar month 2, which is March, and day 0 of
		// March rolls back to the last day of February, so the result is 28 or 29.
		Calendar cal = Calendar.getInstance();
		// 第0天即上一个月的最后一天
		cal.set(year, month, 0);
		//获取某月最大天数
		int lastDay = cal.get(Calendar.DAY_OF_MONTH);
		return lastDay;
	}

	/**
	 * 统计时长范围
	 */
	public static int getStatisticPeriodIndex(boolean isChoiceSchedule, String mStartTime,String mEndTime,int initValue) {
		// The end time is parsed before the start time because the same Calendar is reused for
		// both values.
		Log.d("devlog", "getLengthOfStatistic: " + isChoiceSchedule + ", " + mStartTime + ", " + mEndTime );

		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(FormatUtils.dateTimeFormat.parse(mEndTime));
			long end = cal.getTimeInMillis();
			cal.setTime(FormatUtils.dateTimeFormat.parse(mStartTime));
			long start = cal.getTimeInMillis();
			long currentTimeMillis = System.currentTimeMillis();
			//在时间范围内
			if(currentTimeMillis>start && currentTimeMillis<end){
				// Inside the range, choosing by month returns the current 1-based month, and
				// choosing by day returns one more than FormatUtils.daysBetween(now, start).
				if(isChoiceSchedule){//按月
					cal.setTimeInMillis(currentTimeMillis);
					return (cal.get(Calendar.MONTH)+1);
				}
				return (FormatUtils.daysBetween(currentTimeMillis,start)+1);
			}

			// Outside the range, the by-day mode returns one more than daysBetween(end, start),
			// while the by-month mode falls through to initValue.
			if(isChoiceSchedule==false){//按天
				return ((FormatUtils.daysBetween(end,start)+1));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Also reached when either timestamp fails to parse.
		return initValue;

	}
}

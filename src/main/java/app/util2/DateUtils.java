package app.util2;

import android.annotation.SuppressLint;

import com.android.yzd.habit.App;

import app.util.SharedPrefUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date formatting and parsing helpers. Every format here uses the device's default time zone and
 * locale.
 */
public class DateUtils {

    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
    public final static SimpleDateFormat yearMonthDayFormat = new SimpleDateFormat("yyyy年MM月dd日");
    public final static SimpleDateFormat expireFormat = new SimpleDateFormat("yyyy年MM月dd日");


    public static long  currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public static String getNowDateTime() {
        return format(currentTimeMillis());
    }

    /**
     * Goes through the "yyyy-MM-dd HH:mm:ss" string so that formatDate can parse it back.
     * Seconds are kept and milliseconds are dropped.
     */
    public static String formatTime(long createAt, int type) {
        return formatDate(dateTimeFormat.format(new Date(createAt)), type);
    }

    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    //旧版存钱任务（MemoTodo）的创建时间与执行日期格式
    public final static SimpleDateFormat createDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final static SimpleDateFormat excuteDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * @param ts   yyyy-MM-dd HH:mm:ss 格式的时间
     * @param type
     * @0 周几
     * @1 月/日
     * @2 月份
     * @3 天
     * @4 月、年
     */
    public static String formatDate(String ts, int type) {
        // Stays empty when ts cannot be parsed or type is outside 0–11, so callers get "" rather
        // than an exception.
        StringBuilder formattedTime = new StringBuilder();
        Date date = null;
        try {
            SimpleDateFormat dateFormat;
            date = dateTimeFormat.parse(ts);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            switch (type) {
                case 0://周几
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting one gives the
                    // 0 = Sunday index that getWeekdayName expects.
                    formattedTime.append(DateUtils.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK) - 1));
                    break;
                case 1://几月几日
                    dateFormat = new SimpleDateFormat("MM/dd");
                    formattedTime.append(dateFormat.format(date));
                    break;
                case 2://几月
                    dateFormat = new SimpleDateFormat("MM月");
                    formattedTime.append(dateFormat.format(date));
                    break;
                case 3://几号
                    dateFormat = new SimpleDateFormat("dd");
                    formattedTime.append(dateFormat.format(date));
                    break;
                case 4://月年
                    dateFormat = new SimpleDateFormat("MM月yyyy");
                    formattedTime.append(dateFormat.format(date));
                    break;
                case 5://几月几号（中文）
                    formattedTime.append(monthDayFormat.format(date));
                    break;
                case 6://年/月/日

                    formattedTime.append(new SimpleDateFormat("yyyy/MM/dd").format(date));
                    break;
                case 7://01.25
                    formattedTime.append(new SimpleDateFormat("MM.dd").format(date));
                    break;
                case 8://几年几月几号（中文）
                    formattedTime.append(new SimpleDateFormat("yyyy年MM月dd日").format(date));
                    break;
                case 9://完整时间
                    formattedTime.append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                    break;
                case 10://账单专用，按照设置返回前缀是“今天”的显示
                    //是否分钟显示
                    boolean timeToMinute = SharedPrefUtils.get(App.Companion.getContext(), "BILL_TIME_TO_MINUTE", true);

                    // The "今天" prefix depends on FormatUtils.isSameMonthDate against the current
                    // time. With the minute setting off (it defaults to true), only "今天" is shown.
                    if (FormatUtils.isSameMonthDate(date, new Date())) {
                        formattedTime.append("今天");
                        if (timeToMinute) {
                            dateFormat = new SimpleDateFormat(" HH:mm");
                            formattedTime.append(dateFormat.format(date));
                        }
                    } else {
                        dateFormat = new SimpleDateFormat("MM-dd");
                        if (timeToMinute) {
                            dateFormat = new SimpleDateFormat("MM-dd HH:mm");
                        }
                        formattedTime.append(dateFormat.format(date));
                    }

                    break;
                case 11://年-月-日
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    formattedTime.append(dateFormat.format(date));
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedTime.toString();
    }

    /**
     * Returns 0 when the text does not match the pattern, so a bad input becomes the epoch instead
     * of an exception.
     */
    public static long parseTime(String ts, SimpleDateFormat dateFormat) {
        long id = 0;
        try {
            id = dateFormat.parse(ts).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return id;
    }


    public static String format(long timestamp) {
        return formatWith(timestamp, dateTimeFormat);
    }

    public static String formatWith(long timestamp, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(timestamp));
    }


    /**
     * An unparseable ts gives a calendar at epoch 0, because parseTime falls back to 0.
     */
    public static Calendar parseCalendar(String ts, SimpleDateFormat dateFormat) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parseTime(ts, dateFormat));
        return calendar;
    }

    /**
     * Index 0 is Sunday and 6 is Saturday. Any other value gives "".
     */
    public static String getWeekdayName(int day) {
        String dayStr = "";
        switch (day) {
            case 0:
                dayStr = "周日";
                break;
            case 1:
                dayStr = "周一";
                break;
            case 2:
                dayStr = "周二";
                break;
            case 3:
                dayStr = "周三";
                break;
            case 4:
                dayStr = "周四";
                break;
            case 5:
                dayStr = "周五";
                break;
            case 6:
                dayStr = "周六";
                break;
            default:
                break;
        }
        return dayStr;
    }

}

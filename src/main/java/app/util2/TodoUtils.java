package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.yzd.habit.bean.MemoTodo;
import com.android.yzd.habit.bean.MemoTodoRecord;
import com.android.yzd.habit.bean.RepeatRule;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TodoUtils {

    /**
     * Every day string compared in this class must be in this pattern; a string in another pattern
     * fails to parse and its difference counts as 0.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Uses the same "yyyy-MM-dd HH:mm:ss" pattern that parseStartDate reads back.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = sdf.format(d);
        return nowTime;
    }

    /**
     * Returns time minus lastTime in whole days; the 10th against the 3rd of one month gives 7,
     * and the reverse gives -7.
     */
    public static int daysBetween(String time, String lastTime) {
        long between_days = 0L;
        try {
            // Empty or null input yields 0, the same result as two equal days.
            if (TextUtils.isEmpty(time) || TextUtils.isEmpty(lastTime)) {
                return 0;
            }
            Calendar cal = Calendar.getInstance();

            //先将时间放入
            cal.setTime(dateFormat.parse(time));

            //会返回毫秒值
            long time1 = cal.getTimeInMillis();

            cal.setTime(dateFormat.parse(lastTime));
            long time2 = cal.getTimeInMillis();

            // 1000 * 3600 * 24 = 86,400,000 fits in an int. The quotient is rounded, so a span a
            // few hours off whole days (such as across a daylight-saving change) still counts
            // whole days.
            between_days = Math.round((time1 - time2) / (1000.0 * 3600 * 24));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The long count is turned into an int through its decimal text; a failed parse leaves it
        // at 0.
        return Integer.parseInt(String.valueOf(between_days));
    }


    /**
     * 获取 dateA - dateB 中间的月份
     */
    public static int monthsBetween(String dateA, String dateB) {
        int totalMonth = 0;
        try {
            Calendar canA = Calendar.getInstance();
            Calendar canB = Calendar.getInstance();
            canA.setTime(dateFormat.parse(dateA));
            canB.setTime(dateFormat.parse(dateB));
            totalMonth = (canA.get(Calendar.YEAR) - canB.get(
                    Calendar.YEAR)) * 12 + canA.get(
                    Calendar.MONTH) - canB.get(Calendar.MONTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalMonth;
    }


    /**
     * Gives 0 for empty input or a failed parse; otherwise the sign follows dateA minus dateB.
     */
    public static int weeksBetween(String dateA, String dateB) {
        long between_weeks = 0L;
        try {
            if (TextUtils.isEmpty(dateA) || TextUtils.isEmpty(dateB)) {
                return 0;
            }
            Calendar calA = Calendar.getInstance();
            Calendar calB = Calendar.getInstance();

            //先将时间放入
            calA.setTime(dateFormat.parse(dateA));
            calB.setTime(dateFormat.parse(dateB));
            // 设置每周的第一天为周一
            calA.setFirstDayOfWeek(Calendar.MONDAY);
            calB.setFirstDayOfWeek(Calendar.MONDAY);
            // 两个日期都对齐到各自所在周的同一天
            calA.set(Calendar.DAY_OF_WEEK, 0);
            calB.set(Calendar.DAY_OF_WEEK, 0);
            //会返回毫秒值
            long time1 = calA.getTimeInMillis();

            long time2 = calB.getTimeInMillis();

            // The rounded day count is divided by 7 with Java's truncation toward zero, so 14 days
            // give 2 and -9 days give -1.
            between_weeks = Math.round((time1 - time2) / (1000.0 * 3600 * 24)) / 7;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.parseInt(String.valueOf(between_weeks));
    }


    /**
     * 判断当前日期是否是重复日
     */
    public static boolean isRepeatDay(Calendar currentCalendar, RepeatRule repeatRule) {
        if (repeatRule == null) {
            return false;
        }
        // With an empty or unparseable startDate, this stays at the current time.
        Calendar startCal = Calendar.getInstance(); //任务开始日期
        try {
            if (!TextUtils.isEmpty(repeatRule.startDate)) {
                startCal.setTime(dateFormat.parse(repeatRule.startDate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //每周从周一开始
        currentCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        startCal.setFirstDayOfWeek(Calendar.MONDAY);
        // Day indexes are 0-based. DAY_OF_WEEK minus one gives Sunday 0, which is remapped below
        // to Monday 0 through Sunday 6. DAY_OF_MONTH minus one gives 0 for the 1st and 30 for the
        // 31st. The week and month check lists are compared against these same forms.
        int weekDayIndex = currentCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        //本月第几天
        int monthDayIndex = currentCalendar.get(Calendar.DAY_OF_MONTH) - 1;

        int startWeekDay = startCal.get(Calendar.DAY_OF_WEEK) - 1; //起始日期
        int startMonthDay = startCal.get(Calendar.DAY_OF_MONTH) - 1; //起始日期

        //转换为周一为0、周日为6的序号
        if (weekDayIndex == 0) {
            weekDayIndex = 6;
        } else {
            weekDayIndex = weekDayIndex - 1;
        }

        if (startWeekDay == 0) {
            startWeekDay = 6;
        } else {
            startWeekDay = startWeekDay - 1;
        }

        String currentDateStr = dateFormat.format(currentCalendar.getTime());
        String startDateStr = repeatRule.startDate;

        //当前日期不能早于任务开始日期
        if (daysBetween(startDateStr, currentDateStr) > 0) {
            // Reached when startDate minus current is positive, meaning the start is still ahead.
            // An empty startDate makes daysBetween return 0, so this bound then passes.
            return false;
        }

        //若设置了结束日期：当前日期必须 <=结束日期
        if (repeatRule.endDateType == 1) {
            // The end date itself still counts; the day after it gives -1.
            int endDays = daysBetween(repeatRule.endDate, currentDateStr);
            if (endDays < 0) { //已过结束日期
                return false;
            }
        }

        // num 0 means every unit; num 2 means every third unit.
        int interval = repeatRule.num + 1;//间隔 = 每隔{num}天/周/月
        switch (repeatRule.type) {
            case 0://天
                // Example: with num 2 and the start on the 1st, the 7th gives 6 % 3 == 0 and
                // repeats, while the 8th does not.
                boolean isRepeat = (daysBetween(currentDateStr, startDateStr) % interval == 0);
                if (!isRepeat) {
                    return false;
                }

                if (repeatRule.endDateType == 2) { //若结束日期设置为重复次数

                    int disDays = daysBetween(currentDateStr, startDateStr);

                    // disDays / interval is the 0-based number of this occurrence, so repeatTimes
                    // + 1 occurrences are allowed. With num 1 and repeatTimes 2, days 0, 2 and 4
                    // pass, while day 6 gives 3 and fails.
                    if (disDays / (repeatRule.num + 1) < repeatRule.repeatTimes + 1) {
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return true;
                }

            case 1://周

                //若结束日期设置为重复次数
                if (repeatRule.endDateType == 2) {

                    //相差的周数
                    int weeks = weeksBetween(currentDateStr, startDateStr);

                    // disRepeatTimes counts the checked days already passed before the current
                    // day. These are the checked days on or after the start weekday in the start
                    // week, plus a full list per whole repeat week in between, plus, in a repeat
                    // week, the checked days before today's weekday. Example: list [0, 2, 4], a
                    // Wednesday start (index 2), interval 1, and a Monday for which weeksBetween
                    // gives 2. The count is 2 + (2 - 1) * 3 + 0 = 5, so the day passes only if
                    // repeatTimes is at least 5.
                    int disWeeks = weeks / interval;
                    int disRepeatTimes = 0;
                    if (disWeeks > 0) {
                        if (weeks % interval == 0) {
                            //当前周是重复周
                            for (int i : repeatRule.weekCheckList) {
                                if (i >= startWeekDay) {
                                    disRepeatTimes++;
                                }
                            }
                            disRepeatTimes = disRepeatTimes + (disWeeks - 1) * repeatRule.weekCheckList.size();
                            for (int i : repeatRule.weekCheckList) {
                                if (i < weekDayIndex) {
                                    disRepeatTimes++;
                                }
                            }
                        } else {
                            for (int i : repeatRule.weekCheckList) {
                                if (i >= startWeekDay) {
                                    disRepeatTimes++;
                                }
                            }
                            disRepeatTimes = disRepeatTimes + disWeeks * repeatRule.weekCheckList.size();
                        }

                    } else {
                        // Less than one interval away: in the start week, only checked days from
                        // the start weekday up to before today count. In a later week that is not
                        // a repeat week, the whole remainder of the start week counts.
                        if (weeksBetween(currentDateStr, startDateStr) == 0) {

                            for (int i : repeatRule.weekCheckList) {
                                if (i < weekDayIndex && i >= startWeekDay) {
                                    disRepeatTimes++;
                                }
                            }

                        } else {
                            for (int i : repeatRule.weekCheckList) {
                                if (i >= startWeekDay) {
                                    disRepeatTimes++;
                                }
                            }
                        }
                    }
                    // When the count is below the limit, control falls through to the weekly
                    // pattern test below.
                    if (disRepeatTimes < repeatRule.repeatTimes + 1) {
                    } else {
                        return false;
                    }
                }


                //相差的周数是间隔的整数倍，且当天是选中的星期几
                int disWeeks = weeksBetween(currentDateStr, startDateStr);
                // A null weekCheckList never matches.
                isRepeat = (disWeeks % interval == 0) && (repeatRule.weekCheckList != null && repeatRule.weekCheckList.contains(weekDayIndex));
                if (isRepeat) {
                    return true;
                } else {
                    return false;
                }

            // With monthType 1 the count mirrors the weekly case, with monthCheckList and 0-based
            // days of the month. Otherwise each repeat month holds one day, the start day.
            case 2://月
                if (repeatRule.endDateType == 2) { //若结束日期设置为重复次数

                    int months = monthsBetween(currentDateStr, startDateStr);

                    int disMonths = months / interval; //隔的月数
                    int disRepeatTimes = 0;
                    if (repeatRule.monthType != 1) {
                        disRepeatTimes = disMonths;
                    } else if (disMonths > 0) {
                        //判断是否是隔这月
                        if (months % interval == 0) {
                            for (int i : repeatRule.monthCheckList) {
                                if (i >= startMonthDay) {
                                    disRepeatTimes++;
                                }
                            }
                            disRepeatTimes = disRepeatTimes + (disMonths - 1) * repeatRule.monthCheckList.size();

                            for (int i : repeatRule.monthCheckList) {
                                if (i < monthDayIndex) {
                                    disRepeatTimes++;
                                }
                            }

                        } else {
                            for (int i : repeatRule.monthCheckList) {
                                if (i >= startMonthDay) {
                                    disRepeatTimes++;
                                }
                            }
                            disRepeatTimes = disRepeatTimes + disMonths * repeatRule.monthCheckList.size();
                        }

                    } else {//隔的月数小于或等于0
                        if (monthsBetween(currentDateStr, startDateStr) == 0) {

                            for (int i : repeatRule.monthCheckList) {
                                if (i < monthDayIndex && i >= startMonthDay) {
                                    disRepeatTimes++;
                                }
                            }

                        } else {
                            for (int i : repeatRule.monthCheckList) {
                                if (i >= startMonthDay) {
                                    disRepeatTimes++;
                                }
                            }
                        }

                    }
                    if (disRepeatTimes < repeatRule.repeatTimes + 1) {
                    } else {
                        return false;
                    }
                }

                //判断是否是隔这月
                boolean isRepeating = ((monthsBetween(currentDateStr, startDateStr) % interval) == 0);

                //若按日期重复
                if (repeatRule.monthType == 1) { //每隔{num}个月的重复第{日期}天

                    // isRepeating comes from monthsBetween, which ignores days, so it only says
                    // the current month is a whole number of intervals from the start month.
                    if (isRepeating) {
                        if (repeatRule.monthCheckList != null) {
                            if (repeatRule.monthCheckList.contains(monthDayIndex)) {
                                return true;
                            }

                            // 31 stands for the month's last day. Since 0-based indexes stop at
                            // 30, it cannot clash with the contains check above. In a 30-day
                            // month, the 30th passes.
                            if (repeatRule.monthCheckList.contains(31)) { //如果设置了“月底”
                                if (currentCalendar.get(Calendar.DATE) == currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        }
                    }


                } else { //每隔{num}个月在与开始日期相同的那天重复

                    if (isRepeating) {
                        // Compares against the start's 0-based day, so a start on the 31st matches
                        // only months that have 31 days.
                        if (monthDayIndex == startMonthDay) {
                            return true;
                        }

                    }
                }
            // The month case reaches here without returning and ends in false.
            default:
                break;
        }
        return false;
    }


    /**
     * @param isTypeAllDone 所有完成的也显示 0.显示 1.不显示
     */
    public static boolean updateTodoStatus(Context context, Calendar date, MemoTodo todo, boolean isTypeAllDone) {

        //跨天逻辑：
        if (todo.getRepeatType() == 0) {// 普通日程

            String startDateStr = dateFormat.format(parseStartDate(todo.getStartDate()));

            //选择的日期是今天
            if (daysBetween(dateFormat.format(date.getTime()), dateFormat.format(new Date())) == 0) {
                //date>=startDate
                if (daysBetween(dateFormat.format(date.getTime()), startDateStr) >= 0) {
                    //判断是否有完成
                    List<MemoTodoRecord> memoTodoRecords = ((SaveMoneyDBUtils.getInstants()).getMemoTodoRecords(todo.id));
                    boolean isDoneThisDay = false;
                    boolean belongToThisDate = false;//属于这一单独天的日程
                    if (memoTodoRecords != null && memoTodoRecords.size() > 0) {
                        for (MemoTodoRecord todoItem : memoTodoRecords) {
                            belongToThisDate = true;
                            //以最后一条记录是否在这一天为准
                            isDoneThisDay = daysBetween(todoItem.excuteDate, dateFormat.format(date.getTime())) == 0;
                        }
                    }

                    //更新状态
                    if (!belongToThisDate) {
                        todo.setStatus(0);
                        if (daysBetween(dateFormat.format(date.getTime()), startDateStr) < 0) {
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        todo.setStatus(1);
                        // Done: with isTypeAllDone false, it shows only if the last record falls
                        // on this day; with isTypeAllDone true, it is hidden.
                        if (!isTypeAllDone && isDoneThisDay) { //所有完成的均显示
                            return true;
                        } else {
                            return false;
                        }
                    }

                } else {//date<startDate
                    return false;
                }
            } else if (daysBetween(dateFormat.format(date.getTime()), startDateStr) == 0 && daysBetween(dateFormat.format(new Date()), startDateStr) < 0) {//选择的是开始日期，且今天早于开始日期
                //判断是否有完成
                List<MemoTodoRecord> memoTodoRecords = ((SaveMoneyDBUtils.getInstants()).getMemoTodoRecords(todo.id));
                boolean isDoneThisDay = false;
                boolean belongToThisDate = false;//属于这一单独天的日程
                if (memoTodoRecords != null && memoTodoRecords.size() > 0) {
                    for (MemoTodoRecord todoItem : memoTodoRecords) {
                        belongToThisDate = true;
                        if (daysBetween(todoItem.excuteDate, dateFormat.format(date.getTime())) == 0) {
                            isDoneThisDay = true;
                        }
                    }
                }

                //更新状态
                if (!belongToThisDate) {
                    todo.setStatus(0);
                    if (daysBetween(dateFormat.format(date.getTime()), startDateStr) == 0 && daysBetween(dateFormat.format(new Date()), startDateStr) < 0) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    todo.setStatus(1);
                    if (!isTypeAllDone && isDoneThisDay) { //所有完成的均显示
                        return true;
                    } else {
                        return false;
                    }
                }


            } else {
                return false;
            }

        } else if (todo.getRepeatType() == 1) {//重复日程的时间逻辑：
            String repeatRuleStr = todo.getRepeatRule();
            // The rule is parsed from JSON with fastjson; a null rule makes isRepeatDay return
            // false.
            RepeatRule repeatRule = JSON.parseObject(repeatRuleStr, RepeatRule.class);
            if (TodoUtils.isRepeatDay(date, repeatRule)) {

                //判断是否有完成
                List<MemoTodoRecord> memoTodoRecords = ((SaveMoneyDBUtils.getInstants()).getMemoTodoRecords(todo.id, dateFormat.format(date.getTime())));
                boolean isDoneThisDay = false;
                if (memoTodoRecords != null && memoTodoRecords.size() > 0) {
                    isDoneThisDay = true;
                }


                //更新状态
                if (!isDoneThisDay) {
                    todo.setStatus(0);
                    return true;
                } else {
                    todo.setStatus(1);
                    if (!isTypeAllDone) { //所有完成的均显示
                        return true;
                    } else { //所有完成的不显示
                        return false;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Reads "yyyy-MM-dd HH:mm:ss". Empty input or a parse failure gives the current time, since
     * date starts at now.
     */
    public static Date parseStartDate(String startDate) {
        if (TextUtils.isEmpty(startDate)) {
            return new Date();
        }
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = format.parse(startDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

}

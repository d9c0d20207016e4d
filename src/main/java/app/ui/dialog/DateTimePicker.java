/*
 * Builds a wheel-based date and time picker inside a ContentDialog and reports the chosen fields
 * as integers through one shared instance. initData fills each option list once, and each item
 * carries a unit suffix. show inflates five wheels, positions them from the requested values, and
 * keeps each wheel's selected index in a field that the wheel's listener updates. Changing the
 * year or month calls updateDayOptions, which trims or extends the day list to fit the month. On
 * confirm, the suffix is cut from each selected item and the rest is parsed. A lifecycle callback
 * clears the wheels and listener when the host activity is destroyed. Call the setters before show
 * for them to take effect.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.List;

import base.ContentDialog;
import app.util2.DateFormatUtil;

public class DateTimePicker {
    /**
     * The instance is created lazily and never reset, so visibility flags, title, listener and the
     * last indexes carry over from one show to the next.
     */
    private static DateTimePicker instance;


    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();

    private String title;


    private WheelPicker yearPicker;
    private WheelPicker monthPicker;
    private WheelPicker dayPicker;
    private WheelPicker hourPicker;
    private WheelPicker minutePicker;

    /**
     * These hold list positions, not values; for example, yearIndex 14 is the fifteenth entry,
     * year 2024.
     */
    private int yearIndex=0;
    private int monthIndex=0;
    private int dayIndex=0;
    private int hourIndex=0;
    private int minuteIndex=0;

    /**
     * By default only the year and month wheels are visible.
     */
    private boolean showYear = true;
    private boolean showMonth = true;
    private boolean showDay   = false;
    private boolean showHour  = false;
    private boolean showMinute= false;


    private DateTimePicker(){
        initData();
    }

    public static DateTimePicker getInstance(){
        if(instance ==null){
            instance = new DateTimePicker();
        }
        return instance;
    }

    private void initData(){
        years.clear();
        // The list holds 41 years, 2010 through 2050, so valid year indexes run from 0 to 40.
        for(int year=2010;year<=2050;year++){
            years.add(String.valueOf(year)+"年");
        }
        months.clear();
        for(int month=1;month<=12;month++){
            months.add(String.valueOf(month)+"月");
        }
        days.clear();
        // The day list starts with 31 entries so any month fits until updateDayOptions trims it.
        for(int day=1;day<=31;day++){
            days.add(String.valueOf(day)+"日");
        }
        hours.clear();
        // Hours and minutes start at 0, so each index equals its value; show relies on this when
        // it copies select_hour and select_minute straight into the indexes.
        for(int hour=0;hour<24;hour++){
            hours.add(String.valueOf(hour)+"时");
        }
        minutes.clear();
        for(int minuter=0;minuter<60;minuter++){
            minutes.add(String.valueOf(minuter)+"分");
        }

    }

    /**
     * Replaces the day list with 1 through day_count. A count of zero or less leaves the list
     * empty, and onConfirm then reports day 0.
     */
    public void setDayCount(int day_count){
        days.clear();
        for(int day=1;day<=day_count;day++){
            days.add(String.valueOf(day)+"日");
        }
    }

    /**
     * Forces the hour and minute wheels hidden, whatever they were set to before.
     */
    public void setVisibleYearMonthDay(boolean year,boolean month,boolean day){
        this.showYear = year;
        this.showMonth = month;
        this.showDay = day;
        this.showHour = false;
        this.showMinute = false;
    }

    public void setVisibleFields(boolean year,boolean month,boolean day,boolean hour,boolean minuter){
        this.showYear = year;
        this.showMonth = month;
        this.showDay = day;
        this.showHour = hour;
        this.showMinute = minuter;
    }


    public void setTitle(String title){
        this.title = title;
    }

    public interface OnDateTimeSelectedListener{
        void onDateTimeSelected(int year,int month,int day,int hour,int minute);
    }

    private OnDateTimeSelectedListener selectedListener;

    public void setOnDateTimeSelectedListener(OnDateTimeSelectedListener listener){
        this.selectedListener = listener;
    }

    public void show(Activity activity, FragmentManager fm,
                     int select_year,int select_month,int select_day,int select_hour,int select_minute) {
        View contentView = activity.getLayoutInflater().inflate(R.layout.layout_year_month_picker, null);
        // picker positions: years start at 2010, months and days at 1
        if(select_year>=2010){
            // For example, 2024 becomes index 14. A value below the range, such as year 2009 or
            // month 0, keeps the index from the previous show.
            this.yearIndex = select_year - 2010;
        }
        if(select_month>=1){
            this.monthIndex = select_month -1;
        }
        if(select_day>=1){
            this.dayIndex = select_day-1;
        }

        // There is no range check here. An index past the end of the list makes onConfirm's bounds
        // check report 0 for that field.
        this.hourIndex = select_hour;
        this.minuteIndex= select_minute;

        yearPicker = (WheelPicker) contentView.findViewById(R.id.wp_year);
        yearPicker.setData(years);
        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                yearIndex = position;

                // The day count depends on the year as well as the month, because February's
                // length varies by year.
                updateDayOptions();
            }
        });
        yearPicker.setSelectedItemPosition(yearIndex);
        // Visibility only hides a wheel. A hidden wheel's index is still parsed and reported on
        // confirm.
        yearPicker.setVisibility(showYear?View.VISIBLE:View.GONE);


        monthPicker = (WheelPicker) contentView.findViewById(R.id.wp_month);
        monthPicker.setData(months);
        monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                monthIndex = position;
                updateDayOptions();
            }
        });
        monthPicker.setSelectedItemPosition(monthIndex);
        monthPicker.setVisibility(showMonth?View.VISIBLE:View.GONE);

        dayPicker = (WheelPicker) contentView.findViewById(R.id.wp_day);
        dayPicker.setData(days);
        dayPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                dayIndex = position;
            }
        });
        // A day count set for an earlier show (setDayCount) would otherwise cut this month short.
        updateDayOptions();
        // updateDayOptions may have lowered dayIndex, so the position set here falls inside the
        // resized list.
        dayPicker.setSelectedItemPosition(dayIndex);
        dayPicker.setVisibility(showDay?View.VISIBLE:View.GONE);


        hourPicker = (WheelPicker) contentView.findViewById(R.id.wp_hor);
        hourPicker.setData(hours);
        hourPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                hourIndex = position;
            }
        });
        hourPicker.setSelectedItemPosition(hourIndex);
        hourPicker.setVisibility(showHour?View.VISIBLE:View.GONE);


        minutePicker = (WheelPicker) contentView.findViewById(R.id.wp_min);
        minutePicker.setData(minutes);
        minutePicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                minuteIndex = position;
            }
        });
        minutePicker.setSelectedItemPosition(minuteIndex);
        minutePicker.setVisibility(showMinute?View.VISIBLE:View.GONE);

        // The wheels belong to this activity's view tree; drop them once the activity is destroyed.
        final Activity host = activity;
        // Captures this show's year wheel so that an older activity's destruction does not clear
        // wheels that a later show has installed.
        final WheelPicker shownYearPicker = yearPicker;
        host.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity a) {}

            @Override
            public void onActivityResumed(Activity a) {}

            @Override
            public void onActivityPaused(Activity a) {}

            @Override
            public void onActivityStopped(Activity a) {}

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity a) {
                // The application delivers these callbacks for every activity; only the activity
                // that hosted this show matters here.
                if (a != host) {
                    return;
                }
                // The callback unregisters itself, so callbacks do not pile up across repeated
                // shows.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // This is an identity comparison. If a newer show has replaced the wheels, they
                // are left in place.
                if (yearPicker == shownYearPicker) {
                    yearPicker = null;
                    monthPicker = null;
                    dayPicker = null;
                    hourPicker = null;
                    minutePicker = null;
                    // The listener is dropped as well, so a later show needs a new
                    // setOnDateTimeSelectedListener call to report anything.
                    selectedListener = null;
                }
            }
        });



        ContentDialog dialog = new ContentDialog();
        dialog.setTitle(title);
        dialog.setContent(contentView);

        dialog.setOnDialogListener(new ContentDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                int year=0;
                int month=0;
                int day=0;
                int hour=0;
                int minute=0;
                // each item ends with a unit character, which is cut off before parsing
                if(!years.isEmpty() && yearIndex<years.size()) {
                    String item = years.get(yearIndex);
                    item = item.substring(0, item.length() - 1);
                    year = Integer.valueOf(item);
                }
                if(!months.isEmpty() && monthIndex<months.size()){
                  String item = months.get(monthIndex);
                   item = item.substring(0,item.length()-1);
                    month = Integer.valueOf(item);
                }
                if(!days.isEmpty() && dayIndex<days.size()){
                    String item = days.get(dayIndex);
                    item = item.substring(0,item.length()-1);
                    day = Integer.valueOf(item);
                }
                if(!hours.isEmpty() && hourIndex<hours.size()){
                    String item = hours.get(hourIndex);
                    item = item.substring(0,item.length()-1);
                    hour = Integer.valueOf(item);
                }
                if(!minutes.isEmpty() && minuteIndex<minutes.size()){
                    String item = minutes.get(minuteIndex);
                    item = item.substring(0,item.length()-1);
                    minute = Integer.valueOf(item);
                }


                // Without a listener, the parsed values are discarded.
                if(selectedListener!=null){
                    selectedListener.onDateTimeSelected(year,month,day,hour,minute);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(fm, "SELECT_YM");
    }

    public void updateDayOptions(){
        // The day list is resized only when the year, month and day wheels are all visible.
        // Otherwise it keeps its current length, such as 31 or the last setDayCount value.
        if(!showMonth || !showYear){
            return;
        }
        if(!showDay){
            //什么都不做
            return;
        }
        String y = years.get(yearIndex);
        String m = months.get(monthIndex);
        int year = Integer.valueOf(y.substring(0, y.length() - 1));
        int month= Integer.valueOf(m.substring(0,m.length()-1));
        // The code treats days_count as the number of days in the selected month and resizes the
        // day list to match it.
        int days_count = DateFormatUtil.getLastDayOfMonth(year,month);

        //更新可选择天数
        if(days.size()>days_count){
            // subList returns a view of the earlier list rather than a copy, and the field now
            // points at that view.
            days = days.subList(0,days_count);
            dayPicker.setData(days);

            // Clamps a selection that fell off the end; for example, index 30 (the 31st) becomes
            // 27 when the month has 28 days.
            if(dayIndex>days.size()-1){
                dayIndex = days.size()-1;
            }
        }else if(days.size()<days_count){
            int currentSize = days.size();
            // Appends the missing numbers with their suffix; for example, growing from 28 entries
            // to 31 adds 29, 30 and 31.
            for(int i=currentSize+1;i<=days_count;i++){
                days.add(String.valueOf(i)+"日");
            }
            dayPicker.setData(days);
        }
    }
}

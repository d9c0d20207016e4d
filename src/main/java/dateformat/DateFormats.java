package dateformat;

import java.text.SimpleDateFormat;

public class DateFormats {
    /** The date-time form in which records keep their date, which the day headers parse back. */
    public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}

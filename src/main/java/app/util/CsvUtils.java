package app.util;

import app.util2.FormatUtils;

/**
 * CSV cell helpers.
 */
public class CsvUtils {

    /**
     * Text for a quoted CSV cell: quotes are doubled, and null becomes empty.
     */
    public static String escape(String text) {
        return text == null ? "" : text.replace("\"", "\"\"");
    }

    /** value's share of total as a percent text, e.g. (200, 50) gives "25%". */
    public static String percentText(int total, int value) {
        return FormatUtils.formatPercentRatio((double) total, (double) value);
    }
}

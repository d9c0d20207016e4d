package app.util;

import app.util2.FormatUtils;

public class CsvUtils {

    /** value's share of total as a percent text, e.g. (200, 50) gives "25%". */
    public static String percentText(int total, int value) {
        return FormatUtils.formatPercentRatio((double) total, (double) value);
    }
}

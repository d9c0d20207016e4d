package app.util;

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
}

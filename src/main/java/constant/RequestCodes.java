/*
 * Holds the integer request code used to start and match a record-type selection.
 */
package constant;

public class RequestCodes {
    public static final int SELECT_RECORD_TYPE = 101;
}

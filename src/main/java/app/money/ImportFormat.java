package app.money;

/**
 * Layouts of the bill file DetectingBillImporter reads: PC export, mobile export, and the rest.
 */
public enum ImportFormat {
    TYPE_0_PC, TYPE_0_MOBILE, TYPE_1
}

/*
 * Keeps fixed lowercase string identifiers as public constants: app events (login, vip, backup,
 * sharing, support choices, menu and card clicks) and two keys. Code that uses them sees the
 * string values, not the Java names, so editing a value changes the identifier, while renaming a
 * constant does not.
 */
package app.money;

/**
 * Usage event ids and cache keys.
 */
public class DataConstants {
    public static final String LOGIN = "login";
    public static final String VIP = "vip";
    public static final String BACKUP = "backup";
    public static final String CARD_PACK = "card_pack";
    public static final String QA = "qa";
    public static final String RATE = "rate";
    public static final String SHARE = "share";
    public static final String SUPPORT = "support";
    public static final String SUPPORT_ALIPAY = "support_alipay";
    public static final String SUPPORT_RATE = "support_rate";
    public static final String SUPPORT_WECHAT = "support_wechat";
    public static final String MENU_FIRST_ITEM = "menu_first_item";
    public static final String CLICK_MENU_SETTING = "click_menu_setting";
    public static final String CLICK_TODAY_CARD = "click_today_card";
    public static final String TODAY_CARD_KEY = "today_card";
    public static final String USER_CACHE = "user_cache";
}

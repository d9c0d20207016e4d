/*
 * Supplies the built-in catalogues for money books and caches the current and system book.
 * getBookTypes and getBookCovers turn parallel static string lists into bean lists by index.
 * getMoneyTypes dispatches on direction to getExpenseTypes or getIncomeTypes, which map a book
 * type number to parallel title and icon lists and always close the result with a 其他 entry.
 * getSelectedBook and getSystemBook load from MoneyBookDBUtils into static fields and keep that
 * value until the matching clear method resets it to null, while deleteSelectedBook works from
 * selectedBookId rather than from the cached book.
 */
package app.money;

import com.android.yzd.habit.bean.MoneyBook;
import com.android.yzd.habit.bean.MoneyBookType;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.book.BookCoverItem;
import com.android.yzd.habit.greendao.utils.MoneyBookDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.ColorUtils;

public class MoneyBookDefaults {

    /**
     * Key used by deleteSelectedBook; nothing in this class sets it or keeps it in step with the
     * cached selectedBook.
     */
    public static long selectedBookId = -100L;
    /**
     * Cache filled by getSelectedBook; null means it has not been loaded yet.
     */
    private static MoneyBook selectedBook;//当前选中的账本
    /**
     * Cache filled by getSystemBook; null means either not loaded yet or no system book was found.
     */
    private static MoneyBook systemBook;//系统账本
    public static long defaultBookId = 1;//默认账本

    /**
     * Position in this list becomes the typeId in getBookTypes, e.g. typeId 1 is 旅行账本, and branch
     * 1 of getExpenseTypes likewise holds travel categories.
     */
    static List<String> bookTypeNames = Arrays.asList("日常账本", "旅行账本", "学习账本", "装修账本", "结婚账本", "宝宝账本", "宠物账本", "人情账本", "汽车账本");
    public static List<MoneyBookType> getBookTypes(){
        List<MoneyBookType> bookTypes = new ArrayList<>();
        // Names and descriptions are read at the same index, so bookTypeDescs must hold at least
        // as many entries as bookTypeNames; typeId is simply the position.
        for (int i = 0; i < bookTypeNames.size(); i++) {
            MoneyBookType bookType = new MoneyBookType();
            bookType.typeId = i;
            bookType.name = bookTypeNames.get(i);
            bookType.desc = bookTypeDescs.get(i);
            bookTypes.add(bookType);
        }
        return bookTypes;
    }
    /**
     * Holds nine entries, as many as bookTypeNames; each entry is either a plain name or an http
     * address.
     */
    public static List<String> bookTypeCovers = Arrays.asList("book_bg_5", "http://assets.example/moneybook/1652504217371.jpg", "http://assets.example/moneybook/1652504296671.jpg", "http://assets.example/moneybook/1652504376216.jpg", "http://assets.example/moneybook/1652504419605.jpg", "http://assets.example/moneybook/1652504566566.jpg", "http://assets.example/moneybook/1652504454962.jpg", "http://assets.example/moneybook/1652504357723.jpg", "http://assets.example/moneybook/1652504633576.jpg");
    static List<String> bookTypeDescs = Arrays.asList("满足日常记账需求，是最常用的账本", "踏上旅程，记录旅行的消费账单", "校园生活、学习全记录", "装修专用账本，记录你的装修之路", "结婚支出分类繁多，随手一记全知道", "萌宝降临，记录宝宝的成长", "爱宠人士必备，记录宠物快乐时光", "人情往来、份子钱", "记录你与爱车的点点滴滴", "没有账单分类，需手动创建");

    public static List<BookCoverItem> getBookCovers(){
        List<BookCoverItem> items = new ArrayList<>();
        for (int i = 0; i < bookCoverImages.size(); i++) {
            BookCoverItem item = new BookCoverItem();
            item.imageUrl = bookCoverImages.get(i);
            // Only the first item is flagged as the upload slot and only the second as the default
            // cover; every other item keeps both flags false.
            item.isUpload = i == 0;
            item.isDefault = i == 1;
            items.add(item);
        }
        return items;
    }

    /**
     * Order matters because getBookCovers gives index 0 the upload flag and index 1 the default
     * flag; the rest mix plain names and http(s) addresses, and the same name sits at both index 0
     * and index 2.
     */
    static List<String> bookCoverImages = Arrays.asList("book_template_bg", "book_bg_5", "book_template_bg", "http://assets.example/moneybook/1652504217371.jpg", "http://assets.example/moneybook/1652504274790.jpg", "http://assets.example/moneybook/1652504296671.jpg", "http://assets.example/moneybook/1652504321315.jpg", "http://assets.example/moneybook/1652504357723.jpg", "http://assets.example/moneybook/1652504376216.jpg", "http://assets.example/moneybook/1652504395658.jpg", "http://assets.example/moneybook/1652504419605.jpg", "http://assets.example/moneybook/1652504436317.jpg", "http://assets.example/moneybook/1652504454962.jpg", "http://assets.example/moneybook/1652504481278.jpg", "http://assets.example/moneybook/1652504497969.jpg", "http://assets.example/moneybook/1652504513726.jpg", "http://assets.example/moneybook/1652504532968.jpg", "http://assets.example/moneybook/1652504550989.jpg", "http://assets.example/moneybook/1652504566566.jpg", "http://assets.example/moneybook/1652504583888.jpg", "http://assets.example/moneybook/1652504597934.jpg", "http://assets.example/moneybook/1652504616153.jpg", "http://assets.example/moneybook/1652504633576.jpg", "http://assets.example/moneybook/1652504659256.jpg", "http://assets.example/moneybook/1652504673565.jpg", "http://assets.example/moneybook/1652504689954.jpg", "http://assets.example/moneybook/1652504705793.jpg", "http://assets.example/moneybook/1652504719731.jpg", "http://assets.example/moneybook/1652504735129.jpg", "http://assets.example/moneybook/1652504752327.jpg", "http://assets.example/moneybook/1652507728404.jpg", "http://assets.example/moneybook/1652507758744.jpg", "http://assets.example/moneybook/1652507773840.jpg", "http://assets.example/moneybook/1652507792695.jpg", "https://wx2.sinaimg.cn/large/82e9147ely1gyq5f0hsy6j20zk1hc12g.jpg", "https://wx2.sinaimg.cn/mw2000/006I0wUlly1gzpn2nvd4bj31e01ks0y2.jpg", "https://wx3.sinaimg.cn/mw2000/006I0wUlly1gvw9uuaujij30u01hcjuh.jpg", "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb75p5p8kj20u01hcacd.jpg", "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7h8t8dgj20u01hc3yr.jpg", "https://wx4.sinaimg.cn/large/82e9147ely1gyq5441tm8j20zk1hck07.jpg", "https://wx1.sinaimg.cn/large/82e9147ely1gyq57pfiwhj214t1hc0vu.jpg", "https://wx4.sinaimg.cn/large/82e9147ely1gyq57sikydj20u01hcjui.jpg", "https://wx3.sinaimg.cn/large/82e9147ely1gyq5ezquozj20ue1hcwyu.jpg", "https://wx1.sinaimg.cn/large/82e9147ely1gyq5t7a691j21401hcqdf.jpg", "https://wx4.sinaimg.cn/large/82e9147ely1gyq644rp45j21401hc44t.jpg", "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7h9rn2cj20u01hc0v8.jpg", "https://wx1.sinaimg.cn/large/82e9147ely1gyq5yf3r88j20lt0zkk1c.jpg", "https://wx1.sinaimg.cn/large/82e9147ely1gyq5yfjg1fj20zk1hc13l.jpg", "https://wx1.sinaimg.cn/large/82e9147ely1gyq57rckhsj20zk1hc7eu.jpg", "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7h6wdcwj20u01hctgp.jpg", "book_bg_1", "book_bg_2", "book_bg_3", "book_bg_4", "book_bg_6", "book_bg_7", "book_bg_8", "book_bg_9", "book_bg_10");

    /**
     * 获取全部的交易类型
     *
     * @param direction 0支出 1收入
     */
    public static List<MoneyType> getMoneyTypes(int direction, int bookType) {
        // Only 0 selects expenses; any other direction, not just 1, yields income types.
        if (direction == 0) {
            return getExpenseTypes(bookType);
        } else {
            return getIncomeTypes(bookType);
        }
    }

    /**
     * 支出分类
     */
    public static List<MoneyType> getExpenseTypes(int bookType) {
        List<MoneyType> moneyTypes = new ArrayList<MoneyType>();
        List<String> titles = new ArrayList<>();
        List<String> icons = new ArrayList<>();

        // Each branch fills titles and icons in parallel, and the loop below reads icons.get(i)
        // for every title, so a branch must supply at least one icon per title. A bookType outside
        // 0 to 8 leaves titles empty and the result is just the 其他 entry.
        if (bookType == 0) {
            titles = Arrays.asList("餐饮", "服饰", "交通", "购物", "日用", "蔬菜", "水果", "零食", "运动", "学习", "娱乐", "宠物", "通讯", "美容", "数码", "礼物", "旅行", "居家");
            icons = Arrays.asList("type_cutlery", "type_fashion", "type_bus", "type_shopping", "type_tissue", "type_vegetables", "type_harvest", "type_popcorn", "type_dumbbell", "ic_study1", "type_ktv", "ic_pet0", "type_telephone", "type_curlers", "type_camera", "type_gift", "type_airplane", "type_washing_machine");
        } else if (bookType == 1) {
            titles = Arrays.asList("吃喝", "交通", "机票", "酒店", "门票", "伴手礼", "纪念品", "娱乐", "旅游装备");
            icons = Arrays.asList("type_cutlery", "type_bus", "ic_habit_summer1", "ic_travel3", "ic_travel4", "ic_travel5", "ic_travel6", "ic_entertainment1", "ic_travel7");
        } else if (bookType == 2) {
            titles = Arrays.asList("考试", "书籍", "文具", "培训", "网课", "报名费");
            icons = new ArrayList<>();
            // Icons are numbered from 2, so the six titles map to ic_study2 through ic_study7.
            for (int i = 0; i < titles.size(); i++) {
                icons.add("ic_study" + (i + 2));
            }
        } else if (bookType == 3) {
            titles = Arrays.asList("地板瓷砖", "门", "窗户", "厨房", "卫浴", "家具", "家电", "插头", "插座", "电灯泡", "工人费", "设计费", "油漆涂料", "装饰物品");
            icons = new ArrayList<>();
            for (int i = 0; i < titles.size(); i++) {
                // Positions 5 and 6 (家具, 家电) reuse shopping icons; every other position takes
                // ic_furnish with index plus two, e.g. i = 7 gives ic_furnish9, so numbers 7 and 8
                // are skipped.
                if (i == 5) {
                    icons.add("ic_shopping5");
                } else if (i == 6) {
                    icons.add("ic_shopping4");
                } else {
                    icons.add("ic_furnish" + (i + 2));
                }
            }
        } else if (bookType == 4) {
            titles = Arrays.asList("聘礼", "首饰", "婚纱摄影", "酒席", "喜帖", "喜糖", "婚庆司仪", "度蜜月");
            icons = Arrays.asList("ic_wedding0", "ic_clothe5", "ic_wedding1", "ic_wedding2", "ic_wedding4", "ic_wedding3", "ic_wedding5", "ic_travel1");
        } else if (bookType == 5) {
            titles = Arrays.asList("纸尿裤", "玩具", "奶瓶", "奶粉", "奶嘴", "辅食", "疫苗", "早教");
            icons = new ArrayList<>();
            for (int i = 0; i < titles.size(); i++) {
                // The first title uses a habit icon; from i = 1 the name is ic_baby plus i + 2,
                // giving ic_baby3 through ic_baby9.
                icons.add(i == 0 ? "ic_habit_baby4" : "ic_baby" + (i + 2));
            }
        } else if (bookType == 6) {
            titles = Arrays.asList("小猫", "小狗", "食品干粮", "宠物玩具", "宠物洗澡", "宠物医疗");
            // Appends into the empty ArrayList created at the top of the method, giving ic_pet1
            // through ic_pet6.
            for (int i = 0; i < titles.size(); i++) {
                icons.add("ic_pet" + (i + 1));
            }
        } else if (bookType == 7) {
            titles = Arrays.asList("送礼", "红包", "孝心", "礼物", "寿辰", "乔迁");
            icons = Arrays.asList("ic_favor2", "ic_favor3", "ic_favor4", "ic_favor5", "ic_cake1", "ic_stay1");
        } else if (bookType == 8) {
            titles = Arrays.asList("油费", "充电", "停车费", "洗车", "过路费", "汽车罚款", "维修保养", "车贷","配件", "车检", "车险");
            // Likewise appends to the initial list: the eleven titles give ic_car2 through
            // ic_car12.
            for (int i = 0; i < titles.size(); i++) {
                icons.add("ic_car"+(i+2));
            }
        }

        for (int i = 0; i < titles.size(); i++) {
            MoneyType moneyType = new MoneyType();
            moneyType.setTitle(titles.get(i));
            moneyType.setIcon(icons.get(i));
            moneyType.setColor(ColorUtils.pickColor());
            // Type 0 marks an expense category, matching direction 0 in getMoneyTypes; orderNum
            // follows the list position.
            moneyType.setType(0);
            moneyType.setOrderNum(i);
            moneyTypes.add(moneyType);
        }
        //其他
        MoneyType moneyType = new MoneyType();
        moneyType.setTitle("其他");
        moneyType.setIcon("type_other");
        moneyType.setColor(ColorUtils.pickColor());
        moneyType.setType(0);
        // Placed after all regular categories: for bookType 0 the eighteen titles take 0 to 17, so
        // 其他 gets 18. Within this method otherType 1 is set only on this trailing entry.
        moneyType.setOrderNum(moneyTypes.size());
        moneyType.otherType = 1;
        moneyTypes.add(moneyType);

        return moneyTypes;
    }

    /**
     * 收入分类
     */
    public static List<MoneyType> getIncomeTypes(int bookType) {
        List<MoneyType> moneyTypes = new ArrayList<MoneyType>();
        List<String> titles = new ArrayList<>();
        List<String> icons = new ArrayList<>();

        // Book types 5, 6 and 8, and any unknown value, keep the empty title list, so the result
        // is a single 其他 entry with orderNum 0.
        if (bookType == 0) {
            titles = Arrays.asList("工资", "兼职", "理财");
            icons = Arrays.asList("type_purse", "type_jianzhi_time", "type_save");
        } else if (bookType == 1) {
            titles = Arrays.asList("红包");
            icons = Arrays.asList("ic_income6");
        } else if (bookType == 2) {
            titles = Arrays.asList("红包");
            icons = Arrays.asList("ic_income6");
        } else if (bookType == 3) {
            titles = Arrays.asList("红包");
            icons = Arrays.asList("ic_income6");
        } else if (bookType == 4) {
            titles = Arrays.asList("红包", "礼金");
            icons = Arrays.asList("ic_income6", "ic_wedding0");
        } else if (bookType == 5) {

        } else if (bookType == 6) {

        } else if (bookType == 7) {
            titles = Arrays.asList("收红包", "寿辰收礼", "乔迁收礼");
            icons = Arrays.asList("ic_income6", "ic_cake1", "ic_stay1");
        }

        for (int i = 0; i < titles.size(); i++) {
            MoneyType moneyType = new MoneyType();
            moneyType.setTitle(titles.get(i));
            moneyType.setIcon(icons.get(i));
            moneyType.setColor(ColorUtils.pickColor());
            // Type 1 marks income, the counterpart of 0 in getExpenseTypes.
            moneyType.setType(1);
            moneyType.setOrderNum(i);
            moneyTypes.add(moneyType);
        }
        //其他
        MoneyType moneyType = new MoneyType();
        moneyType.setTitle("其他");
        moneyType.setIcon("type_other");
        moneyType.setColor(ColorUtils.pickColor());
        moneyType.setType(1);
        // With bookType 4, 红包 and 礼金 take 0 and 1, so 其他 gets 2.
        moneyType.setOrderNum(moneyTypes.size());
        moneyType.otherType = 1;
        moneyTypes.add(moneyType);

        return moneyTypes;
    }


    /**
     * 一日三餐类型
     */
    public static List<MoneyType> getMealTypes(int bookType) {
        List<MoneyType> moneyTypes = new ArrayList<MoneyType>();
        List<String> titles = new ArrayList<>();
        List<String> icons = new ArrayList<>();
        // Only book type 0 has meal categories; any other value returns an empty list, and unlike
        // the expense and income lists no 其他 entry is appended. All meal entries are typed as
        // expense (0).
        if (bookType == 0) {
            titles = Arrays.asList("早餐", "午餐", "晚餐");
            icons = Arrays.asList("ic_food3", "ic_food4", "ic_food5");
        }
        for (int i = 0; i < titles.size(); i++) {
            MoneyType moneyType = new MoneyType();
            moneyType.setTitle(titles.get(i));
            moneyType.setIcon(icons.get(i));
            moneyType.setColor(ColorUtils.pickColor());
            moneyType.setType(0);
            moneyType.setOrderNum(i);
            moneyTypes.add(moneyType);
        }
        return moneyTypes;
    }

    //获取选中的账本
    public static MoneyBook getSelectedBook() {
        // Loaded lazily once and reused until clearSelectedBook; a book flagged as selected wins,
        // otherwise the first row of queryAll is used, which needs at least one book to exist.
        if (selectedBook == null) {
            List<MoneyBook> books = MoneyBookDBUtils.getInstants().querySelectedBook();
            if (books != null && books.size() > 0) {
                selectedBook = books.get(0);
            } else {
                selectedBook = MoneyBookDBUtils.getInstants().queryAll().get(0);
            }
        }
        return selectedBook;
    }

    /**
     * Resets the cache so the next getSelectedBook call queries the database again.
     */
    public static void clearSelectedBook(){
        selectedBook = null;
    }

    //获取系统账本
    public static MoneyBook getSystemBook() {
        // If several books have a non-zero isSystem, the loop keeps the last one in queryAll
        // order. When none match, systemBook stays null and every call repeats the query.
        if (systemBook == null) {
            List<MoneyBook> all = MoneyBookDBUtils.getInstants().queryAll();
            if (all!=null && all.size()>0){
                for (MoneyBook book : all) {
                    if (book.getIsSystem() != 0) {
                        systemBook = book;
                    }
                }
            }
        }
        return systemBook;
    }

    //清空系统账本
    public static void clearSystemBook(){
        // Forces getSystemBook to reload on its next call.
        systemBook = null;
    }

    //删除正在使用的账本
    public static void deleteSelectedBook() {
        // Category rows for the book are removed before the book row itself, both keyed by
        // selectedBookId; the cached selectedBook is left untouched, so getSelectedBook keeps
        // returning it until clearSelectedBook runs.
        MoneyTypeDBUtils.getInstants().delAllMoneyTypeByBookid(selectedBookId);
        MoneyBookDBUtils.getInstants().getMoneyBookDao().deleteByKey(selectedBookId);
    }

}

/*
 * Builds a fixed in-memory catalogue of spending and income categories: an ordered list of twenty
 * primary names and, for each, a list of items pairing a title with an icon resource name. The
 * single instance fills both tables once in its constructor through loadDefaultTypes. Callers read
 * them through getPrimaryNames and getSubTypes. A sub-list is found by taking the primary name at
 * a list position and using it as the map key, so every name added to primaryNames must equal a
 * key passed to put. Items become MoneyType beans through toMoneyType.
 */
package moneytype;

import com.android.yzd.habit.bean.MoneyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyTypeRepository {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static MoneyTypeRepository instance;
    /**
     * Primary names in display order; a name's list position is the index getSubTypes accepts.
     */
    private List<String> primaryNames;
    /**
     * Item lists keyed by primary name.
     */
    private Map<String, List<MoneyTypeItem>> subTypes;

    /**
     * Pairs a title with an icon resource name; both are set once in the constructor and have no
     * setters here.
     */
    public static class MoneyTypeItem {
        private String title;
        private String icon;

        public MoneyTypeItem(String title, String icon) {
            this.title = title;
            this.icon = icon;
        }

        /**
         * Builds a new MoneyType on each call, copying title and icon and giving every item the
         * same fixed color string.
         */
        public MoneyType toMoneyType() {
            MoneyType type = new MoneyType();
            type.setTitle(title);
            type.setIcon(icon);
            type.setColor("#20bebebe");
            return type;
        }
    }

    private MoneyTypeRepository() {
        primaryNames = new ArrayList<>();
        subTypes = new HashMap<>();
        // Loading runs inside the constructor, so both tables are complete before getInstance
        // first returns the object.
        loadDefaultTypes();
    }

    /**
     * The first call constructs the repository and loads the tables; later calls return that same
     * object.
     */
    public static MoneyTypeRepository getInstance() {
        if (instance == null) {
            instance = new MoneyTypeRepository();
        }
        return instance;
    }

    private void loadDefaultTypes() {
        // 20  一级
        String[] types = {"餐饮", "日常", "购物", "收入", "服饰", "娱乐", "交通", "美妆", "数码", "学习",
                "住宿", "理财","旅行","宠物","家庭","人情","宝宝","汽车","医疗","装修"};

        // Insertion order fixes each primary name's index, e.g. 餐饮 is index 0 and 装修 is index 19.
        for (int i = 0; i < types.length; i++) {
            primaryNames.add(types[i]);
        }

        // 23 二级
        List<MoneyTypeItem> foodList = new ArrayList<>();
        String[] foodTitle = {"餐饮", "三餐", "早餐", "午餐", "晚餐","夜宵","外卖","零食","水果","饮料","奶茶","水","咖啡","茶","甜品","牛奶","面包","买菜",
                "肉类","柴米油盐","酒","烟","烧烤"};
        for (int i = 0; i < foodTitle.length; i++) {
            String icon;
            // Icon numbers are index plus one, so they start at 1; indices 0 and 7 take named
            // icons instead. For example, i=7 (零食) gets type_popcorn and i=3 gets ic_food4, so
            // ic_food1 and ic_food8 are never produced.
            if (i == 0) {
                icon = "type_cutlery";
            } else if (i==7){
                icon = "type_popcorn";
            } else {
                icon = "ic_food" + (i + 1);
            }
            foodList.add(new MoneyTypeItem(foodTitle[i], icon));
        }
        subTypes.put("餐饮", foodList);

        // 日常 10
        List<MoneyTypeItem> dailyList = new ArrayList<>();
        String[] dailyTitle = {"日常", "餐具", "话费", "网费", "水电煤", "清洁", "理发", "洗澡", "快递","鲜花"};
        for (int i = 0; i < dailyTitle.length; i++) {
            // Every daily item follows the numbered pattern: 日常 at i=0 gets ic_daily1 and 鲜花 at
            // i=9 gets ic_daily10.
            dailyList.add(new MoneyTypeItem(dailyTitle[i], "ic_daily" + (i + 1)));
        }
        subTypes.put("日常", dailyList);

        // 7 购物
        List<MoneyTypeItem> shoppingList = new ArrayList<>();
        String[] shoppingTitle = {"购物", "衣服", "电子产品", "电器", "家具","日用品", "盲盒"};
        for (int i = 0; i < shoppingTitle.length; i++) {
            String icon;
            // Positions 0, 1, 2 and 5 use type_ icons, so only ic_shopping4, ic_shopping5 and
            // ic_shopping7 come from the numbered branch.
            if (i == 0) {
                icon = "type_shopping";
            } else if (i == 1) {
                // type_fashion is also the head icon of the 服饰 list.
                icon = "type_fashion";
            } else if (i == 2) {
                icon = "type_camera";
            } else if (i == 5) {
                icon = "type_tissue";
            } else {
                icon = "ic_shopping" + (i + 1);
            }
            shoppingList.add(new MoneyTypeItem(shoppingTitle[i], icon));
        }
        subTypes.put("购物", shoppingList);

        // 10 收入
        List<MoneyTypeItem> incomeList = new ArrayList<>();
        // Unlike most lists this one does not begin with its primary name; its first entry is 工资.
        String[] incomeTitle = {"工资", "兼职", "理财", "公积金", "医保", "红包", "提成","奖学金","奖金","租金"};
        for (int i = 0; i < incomeTitle.length; i++) {
            String icon;
            if (i == 0) {
                icon = "type_purse";
            } else if (i == 1) {
                // Positions 0 to 2 use named icons, and numbering resumes at i=3, so 公积金 gets
                // ic_income4.
                icon = "type_jianzhi_time";
            } else if (i == 2) {
                icon = "type_save";
            } else {
                icon = "ic_income" + (i + 1);
            }
            incomeList.add(new MoneyTypeItem(incomeTitle[i], icon));
        }
        subTypes.put("收入", incomeList);

        // 11  服饰
        List<MoneyTypeItem> clothesList = new ArrayList<>();
        String[] clothesTitle = {"服饰", "帽子", "外套", "裤子", "内衣", "饰品", "包包","球鞋","高跟鞋","裙子","袜子"};
        for (int i = 0; i < clothesTitle.length; i++) {
            String icon;
            if (i == 0) {
                icon = "type_fashion";
            } else {
                // 服饰 at i=0 gets type_fashion, while 帽子 at i=1 gets ic_clothing2.
                icon = "ic_clothing" + (i + 1);
            }
            clothesList.add(new MoneyTypeItem(clothesTitle[i], icon));
        }
        subTypes.put("服饰", clothesList);

        // 17  娱乐
        List<MoneyTypeItem> entertainmentList = new ArrayList<>();
        String[] entertainmentTitle = {"娱乐", "游戏", "电影", "聚会", "K歌", "休闲", "演唱会", "游乐场所","约会","钓鱼","露营",
                "麻将","扑克","按摩","养鱼","养鸟","绿植"};
        for (int i = 0; i < entertainmentTitle.length; i++) {
            // The seventeen titles map to ic_entertainment1 through ic_entertainment17.
            entertainmentList.add(new MoneyTypeItem(entertainmentTitle[i], "ic_entertainment" + (i + 1)));
        }
        subTypes.put("娱乐", entertainmentList);

        // 9   交通
        List<MoneyTypeItem> trafficList = new ArrayList<>();
        String[] trafficTitle = {"交通", "公交", "地铁", "火车", "飞机", "打车", "自行车","摩托车","轮船"};
        for (int i = 0; i < trafficTitle.length; i++) {
            // Only the head entry gets type_bus; 公交 at i=1 gets ic_traffic2.
            if (i == 0) {
                trafficList.add(new MoneyTypeItem(trafficTitle[i], "type_bus"));
            } else {
                trafficList.add(new MoneyTypeItem(trafficTitle[i], "ic_traffic" + (i + 1)));
            }
        }
        subTypes.put("交通", trafficList);

        // 21 美妆
        List<MoneyTypeItem> makeupList = new ArrayList<>();
        // Like the 收入 list, this list and the 数码, 住宿, 理财, 旅行 and 家庭 lists start with a specific
        // item rather than the primary name.
        String[] makeupTitle = {"口红", "唇釉", "粉饼", "化妆刷", "睫毛膏", "洗面奶","面霜","面膜","乳液","护手霜",
                "美甲","镜子","眼影","卸妆油","香水","耳饰","头饰","风筒","梳子","牙齿清洁","洗浴用品"};
        for (int i = 0; i < makeupTitle.length; i++) {
            makeupList.add(new MoneyTypeItem(makeupTitle[i], "ic_beauty" + (i + 1)));
        }
        subTypes.put("美妆", makeupList);

        // 11 数码
        List<MoneyTypeItem> digitalList = new ArrayList<>();
        String[] digitalTitle = {"手机", "手机配件", "相机", "电脑", "充电宝", "无线耳机", "耳机","键盘","会员1","会员2","会员3"};
        for (int i = 0; i < digitalTitle.length; i++) {
            digitalList.add(new MoneyTypeItem(digitalTitle[i], "ic_digital" + (i + 1)));
        }
        subTypes.put("数码", digitalList);

        // 7 学习
        List<MoneyTypeItem> studyList = new ArrayList<>();
        String[] studyTitle = {"学习","考试", "书籍", "文具", "培训", "网课","报名费"};
        for (int i = 0; i < studyTitle.length; i++) {
            studyList.add(new MoneyTypeItem(studyTitle[i], "ic_study" + (i + 1)));
        }
        subTypes.put("学习", studyList);

        // 5  住宿
        List<MoneyTypeItem> stayList = new ArrayList<>();
        String[] stayTitle = {"房租", "水费", "电费", "燃气费", "维修"};
        for (int i = 0; i < stayTitle.length; i++) {
            stayList.add(new MoneyTypeItem(stayTitle[i], "ic_stay" + (i + 1)));
        }
        subTypes.put("住宿", stayList);

        // 4   理财
        List<MoneyTypeItem> financeList = new ArrayList<>();
        // The four items map to ic_finance1 through ic_finance4.
        String[] financeTitle = {"股票", "基金", "理财产品", "黄金"};
        for (int i = 0; i < financeTitle.length; i++) {
            financeList.add(new MoneyTypeItem(financeTitle[i], "ic_finance" + (i + 1)));
        }
        subTypes.put("理财", financeList);

        // 7  旅行
        List<MoneyTypeItem> travelList = new ArrayList<>();
        // The list is keyed by 旅行 while its first title reads 旅游; only the key has to match
        // primaryNames.
        String[] travelTitle = {"旅游", "机票", "酒店", "景点门票", "伴手礼", "纪念品", "旅游装备"};
        for (int i = 0; i < travelTitle.length; i++) {
            travelList.add(new MoneyTypeItem(travelTitle[i], "ic_travel" + (i + 1)));
        }
        subTypes.put("旅行", travelList);

        // 7  宠物
        List<MoneyTypeItem> petList = new ArrayList<>();
        String[] petTitle = {"宠物", "小猫", "小狗", "食品干粮", "宠物玩具", "宠物洗澡","宠物医疗"};
        for (int i = 0; i < petTitle.length; i++) {
            petList.add(new MoneyTypeItem(petTitle[i], "ic_pet" + (i + 1)));
        }
        subTypes.put("宠物", petList);

        // 3  家庭
        List<MoneyTypeItem> familyList = new ArrayList<>();
        String[] familyTitle = {"家人", "伴侣", "孩子"};
        for (int i = 0; i < familyTitle.length; i++) {
            familyList.add(new MoneyTypeItem(familyTitle[i], "ic_family" + (i + 1)));
        }
        subTypes.put("家庭", familyList);

        // 5  人情
        List<MoneyTypeItem> relationList = new ArrayList<>();
        // 红包 also appears in the income list with a different icon: ic_favor3 here and ic_income6
        // there.
        String[] relationTitle = {"人情", "送礼", "红包", "孝心", "礼物"};
        for (int i = 0; i < relationTitle.length; i++) {
            relationList.add(new MoneyTypeItem(relationTitle[i], "ic_favor" + (i + 1)));
        }
        subTypes.put("人情", relationList);

        // 9  宝宝
        List<MoneyTypeItem> babyList = new ArrayList<>();
        String[] babyTitle = {"宝宝", "纸尿裤", "玩具", "奶瓶", "奶粉", "奶嘴", "辅食", "疫苗","早教"};
        for (int i = 0; i < babyTitle.length; i++) {
            babyList.add(new MoneyTypeItem(babyTitle[i], "ic_baby" + (i + 1)));
        }
        subTypes.put("宝宝", babyList);

        // 12 汽车
        List<MoneyTypeItem> carList = new ArrayList<>();
        // The twelve titles give ic_car1 to ic_car12.
        String[] carTitle = {"汽车", "油费", "充电", "停车费", "洗车", "过路费", "汽车罚款","维修保养","车贷","配件","车检","车险"};
        for (int i = 0; i < carTitle.length; i++) {
            carList.add(new MoneyTypeItem(carTitle[i], "ic_car" + (i + 1)));
        }
        subTypes.put("汽车", carList);

        // 7  医疗
        List<MoneyTypeItem> medicalList = new ArrayList<>();
        String[] medicalTitle = {"医疗", "就诊", "保健品", "药品", "住院", "口罩", "核酸"};
        for (int i = 0; i < medicalTitle.length; i++) {
            medicalList.add(new MoneyTypeItem(medicalTitle[i], "ic_medical" + (i + 1)));
        }
        subTypes.put("医疗", medicalList);

            // 15 装修
            List<MoneyTypeItem> decorationList = new ArrayList<>();
            // The icon prefix is ic_furnish under the key 装修; 装饰物品 at i=14 gets ic_furnish15.
            String[] decorationTitle = {"装修", "地板瓷砖", "门", "窗户", "厨房", "卫浴", "家具", "家电","插头","插座","电灯泡",
                    "工人费","设计费","油漆涂料","装饰物品"};
            for (int i = 0; i < decorationTitle.length; i++) {
                decorationList.add(new MoneyTypeItem(decorationTitle[i], "ic_furnish" + (i + 1)));
            }
            // This is the last put; after it each of the twenty primary names has a list.
            subTypes.put("装修", decorationList);
        }


    /**
     * Returns the repository's own list, so changes a caller makes to it shift the indices
     * getSubTypes resolves.
     */
    public List<String> getPrimaryNames() {
        return primaryNames;
    }


    public List<MoneyTypeItem> getSubTypes(int primaryIndex) {
        // Rejects indices outside 0 to size-1, e.g. 20 with the default twenty names.
        if (primaryIndex < 0 || primaryIndex >= primaryNames.size()) {
            throw new IndexOutOfBoundsException("Invalid primary index");
        }
        String primaryName = primaryNames.get(primaryIndex);
        // Looks the list up by name and returns the stored list, not a copy, so a caller's edits
        // persist across later calls.
        return subTypes.get(primaryName);
    }
}

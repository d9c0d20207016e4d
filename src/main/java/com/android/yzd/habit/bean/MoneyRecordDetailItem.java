/*
 * Row model for a record's detail list. Each constructor sets showType to match the data it
 * receives: text for a title and value, icon when a MoneyType is also given, image for a list of
 * URLs.
 */
package com.android.yzd.habit.bean;

import java.util.List;

public class MoneyRecordDetailItem {
    public String title;
    public String value;
    public MoneyType typeData;
    public List<String> imgUrls;
    /**
     * Readers switch on this value to know which fields are filled; the image constructor, for
     * example, leaves title and value null.
     */
    public int showType = showTypes.TYPE_TEXT;

    public interface showTypes {
        int TYPE_TEXT = 0;
        int TYPE_ICON = 1;
        int TYPE_IMG = 2;
    }

    public MoneyRecordDetailItem(String title, String value) {
        this.title = title;
        this.value = value;
        showType = showTypes.TYPE_TEXT;
    }

    public MoneyRecordDetailItem(String title, String value, MoneyType typeData) {
        this.title = title;
        this.value = value;
        showType = showTypes.TYPE_ICON;
        this.typeData = typeData;
    }

    public MoneyRecordDetailItem(List<String> imgUrls) {
        showType = showTypes.TYPE_IMG;
        this.imgUrls = imgUrls;
    }
}

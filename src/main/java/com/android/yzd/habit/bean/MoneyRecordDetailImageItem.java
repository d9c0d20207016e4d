/*
 * Holds a list of image URLs, with an optional title assigned after construction.
 */
package com.android.yzd.habit.bean;

import java.util.List;

public class MoneyRecordDetailImageItem {
    public String title;
    public List<String> imgUrls;

    public MoneyRecordDetailImageItem(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }
}

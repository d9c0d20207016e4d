/*
 * Holds one push message's title and url plus four integer flags, all as plain get and set pairs.
 * isOpenInBrowser is the only method that reads a flag as a boolean.
 */
package com.android.yzd.habit.bean;

public class PushMessageBean {
    private int pushChance;
    private int inBrowserOpen;
    private int pushOpenAd;
    private int usePushChance;
    private String url;
    private String title;

    public int getInBrowserOpen() {
        return inBrowserOpen;
    }

    public int getPushChance() {
        return pushChance;
    }

    public int getPushOpenAd() {
        return pushOpenAd;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getUsePushChance() {
        return usePushChance;
    }

    /**
     * True only when inBrowserOpen is exactly 1; the default 0 and any other value, such as 2,
     * give false.
     */
    public boolean isOpenInBrowser() {
        return inBrowserOpen == 1;
    }

    public void setInBrowserOpen(int inBrowserOpen) {
        this.inBrowserOpen = inBrowserOpen;
    }

    public void setPushChance(int pushChance) {
        this.pushChance = pushChance;
    }

    public void setPushOpenAd(int pushOpenAd) {
        this.pushOpenAd = pushOpenAd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsePushChance(int usePushChance) {
        this.usePushChance = usePushChance;
    }

}

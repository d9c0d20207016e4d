/*
 * Describes one book cover image by its URL and two flags, set directly or through the
 * three-argument constructor.
 */
package com.android.yzd.habit.bean.book;

public class BookCoverItem {

    public String imageUrl;
    public boolean isDefault;
    public boolean isUpload;

    /**
     * Leaves imageUrl null and both flags false.
     */
    public BookCoverItem() {

    }

    public BookCoverItem(String imageUrl, boolean isDefault, boolean isUpload) {
        this.imageUrl = imageUrl;
        this.isDefault = isDefault;
        this.isUpload = isUpload;
    }

}

/*
 * Mutable holder for the title, description and drawable resource id shown in a permission banner.
 */
package app.dialog.info;

/**
 * 权限说明弹窗使用的权限展示数据。
 */
public class PermissionInfo {
    public String title;
    public String description;
    public int iconRes;

    public PermissionInfo(String title, String description, int iconRes) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }
}

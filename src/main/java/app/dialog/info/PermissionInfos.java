/*
 * Maps a requested-permission array to the title, description and icon of its explanation banner.
 * Each factory call builds a new PermissionInfo, so callers may change the result without
 * affecting later calls.
 */
package app.dialog.info;

import android.Manifest;

import app.resources.DrawableRes;

/**
 * 项目内常用权限的标题、说明和图标资源映射。
 */
public class PermissionInfos {

    public static PermissionInfo cameraPermissionInfo() {
        return new PermissionInfo(
                "相机权限使用说明",
                "用于拍摄照片，以便更换头像或添加随记、账本封面图片。",
                DrawableRes.ic_permission_storage
        );
    }

    public static PermissionInfo storagePermissionInfo() {
        return new PermissionInfo(
                "存储权限使用说明",
                "用于读取和保存图片，以便更换头像、添加随记或选择封面。",
                DrawableRes.ic_permission_storage
        );
    }


    /**
     * CAMERA anywhere in the array wins; e.g. {READ_EXTERNAL_STORAGE, CAMERA} gives the camera
     * text, while null, empty or camera-free arrays give the storage text.
     */
    public static PermissionInfo infoFor(String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (Manifest.permission.CAMERA.equals(permission)) {
                    return cameraPermissionInfo();
                }
            }
        }
        return storagePermissionInfo();
    }
}

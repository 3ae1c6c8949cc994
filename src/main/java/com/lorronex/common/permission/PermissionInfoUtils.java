package com.lorronex.common.permission;

import android.content.Context;

/**
 * The texts that tell the user why a permission is asked for.
 */
public class PermissionInfoUtils {

    private static final PermissionInfoUtils ITEM = new PermissionInfoUtils();

    private PermissionInfoUtils() {
    }

    public static PermissionInfoUtils getITEM() {
        return ITEM;
    }

    /**
     * 相机与存储权限说明（拍照、上传头像、人脸核验、保存图片）
     */
    public String getHeadExternalInfo(Context context) {
        return "需要相机和存储权限，用于拍照、上传头像、人脸核验和保存图片。请允许相关权限后重试。";
    }

    /**
     * 定位权限说明（本地新闻）
     */
    public String getLocationInfo(Context context) {
        return "需要定位权限，用于为您推荐所在地区的本地新闻。请允许定位权限后重试。";
    }
}

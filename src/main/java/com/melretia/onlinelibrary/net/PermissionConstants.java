package com.melretia.onlinelibrary.net;

import android.Manifest;

public class PermissionConstants {

    /** Camera and storage, needed to take or pick photos and videos for the chat. */
    public static final String[] MEDIA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String PERMISSION_DIALOG_TITLE = "权限申请";

    public static final String PERMISSION_DIALOG_CONTENT = "发送图片和视频需要使用相机和存储权限，是否允许？";
}

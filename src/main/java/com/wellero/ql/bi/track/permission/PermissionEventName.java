/*
 * Holds the nine public String constants that permission-page tracking uses: four event values and
 * five permission values, as their comments label them. Each value is built once, when the class
 * loads, by passing two byte arrays to StringDecoder.decode. A caller such as
 * PermissionTrackUtilsKt.track takes one permission value and one event value from here.
 */
package com.wellero.ql.bi.track.permission;

import app.clean.core.StringDecoder;

/**
 * @Description 权限页面埋点事件
 */

public final class PermissionEventName {

    /**
     * The private constructor keeps outside code from creating instances, so INSTANCE is the only
     * one.
     */
    private PermissionEventName() {
    }
    public static final String INITIATE_APPLICATION =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    // 用户同意权限事件
    public static final String USER_AGREE =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    // 用户单次拒绝权限事件
    public static final String USER_ONCE_REJECTED =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    // 用户持久拒绝权限事件
    public static final String USER_LASTING_REJECTED =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    /**
    * 无障碍权限
    */
    public static final String PERMISSION_ACCESSIBILITY =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    /**
    * 应用使用权
    */
    public static final String PERMISSION_APP_USE =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    /**
    * 自启权限
    */
    public static final String PERMISSION_AUTO_START =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    /**
    * 悬浮窗权限
    */
    public static final String PERMISSION_OVERLAY =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    /**
    * 设备管理权限
    */
    public static final String PERMISSION_DEVICE_ADMIN =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    /**
     * The fields are static, so reading them does not go through this instance.
     */
    public static final PermissionEventName INSTANCE = new PermissionEventName();
}

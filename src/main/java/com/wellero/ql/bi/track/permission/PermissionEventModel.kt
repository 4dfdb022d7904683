/*
 * Carries a permission's name and state, which Gson serializes under the keys permission_name and
 * permission_state.
 */
package com.wellero.ql.bi.track.permission

import com.google.gson.annotations.SerializedName

data class PermissionEventModel(@SerializedName("permission_name") val permissionName: String, // 权限名称
                                @SerializedName("permission_state") val permissionState: String // 权限状态
)

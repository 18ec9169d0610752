/*
 * Downloads a goods item's main picture once storage permissions are granted. invoke puts picUrl
 * into a list and returns early when it is null. Otherwise it requests write and read storage as
 * one combined permission. handlePermission then passes the list to AppUtils.downloadMainUrl on a
 * grant, or shows one of two toasts.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest

import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

import kotlin.jvm.internal.Lambda

internal class HomeMainSelectedFragmentRecommendDownloadPermission(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: HomeMainSelectedFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val list = ArrayList<String>()
        model.picUrl?.let {
            list.add(it)
        }
        // The list holds at most one URL and is empty only when picUrl is null, so no permission
        // prompt appears without a picture.
        if (list.size == 0)
            return
        RxPermissions(fragment).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { permission -> handlePermission(list, permission) }
    }

    private fun handlePermission(list: ArrayList<String>, permission: Permission?) {
        when {
            // The parameter is nullable. A null Permission fails both == true checks and lands in
            // the else toast.
            permission?.granted == true -> {
                //用户已经同意授权
                AppUtils.downloadMainUrl(list)
            }
            permission?.shouldShowRequestPermissionRationale == true -> {
                //拒绝授权
                ToastUtils.showToast("请先授权所需权限")
            }
            else -> {
                //用户选择了拒绝并不在询问的情况
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }
}

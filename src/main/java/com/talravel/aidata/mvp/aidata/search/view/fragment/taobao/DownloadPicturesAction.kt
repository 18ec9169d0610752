/*
 * Saves the item's main picture after asking for both storage permissions. It shows a toast when
 * they are refused.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao

import android.Manifest

import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPicturesAction(
    private val item: HomeMainGoodsBean,
    private val fragment: SearchGoodsFragment
) : () -> Unit {
    override fun invoke() {
        val list = ArrayList<String>()
        if (item.picUrl != null) {
            list.add(item.picUrl!!)
        }
        // With no picture URL the list stays empty, so the method returns before any permission
        // prompt.
        if (list.size == 0) {
            return
        }
        RxPermissions(fragment)
            .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { handlePermission(list, it) }
    }

    private fun handlePermission(list: ArrayList<String>, permission: Permission) {
        // The combined result is granted only when both permissions are, and the download gets a
        // list holding the single URL.
        if (permission.granted) {
            AppUtils.downloadMainUrl(list)
        } else if (permission.shouldShowRequestPermissionRationale) {
            ToastUtils.showToast("请先授权所需权限")
        } else {
            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
        }
    }
}

/*
 * Saves the goods item's main picture after asking for storage permissions. A present picture URL
 * becomes a one-element list; with none, the action stops before any permission prompt. Otherwise
 * RxPermissions asks for write and read storage together. Once both are granted, the list goes to
 * AppUtils.downloadMainUrl; a denial shows a toast instead.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPictureAction(
    private val goodItem: HomeMainGoodsBean,
    private val fragment: DetailGoodsFragment,
) : () -> Unit {
    override fun invoke() {
        val photos = ArrayList<String>()
        goodItem.picUrl?.let {
            photos.add(it)
        }
        if (photos.size == 0) {
            return
        }
        // requestEachCombined emits a single result for both permissions, and it counts as granted
        // only when both are granted.
        val rxPermissions = RxPermissions(fragment)
        rxPermissions
                .requestEachCombined(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    when {
                        permission.granted -> AppUtils.downloadMainUrl(photos)
                        permission.shouldShowRequestPermissionRationale -> // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastUtils.showToast("请先授权所需权限")
                        else -> // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
    }
}

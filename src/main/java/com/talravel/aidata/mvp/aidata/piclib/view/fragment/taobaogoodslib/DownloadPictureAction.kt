/*
 * Downloads one item's main picture once storage read and write permissions are granted through
 * RxPermissions; a denial shows one of two toasts, chosen by whether the user can still be asked
 * again.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.Manifest

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPictureAction(
    val item: HomeMainGoodsBean,
    val fragment: HomeGoodsLibraryDetailFragment
) : () -> Unit {
    override fun invoke() {
        val pic = mutableListOf<String>()
        item.picUrl?.let {
            pic.add(it)
        }
        // A null picture URL leaves the list empty, so no permission is requested.
        if (pic.size == 0) return
        val rxPermissions = RxPermissions(fragment)
        rxPermissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe {
                if (it.granted) {
                    AppUtils.downloadMainUrl(pic)
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }

}

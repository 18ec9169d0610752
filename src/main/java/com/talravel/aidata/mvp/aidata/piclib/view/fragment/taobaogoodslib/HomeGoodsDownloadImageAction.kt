/*
 * Saves one goods item's main picture. It builds a list holding the picture URL and asks for
 * storage permissions through RxPermissions. When both permissions are granted, it hands the list
 * to AppUtils.downloadMainUrl; otherwise it shows one of two toasts.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.Manifest

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class HomeGoodsDownloadImageAction(
    private val goodItem: HomeMainGoodsBean,
    private val fragment: HomeGoodsLibraryAllFragment
) : () -> Unit {

    override fun invoke() {
        val downloadList = ArrayList<String>()
        goodItem.picUrl?.let { downloadList.add(it) }
        // Without a picture URL the list stays empty, so no permission is requested and nothing is
        // downloaded.
        if (downloadList.size == 0) {
            return
        }
        val rxPermissions = RxPermissions(fragment)
        rxPermissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe { permission ->
                if (permission.granted) {
                    AppUtils.downloadMainUrl(downloadList)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }

}

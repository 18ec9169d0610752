/*
 * Downloads the item's main picture after asking for storage permissions through RxPermissions;
 * with no picture url it returns before any request is made.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import android.Manifest

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPicturesAction(
    private val bean: HomeMainGoodsBean,
    private val fragment: MonitorMyTaobaoGoodsFragment
) : () -> Unit {
    override fun invoke() {
        val photoList = ArrayList<String>()
        bean.picUrl?.let { photoList.add(it) }
        if (photoList.size == 0) return
        // requestEachCombined emits one combined result, which is granted only when both
        // permissions are granted. On a refusal, the rationale flag separates a plain denial from
        // one the system will no longer prompt for.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                if (permission.granted) {
                    AppUtils.downloadMainUrl(photoList)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }
}

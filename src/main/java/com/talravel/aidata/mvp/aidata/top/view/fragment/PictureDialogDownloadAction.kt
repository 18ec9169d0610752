/*
 * Downloads the item's main picture. It passes picUrl through toSafeImageUrl and stops if that
 * yields null. Otherwise it asks for storage permissions and, when they are granted, hands the
 * one-URL list to AppUtils.downloadMainUrl.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class PictureDialogDownloadAction(
    private val fragment: TopGoodsDetailFragmentV2,
    private val model: TopGoodsModel
) : () -> Unit {
    override fun invoke() {
        var list: ArrayList<String> = ArrayList()
        fragment.toSafeImageUrl(model.picUrl)?.let {
            list.add(it)
        }

        // The list holds at most one URL, so an empty list means no usable picture and no
        // permission dialog is shown.
        if (list.size == 0)
            return

        RxPermissions(fragment).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { permission ->
            if (permission.granted) {
                AppUtils.downloadMainUrl(list)
            } else {
                // The same two messages as OpenCameraPermissionAction are used, chosen by the
                // combined rationale flag.
                if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
    }
}

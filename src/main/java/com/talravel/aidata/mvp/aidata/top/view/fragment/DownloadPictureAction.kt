/*
 * Saves the item's main picture after requesting read and write storage permissions through
 * RxPermissions; a denial shows a toast instead.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPictureAction(private val item: TopGoodsModel, private val topBrandsDetailFragmentV2: TopBrandsDetailFragmentV2):
    () -> Unit {
    override fun invoke() {
        val images = arrayListOf<String>()
        item.picUrl?.let { images.add(it) }

        // With no picture url there is nothing to download, so no permission prompt is shown.
        if (images.size == 0) {
            return
        }

        RxPermissions(topBrandsDetailFragmentV2)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe {
                if (it.granted) {
                    // Runs only when both storage permissions are granted together.
                    AppUtils.downloadMainUrl(images)
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    // Permanent denial, so the toast sends the user to system settings.
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }
}

/*
 * Downloads the item's main picture. The URL goes into a list, and storage read and write
 * permissions are requested on the parent fragment. Only on a combined grant is the list passed to
 * AppUtils.downloadMainUrl.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

/** 下载商品主图：先请求 WRITE/READ 权限，授权后调用 AppUtils.downloadMainUrl。 */
private class DownloadPictureAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokShopGoodsSubFragment,
) : () -> Unit {
    override fun invoke() {
        val picUrlList = ArrayList<String>()
        model.picUrl?.let {
            picUrlList.add(it)
        }
        // A null picUrl leaves the list empty, so the method returns before any permission dialog
        // appears.
        if (picUrlList.size == 0) return

        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                if (permission.granted) {
                    AppUtils.downloadMainUrl(picUrlList)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast(
                        "请先授权所需权限"
                    )
                } else {
                    ToastUtils.showToast(
                        "请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\""
                    )
                }
            }
    }
}

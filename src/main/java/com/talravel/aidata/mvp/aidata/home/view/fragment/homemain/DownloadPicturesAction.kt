/*
 * Downloads an item's main picture after asking for storage read and write permissions, and serves
 * as a zero-argument callback. Without a picture URL it returns before requesting anything.
 * Otherwise the combined permission result either calls AppUtils.downloadMainUrl or shows a toast.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPicturesAction(
    private val goods: MonitorTiktokGoodsBean,
    private val fragment: HomeMainTiktokFragment
) : () -> Unit {
    override fun invoke() {
        val list = arrayListOf<String>()
        goods.picUrl?.let { list.add(it) }
        // A null picUrl leaves the list empty, so the user never sees a permission dialog for an
        // item with nothing to save.
        if (list.size == 0) return
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                if (permission?.granted == true) {
                    AppUtils.downloadMainUrl(list)
                } else if (permission?.shouldShowRequestPermissionRationale == true) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    // Same settings message as the camera actions, shown when the permission can
                    // no longer be requested.
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }
}

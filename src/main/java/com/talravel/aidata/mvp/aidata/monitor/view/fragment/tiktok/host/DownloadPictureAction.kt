/*
 * Downloads the item's main picture after asking for the storage read and write permissions. If
 * there is no picture URL, it returns before any permission prompt.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPictureAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokHostRealTimeGoodsFragment
) : Function0<Unit> {
    override fun invoke() {
        val urlList = ArrayList<String>()
        // A null picUrl leaves the list empty, so the early return skips the request.
        model.picUrl?.let { urlList.add(it) }
        if (urlList.size == 0)
            return
        val rxPermissions = RxPermissions(fragment)
        // requestEachCombined emits one combined result: granted only when both permissions are
        // granted. The rationale branch covers an ordinary denial; the last branch covers a denial
        // the system will not prompt for again, which points the user to settings.
        rxPermissions
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                if (permission.granted)
                    AppUtils.downloadMainUrl(urlList)
                else if (permission.shouldShowRequestPermissionRationale)
                    ToastUtils.showToast("请先授权所需权限")
                else ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
    }
}

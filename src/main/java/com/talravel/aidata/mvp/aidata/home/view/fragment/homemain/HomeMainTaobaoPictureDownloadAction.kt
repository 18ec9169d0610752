/*
 * Downloads the item's main picture after asking for storage read and write permissions together.
 * When the permissions are refused, it shows a toast instead.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class HomeMainTaobaoPictureDownloadAction(
    private val bean: HomeMainGoodsBean,
    private val fragment: HomeMainTaobaoFragment,
) : () -> Unit {
    override fun invoke() {
        val downloadList = ArrayList<String>()
        bean.picUrl?.let {
            downloadList.add(it)
        }
        // Without a picture URL there is nothing to download, so no permission prompt is shown.
        if (downloadList.size == 0) {
            return
        }
        // requestEachCombined emits a single combined result, which is granted only if all of the
        // requested permissions are granted.
        RxPermissions(fragment)
            .requestEachCombined(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            .subscribe { permission ->
                if (permission.granted) {
                    AppUtils.downloadMainUrl(downloadList)
                } else {
                    // A true rationale flag means the user declined without choosing
                    // never-ask-again, so a plain retry hint is enough; otherwise the user is
                    // pointed to system settings.
                    if (permission.shouldShowRequestPermissionRationale) {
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
}

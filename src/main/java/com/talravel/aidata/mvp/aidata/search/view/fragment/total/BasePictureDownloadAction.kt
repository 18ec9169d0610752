/*
 * This action saves the item's main picture. With no picUrl it stops at once. Otherwise it asks
 * for storage write and read permission through RxPermissions and, once granted, passes the
 * one-URL list to AppUtils.downloadMainUrl. A denial shows one of two toasts, chosen by whether
 * the system would still show a rationale.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

/**
 * 保存商品图片
 */
internal class BasePictureDownloadAction(
    private val item: HomeMainGoodsBean,
    private val fragment: TotalSearchItemSubFragment
) : () -> Unit {
    override fun invoke() {
        val picList = ArrayList<String>().apply { item.picUrl?.let { add(it) } }
        // A null picUrl leaves the list empty, so no permission prompt appears.
        if (picList.size == 0) {
            return
        }
        // requestEachCombined emits one combined result, which is granted only when both
        // permissions are.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe {
                if (it.granted) {
                    AppUtils.downloadMainUrl(picList)
                } else {
                    // If a rationale is still possible, a short retry hint is shown; otherwise the
                    // toast points to system settings.
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}

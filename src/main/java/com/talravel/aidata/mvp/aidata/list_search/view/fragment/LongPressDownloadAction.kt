/*
 * Downloads a search result's main picture after asking for both storage permissions together, or
 * shows a toast when they are refused.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

/**
 * 描述：长按下载图片回调：申请 WRITE_EXTERNAL_STORAGE / READ_EXTERNAL_STORAGE 后下载
 */
internal class LongPressDownloadAction(
    private val goodItem: HomeMainGoodsBean,
    private val fragment: ListSearchFragment
) : () -> Unit {
    override fun invoke() {
        val list = ArrayList<String>()
        goodItem.picUrl?.let { list.add(it) }
        // With no picUrl the list is empty, and the method returns before any permission prompt
        // appears.
        if (list.size == 0) {
            return
        }
        RxPermissions(fragment).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe {
            if (it.granted) {
                AppUtils.downloadMainUrl(list)
            } else {
                // requestEachCombined emits one result, which is granted only if every permission
                // is granted. Rationale is true when some permission was denied without "don't ask
                // again"; otherwise the toast points to system settings.
                if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
    }
}

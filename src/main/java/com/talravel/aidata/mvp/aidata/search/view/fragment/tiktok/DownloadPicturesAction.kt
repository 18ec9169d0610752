/*
 * Downloads the item's main picture after storage permissions are granted, or shows a toast
 * explaining the denial.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPicturesAction(
    private val model: HostGoodsModel,
    private val fragment: TiktokSearchGoodsFragment
) : () -> Unit {

    override fun invoke() {
            val mPicUrlList = ArrayList<String>()
            // A null picture URL leaves the list empty, and the action then returns before any
            // permission is requested.
            model.picUrl?.let { mPicUrlList.add(it) }
            if (mPicUrlList.size == 0) return
            // Only the two storage permissions are requested, since no camera access is needed
            // here.
            RxPermissions(fragment)
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe {
                    if (it.granted) {
                        AppUtils.downloadMainUrl(mPicUrlList)
                    } else if (it!!.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
    }
}

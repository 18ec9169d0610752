/*
 * Saves the model's main picture after asking for storage permissions, and shows a toast on
 * refusal.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class TopBrandsDetailDownloadAction(model: TopGoodsModel, fragment: TopBrandsDetailFragment) : () -> Unit {
    private val model = model
    private val owner = fragment

    override fun invoke() {
        val downloadList = ArrayList<String>()
        model.picUrl?.apply {
            downloadList.add(this)
        }
        // A null picUrl leaves the list empty, so no permission is requested.
        if (downloadList.size == 0)
            return
        RxPermissions(owner)
            .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe {
                if (it.granted) {
                    AppUtils.downloadMainUrl(downloadList)
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }
}

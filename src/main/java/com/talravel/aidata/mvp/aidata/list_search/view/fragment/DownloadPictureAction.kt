/*
 * Downloads a goods' main picture after asking for storage read and write permission together; a
 * granted result passes the one-URL list to AppUtils.downloadMainUrl, and any other result shows a
 * toast.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPictureAction(
        private val model: TopGoodsModel,
        private val fragment: ListSearchFragment) : Function0<Unit> {
    override fun invoke() {
        val list = ArrayList<String>()
        model.picUrl?.let {
            list.add(it)
        }
        // A null picUrl leaves the list empty, so no permission prompt appears and nothing
        // happens.
        if (list.size != 0) {
            RxPermissions(fragment).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe {
                        // The merged result is granted only if both permissions are granted; the
                        // rationale branch means a denial can still be asked again, and the last
                        // branch means it cannot.
                        when {
                            it.granted -> AppUtils.downloadMainUrl(list)
                            it.shouldShowRequestPermissionRationale -> ToastUtils.showToast("请先授权所需权限")
                            else -> ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
        }
    }
}

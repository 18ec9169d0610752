/*
 * Long-press download action that requests storage permissions through RxPermissions. When they
 * are granted, the fragment's presenter downloads the picture's main URL. The subscription is kept
 * in the fragment's mDisposable.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils

class LongClickDownload(
    val listener: LongClickAction,
    val pic: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        val rxPermissions = RxPermissions(listener.fragment)
        // requestEachCombined emits one result, which is granted only if both permissions are
        // granted.
        listener.fragment.mDisposable = rxPermissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { permission ->
            if (permission.granted) {
                val picUrl = arrayListOf<String>()
                // A null URL becomes a single space, so the list always holds one entry.
                picUrl.add(pic.mainUrl ?: " ")
                listener.fragment.mPresenter.startDownload(picUrl)
            } else if (permission.shouldShowRequestPermissionRationale) {
                // This toast appears for a denial that can still be asked again. Otherwise the
                // user is pointed to system settings.
                ToastUtils.showToast("请先授权所需权限")
            } else {
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }
}

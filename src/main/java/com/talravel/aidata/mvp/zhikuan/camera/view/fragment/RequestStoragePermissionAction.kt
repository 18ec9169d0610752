/*
 * Requests storage permissions and, once both are granted, asks the fragment's presenter to
 * download the picture's main URL. Otherwise it shows a toast. The subscription is stored on the
 * fragment.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultPicPresent
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils

internal class RequestStoragePermissionAction(
    private val fragment: CameraResultPicFragment,
    private val picture: BasePictureBean,
) : () -> Unit {
    override fun invoke() {
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                when {
                    permission.granted -> {
                        val pics = arrayListOf<String>()
                        // A null mainUrl is replaced by a one-space string, so the list passed to
                        // startDownload always has exactly one entry.
                        pics.add(picture.mainUrl ?: " ")

                        fragment.mPresenter.startDownload(pics)
                    }
                    permission.shouldShowRequestPermissionRationale -> {
                        ToastUtils.showToast("请先授权所需权限")

                    }
                    else -> {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }.apply {
                // Assigns the subscription to the fragment's mDisposable field, replacing any
                // value stored there before.
                fragment.mDisposable = this
            }
    }
}

/*
 * Asks for storage read and write permissions together. When both are granted, the picture's
 * mainUrl goes in a one-item list to the presenter's startDownload. If a permission was denied but
 * can still be asked for, a short toast is shown; otherwise a toast points to the system settings.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandSimpleListPresent
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils

internal class RequestStoragePermissionAction(
    private val fragment: FindPictureBrandSimpleListFragment,
    private val picture: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        val rxPermissions = RxPermissions(fragment)
        val disposable = rxPermissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe { permission ->
                if (permission.granted) {
                    val pathList = arrayListOf<String>()
                    // A null mainUrl becomes a single space, so the list always holds one entry.
                    pathList.add(picture.mainUrl ?: " ")
                    fragment.mPresenter
                        .startDownload(pathList)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        // Stores the subscription on the fragment, replacing any disposable held there before.
        fragment.mDisposable = disposable
    }
}

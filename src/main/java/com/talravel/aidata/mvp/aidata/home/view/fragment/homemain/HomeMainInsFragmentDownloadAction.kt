/*
 * For the INS and Xiaohongshu platforms it first logs a tracking event. It then requests storage
 * permissions and, when both are granted, passes the picture's main URL to the presenter's
 * startDownload as a one-element list. Refusals show the same two toasts as the camera action,
 * chosen by whether a rationale would still be shown.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.network.support.ApiConstants

internal class HomeMainInsFragmentDownloadAction(
    private val fragment: HomeMainInsFragment,
    private val bean: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        // Only INS (11) and Xiaohongshu (37) are tracked
        if (fragment.mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || fragment.mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            // The platform label uses the same id check, so 11 is logged as INS and 37 under the
            // other label.
            TrackLogManager.sendZhiyiTrackLog(
                5300004,
                if (fragment.mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) "INS" else "小红书",
                bean.imageGroupEntityId,
                "home"
            )
        }
        val permissions = RxPermissions(fragment)
        // Tracking runs before this request, so it is logged even if the download never starts.
        // The subscription replaces whatever fragment.mDisposable held before.
        fragment.mDisposable = permissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe {
                if (it.granted) {
                    val resUrlList = ArrayList<String>()
                    resUrlList.add(bean.mainUrl ?: " ")
                    fragment.mPresenter.startDownload(resUrlList)
                } else {
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}

package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopGoodsPresenter
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils

@Suppress("FunctionName")
// region Lambda: 下载图片的回调
internal class DownloadPictureAction(
        private val model: MonitorTiktokGoodsBean,
        private val fragment: MonitorTiktokShopGoodsHotFragment
) : () -> Unit {
    override fun invoke() {
        val urlList = ArrayList<String>()
        // The local copy lets the null check smart-cast the model property.
        val picUrl = model.picUrl
        if (picUrl != null) {
            urlList.add(picUrl)
        }
        // With no picture URL, nothing is requested or downloaded, and the user sees no prompt.
        if (urlList.size != 0) {
            // The merged result is granted only when both storage permissions are.
            RxPermissions(fragment).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { permission ->
                when {
                    // The fragment's presenter must be a MonitorTiktokShopGoodsPresenter; any
                    // other type throws ClassCastException.
                    permission.granted -> NetworkUtils.downloadMainUrl(urlList, (fragment.mPresenter as MonitorTiktokShopGoodsPresenter).mView)
                    permission.shouldShowRequestPermissionRationale -> ToastUtils.showToast("请先授权所需权限")
                    else -> ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
    }
}
// endregion

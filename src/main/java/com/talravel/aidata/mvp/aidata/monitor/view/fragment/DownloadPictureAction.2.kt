package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTaobaoGoodsPresenter
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils

class DownloadPictureAction(private val goods: HomeMainGoodsBean, private val fragment: MonitorTaobaoGoodsFragment) : () -> Unit {
    @SuppressLint("CheckResult")
    override fun invoke() {
        val urlList = ArrayList<String>()
        goods.picUrl?.let { urlList.add(it) }
        // Without a picUrl there is nothing to download, so no permission prompt is shown.
        if (urlList.size == 0) return
        // Both storage permissions give one combined result, and the download starts only if both
        // are granted.
        RxPermissions(fragment).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { permission ->
            if (permission.granted) {
                // The presenter must be a MonitorTaobaoGoodsPresenter, or this cast throws.
                NetworkUtils.downloadMainUrl(urlList, (fragment.mPresenter as MonitorTaobaoGoodsPresenter).mView)
            } else if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast("请先授权所需权限")
            } else {
                // 权限已被永久拒绝，提示用户到系统设置中开启
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }
}

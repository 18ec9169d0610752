package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.Manifest

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokGoodsPresenter
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils

/**
 * Downloads the item's main picture once storage permissions are granted.
 */
internal class DownloadPictureAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokGoodsFragment
) : () -> Unit {
    override fun invoke() {
        val subList: MutableList<String> = ArrayList()
        model.picUrl?.let { subList.add(it) }
        // The list holds at most the one picUrl. When it is empty, return before any permission
        // prompt.
        if (subList.size == 0) {
            return
        }
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe {
                if (it.granted) {
                    // This cast holds because subList is created as an ArrayList. mPresenter must
                    // be a MonitorTiktokGoodsPresenter.
                    NetworkUtils.downloadMainUrl(
                        subList as ArrayList<String>,
                        (fragment.mPresenter as MonitorTiktokGoodsPresenter).mView
                    )
                } else {
                    // Denial is handled the same way as in CameraPermissionAction.
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        // 权限没有默认授权
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}

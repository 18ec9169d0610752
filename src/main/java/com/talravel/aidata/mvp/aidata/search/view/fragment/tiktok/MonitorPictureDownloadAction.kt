/*
 * Downloads the main picture of a monitored goods bean from the picture dialog. It first requests
 * storage read and write permission and reports a refusal with a toast.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.Manifest
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

/**
 * 监控商品图片弹窗的"下载图片"动作：申请存储权限后下载 [MonitorTiktokGoodsBean] 的主图。
 */
internal class MonitorPictureDownloadAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: TiktokSearchGoodsFragment
) : () -> Unit {

    override fun invoke() {
        // The list holds at most one URL. A null picUrl leaves it empty, and the method returns
        // before any permission request.
        val imgList = arrayListOf<String>().apply {
            model.picUrl?.let { add(it) }
        }
        if (imgList.size == 0) {
            return
        }
        // requestEachCombined emits one merged Permission. It is granted only if both permissions
        // are granted. shouldShowRequestPermissionRationale is true if a denied permission may
        // still be asked for. Otherwise the user blocked the prompt, so the toast points to system
        // settings.
        RxPermissions(fragment as Fragment).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { permission: Permission? ->
                if (permission!!.granted) {
                    //同意获取权限，下载图片
                    AppUtils.downloadMainUrl(imgList)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    //拒绝获取权限
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    //取消选择访问权限
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }
}

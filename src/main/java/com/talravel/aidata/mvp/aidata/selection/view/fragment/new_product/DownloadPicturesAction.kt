/*
 * When invoked, this action checks that the goods item has a picture URL. It then asks for storage
 * read and write permissions through RxPermissions bound to the fragment, and downloads the
 * picture once they are granted. If they are refused, it shows one of two toasts, depending on
 * whether the user can still be asked again.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.Manifest
import android.annotation.SuppressLint
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import java.util.ArrayList
import kotlin.Unit

private class DownloadPicturesAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: TikTokNewProductFragment,
) : Function0<Unit> {
    /**
     * Lint is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    override fun invoke() {
        val url = arrayListOf<String>().apply {
            if (model.picUrl != null) add(model.picUrl!!)
        }

        // A null picUrl leaves the list empty, so no permission is requested.
        if (url.size == 0) return


        val rxPermissions = RxPermissions(fragment)//创建一个权限申请对象
        rxPermissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )//申请存储读写权限
            .subscribe { permission ->//权限申请的结果回调参数
                if (permission.granted) {//允许了权限申请
                    AppUtils.downloadMainUrl(url)
                } else if (permission.shouldShowRequestPermissionRationale) {//拒绝了权限申请
                    ToastUtils.showToast("请先授权所需权限")
                } else {//勾选了不再询问权限申请的窗口后
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }

    }

}

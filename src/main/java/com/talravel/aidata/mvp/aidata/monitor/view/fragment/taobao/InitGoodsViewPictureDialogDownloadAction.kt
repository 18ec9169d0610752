/*
 * Downloads the goods bean's main picture after requesting storage read and write permissions, and
 * shows a toast instead when they are denied.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class InitGoodsViewPictureDialogDownloadAction(
    private val bean: HomeMainGoodsBean, private val fragment: MonitorTaobaoGoodsAllFragment
) : () -> Unit {
    override fun invoke() {
        val list = ArrayList<String>()
        bean.picUrl?.let {
            list.add(it)
        }
        // A null picUrl leaves the list empty, so the method returns before asking for any
        // permission.
        if (list.size == 0) {
            return
        }
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe {
                if (it.granted) {
                    // Runs only when both storage permissions are granted in the combined result.
                    AppUtils.downloadMainUrl(list)
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    // Reached on a permanent denial, and shows the same message as the camera
                    // action.
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }

}

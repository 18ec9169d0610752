/*
 * Downloads a goods item's main picture after asking for storage permissions. It builds a URL list
 * holding only picUrl and returns early when that is null. It then requests write and read storage
 * together through RxPermissions. The combined result decides between passing the list and the
 * presenter's view to NetworkUtils.downloadMainUrl and showing one of two toasts.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.GoodsMonitorPresenter
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import android.annotation.SuppressLint
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTaobaoGoodsPresenter
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokGoodsPresenter
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTiktokShopGoodsPresenter

internal class DownloadPictureAction(
    private val bean: HomeMainGoodsBean,
    private val fragment: MonitorTaobaoGoodsAllFragment,
) : () -> Unit {
    override fun invoke() {
        val urlList: ArrayList<String> = ArrayList()
        bean.picUrl?.let {
            urlList.add(it)
        }
        // With a null picUrl the list is empty, so no permission dialog appears and nothing is
        // downloaded.
        if (urlList.size == 0) {
            return
        }
        val rxPermission =
            RxPermissions(fragment)
        // requestEachCombined emits one Permission for both requests. It is granted only if every
        // permission is granted, and it has shouldShowRequestPermissionRationale set if a denied
        // one can still be asked again.
        rxPermission
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                if (permission.granted) {
                    // 用户已经同意该权限
                    NetworkUtils.downloadMainUrl(urlList, fragment.mPresenter.mView)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    ToastUtils.showToast(
                        "请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\""
                    )
                }
            }
    }
}

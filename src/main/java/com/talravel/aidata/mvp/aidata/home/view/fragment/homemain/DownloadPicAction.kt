/*
 * Saves the item's main picture. With no picUrl it returns at once. Otherwise it requests storage
 * read and write permissions together and passes the one-URL list to AppUtils.downloadMainUrl only
 * when both are granted; if not, it shows a toast.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPicAction(
    private val item: HomeMainGoodsBean,
    private val mFragment: HomeMainSelectedFragment
) : Function0<Unit> {

    override fun invoke() {
        val imgList = arrayListOf<String>()
        item.picUrl?.let { it1 -> imgList.add(it1) }
        // imgList is empty exactly when picUrl is null, so an item without a picture triggers no
        // permission prompt.
        if (imgList.size == 0) {
            return
        }
        RxPermissions(mFragment).requestEachCombined(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe {
            if (it.granted)
                AppUtils.downloadMainUrl(imgList)
            else if (it.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast("请先授权所需权限")
            } else {
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }

}

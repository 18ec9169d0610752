/*
 * Saves a product's main picture after asking for storage read and write permissions, and shows a
 * toast when they are refused. It does nothing when the product has no picture URL.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPictureAction(
    private val item: HomeMainGoodsBean,
    private val fragment: TaoBaoNewProductFragment
) :
    Function0<Unit> {
    override fun invoke() {
        val list = ArrayList<String>()
        item.picUrl?.let { list.add(it) }
        if (list.size == 0) {
            return
        }
        // requestEachCombined emits one result for both permissions, and that result is granted
        // only when both permissions are granted.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                when {
                    permission.granted -> {
                        AppUtils.downloadMainUrl(list)
                    }
                    // This branch covers a denial where the user can still be asked again. The
                    // else branch covers a denial with never-ask-again.
                    permission.shouldShowRequestPermissionRationale -> {
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else -> {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}

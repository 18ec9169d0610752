/*
 * Saves the item's main picture by wrapping picUrl in a one-element list and asking RxPermissions
 * for storage write and read access on the fragment. The list goes to AppUtils.downloadMainUrl
 * only when the permissions are granted; otherwise one of two toasts is shown.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

internal class DownloadPictureAction(private val model: TiktokSimilarGoodsBean, private val fragment: CameraResultTiktokFragment) : () -> Unit {
    override fun invoke() {
        val picList = ArrayList<String>()
        model.picUrl?.let { picList.add(it) }
        // A null picUrl leaves the list empty, so no permission is requested.
        if (picList.size == 0) return
        //请求敏感权限（写、读相册权限）
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                when {
                    permission.granted -> AppUtils.downloadMainUrl(picList)
                    // The combined result takes this branch when a permission was denied but can
                    // still be asked for again; a permanent denial falls to else.
                    permission.shouldShowRequestPermissionRationale -> {
                        ToastUtils.showToast("\u8bf7\u5148\u6388\u6743\u6240\u9700\u6743\u9650")
                    }
                    else -> {
                        ToastUtils.showToast("\u8bf7\u5148\u6253\u5f00\u7cfb\u7edf\"\u8bbe\u7f6e\"-\"\u5e94\u7528\u6743\u9650\"\u6253\u5f00\u6240\u9700\u76f8\u673a\u3001\u76f8\u518c\u6743\u9650\"")
                    }
                }
            }
    }
}

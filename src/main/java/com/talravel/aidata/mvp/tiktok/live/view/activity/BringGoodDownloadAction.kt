/*
 * Downloads a live good's cover image once storage permissions are granted. It puts the cover url
 * into a list and returns early when there is none. It then requests write and read storage
 * permissions together. Depending on the combined result, it either calls AppUtils.downloadMainUrl
 * or shows a toast asking for permission.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class BringGoodDownloadAction(
    private val goodsBean: TiktokLiveGoodsBean,
    private val activity: TiktokLiveDetailActivity
) : () -> Unit {
    override fun invoke() {
        val urlList = ArrayList<String>().apply {
            goodsBean.liveDisplayGoodsDO?.displayCoverUrl?.let { add(it) }
        }
        // With no cover url, nothing is downloaded and no permission dialog appears.
        if (urlList.size == 0) {
            return
        }
        // requestEachCombined emits one Permission covering both requests, and it is granted only
        // when every permission is granted.
        RxPermissions(activity)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe {
                when {
                    //     同意授权
                    it.granted -> {
                        AppUtils.downloadMainUrl(urlList)
                    }
                    //判断是否要再次提醒，没勾选“不再提醒”才提醒一次
                    it.shouldShowRequestPermissionRationale -> {
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else -> {
                        // Reached when access is denied and no rationale may be shown, as after
                        // the user picks "don't ask again". So the toast points to system settings
                        // instead.
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}

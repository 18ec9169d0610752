package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils

/**
 * requestEachCombined emits one result for all three permissions, so the camera screen opens only
 * when every one of them is granted.
 */
internal class CameraPermissionAction(private val fragment: CameraResultTiktokFragment, private val model: TiktokSimilarGoodsBean) : () -> Unit {
    override fun invoke() {
        //请求敏感权限（写、读相册权限以及相机权限）
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe { permission ->
                when {
                    permission.granted -> {
                        val intent = Intent(fragment.activity, CameraActivity::class.java)
                        intent.putExtra("platformId", 18)
                        val url = model.picUrl
                        // A null picUrl is sent as an empty string, so the "url" extra is always
                        // present.
                        intent.putExtra("url", url ?: "")
                        fragment.startActivity(intent)
                    }
                    // A permission that was denied but can still be asked for gets the short
                    // prompt. A permanent denial falls through to the settings hint.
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

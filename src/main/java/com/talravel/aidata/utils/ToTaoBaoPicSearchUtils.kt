package com.talravel.aidata.utils

import android.app.Activity
import android.content.Intent
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity

/**
 * Opens the picture search for Taobao goods.
 */
object ToTaoBaoPicSearchUtils {

    private const val PLATFORM_TAOBAO = 8

    /**
     * Searches Taobao goods like the goods [itemId] (or the picture [picUrl]); [isPreciseBatch]
     * asks for the precise (same style) results only.
     */
    fun toTaoBaoPicSearchActivity(
        activity: Activity,
        picUrl: String? = null,
        itemId: String? = null,
        isPreciseBatch: Boolean = false
    ) {
        if (picUrl.isNullOrBlank() && itemId.isNullOrBlank()) {
            ToastUtils.showToast("商品信息缺失")
            return
        }
        val intent = Intent(activity, CameraActivity::class.java)
        intent.putExtra("platformId", PLATFORM_TAOBAO)
        intent.putExtra("url", picUrl ?: "")
        intent.putExtra("itemId", itemId ?: "")
        intent.putExtra("isPreciseBatch", isPreciseBatch)
        activity.startActivity(intent)
    }
}

package com.talravel.aidata.utils

import android.content.Intent
import android.net.Uri
import com.talravel.aidata.App
import java.net.URLEncoder

/**
 * Searches 1688 (wholesale) for goods like a picture. The search opens in the 1688 app when it is
 * installed, otherwise in the browser.
 */
object Pic1688SearchUtil {

    private const val ALIBABA_1688_PACKAGE = "com.alibaba.wireless"

    /**
     * Searches with the first picture of [pathList] (of a Douyin goods item [itemId] when
     * [isDouyin], of a Taobao one otherwise). [onFailed] runs when nothing can show the search (the 1688
     * account is needed), [onSuccess] when it opened.
     */
    fun picSearch1688(
        isDouyin: Boolean,
        pathList: List<String>,
        itemId: String,
        onFailed: () -> Unit,
        onSuccess: () -> Unit
    ) {
        val picUrl = pathList.firstOrNull { it.isNotBlank() }
        if (picUrl == null) {
            ToastUtils.showToast("图片地址为空")
            return
        }
        val encoded = URLEncoder.encode(picUrl, "UTF-8")
        val searchUrl = "https://s.1688.com/youyuan/index.htm?tab=imageSearch&imageAddress=$encoded"
        val context = App.instance
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(searchUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (AppUtils.isAppAvilible(context, ALIBABA_1688_PACKAGE)) {
            intent.setPackage(ALIBABA_1688_PACKAGE)
        }
        try {
            context.startActivity(intent)
            onSuccess()
        } catch (e: Exception) {
            onFailed()
        }
    }
}

/*
 * Opens CameraActivity for a goods item, passing its picture URL and the PLATFORM_TAOBAO_NEW_IMAGE
 * platform id as extras.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.content.Intent

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.support.ImageSearchConstants

internal class OpenCameraAction(
    private val fragment: TaobaoGoodsLibraryNewImageFragment,
    private val item: HomeMainGoodsBean
) : () -> Unit {
    override fun invoke() {
        val cameraIntent = Intent(fragment.activity, CameraActivity::class.java)
        cameraIntent.putExtra("platformId", ImageSearchConstants.PLATFORM_TAOBAO_NEW_IMAGE)
        // A missing picUrl is sent as an empty string, so the url extra is always present.
        cameraIntent.putExtra("url", item.picUrl ?: "")
        // Launched through the fragment, not its activity, and with no transition animation,
        // unlike the inspiration actions.
        fragment.startActivity(cameraIntent)
    }
}

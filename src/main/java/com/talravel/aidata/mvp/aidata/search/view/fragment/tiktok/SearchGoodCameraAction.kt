/*
 * Opens CameraActivity for a goods card once storage and camera permissions are granted. It passes
 * the TikTok platform id and the card's picture URL, and shows a toast on refusal.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.Manifest
import android.content.Intent
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import com.talravel.aidata.network.support.ApiConstants

/**
 * 抖音搜索页商品卡片的相机动作：申请存储与相机权限后带商品图片打开 [CameraActivity]。
 */
internal class SearchGoodCameraAction(
    private val fragment: TiktokSearchGoodsFragment,
    private val bean: TiktokBaseGoodsBean
) : () -> Unit {

    override fun invoke() {
        // The three permissions arrive as one merged Permission, which is granted only when all
        // three are granted.
        val observable: Observable<Permission> = RxPermissions(fragment).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        observable.subscribe(Consumer<Permission> { permission ->
            if (permission.granted) {
                //同意获取权限，跳转相机
                val intent = Intent(fragment.activity, CameraActivity::class.java)
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                // A null picUrl becomes an empty string, so the url extra is always present as a
                // String.
                intent.putExtra("url", bean.picUrl ?: "")
                fragment.startActivity(intent)
            } else if (permission.shouldShowRequestPermissionRationale) {
                //拒绝获取权限
                ToastUtils.showToast("请先授权所需权限")
            } else {
                //取消选择访问权限
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        })
    }
}

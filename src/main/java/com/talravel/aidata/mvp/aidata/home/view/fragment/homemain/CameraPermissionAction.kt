/*
 * Opens the camera for an item after asking for storage read/write and camera permissions in one
 * request. Only when all are granted does it start CameraActivity with the Taobao platform id and
 * the item's picture URL; otherwise it shows a toast.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

internal class CameraPermissionAction(
    private val item: HomeMainGoodsBean,
    private val mFragment: HomeMainSelectedFragment
) : Function0<Unit> {
    override fun invoke() {
        // requestEachCombined emits one result for all three permissions, and granted is true only
        // if each of them was granted.
        RxPermissions(mFragment).requestEachCombined(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
        ).subscribe {
            if (it.granted) { //如果权限都已经同意了，才进入相机界面
                val intent = Intent(mFragment.activity, CameraActivity::class.java)
                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                intent.putExtra("url", item.picUrl ?: "")
                mFragment.startActivity(intent)
            } else if (it.shouldShowRequestPermissionRationale) { //如果没有禁止询问
                ToastUtils.showToast("请先授权所需权限")
            } else { //禁止询问
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }

}

/*
 * Upload button handler that first checks for fast clicks, then requests storage and camera
 * permissions. When all are granted, it opens UploadInspirationActivity for this inspiration set.
 * Otherwise it shows a permission toast.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.worktab.view.activity.UploadInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class UploadClickListener(
    private val fragment: InspirationDetailFragment,
    private val bean: InspirationDetailBean
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (AppUtils.isFastClick()) {
            return
        }
        // requestEachCombined yields one result, which is granted only if all three permissions
        // are granted.
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe { permission ->
                if (permission.granted) {
                    val intent = Intent(fragment.activity, UploadInspirationActivity::class.java)
                    // The upload screen receives a fixed limit of 30, plus the set's mId and name.
                    intent.putExtra("maxNumber", 30)
                    // mBackToFinish selects the "aiData" type, and otherwise "zk" is sent.
                    if (fragment.mBackToFinish) {
                        intent.putExtra("type", "aiData")
                    } else {
                        intent.putExtra("type", "zk")
                    }
                    intent.putExtra("id", fragment.mId)
                    intent.putExtra("name", bean.name)
                    fragment.startActivity(intent)
                } else {
                    // Rationale is true when a permission was denied but can still be requested.
                    // Otherwise the user must enable it in system settings.
                    if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }
}

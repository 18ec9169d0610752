/*
 * Acts on the combined storage-permission result. When granted, it opens the report in
 * PdfViewerActivity with its name, url and id as extras, then posts an EventBus event with code 96
 * and the report id. Otherwise it shows one of two toasts.
 */
package com.talravel.aidata.mvp.aidata.trend.view.fragment

import android.content.Intent
import com.tbruyelle.rxpermissions2.Permission
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.aidata.report.view.activity.PdfViewerActivity
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

internal class ReportPermissionConsumer(private val fragment: HomeTrendFragment, private val renderData: ReportModel?) :
    Consumer<Permission> {
    override fun accept(permission: Permission) {
        if (permission.granted) {   //同意了权限申请
            val intent = Intent(fragment.activity, PdfViewerActivity::class.java)
            intent.putExtra("title", renderData?.fileName)
            intent.putExtra("url", renderData?.fileUrl)
            intent.putExtra("id", renderData?.id)
            fragment.startActivity(intent)
            EventBus.getDefault().post(BaseEventBean(96, renderData?.id))


        } else if (permission.shouldShowRequestPermissionRationale) {   //拒绝了权限申请
            ToastUtils.showToast("请先授权所需权限")
        } else {
            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
        }
    }
}

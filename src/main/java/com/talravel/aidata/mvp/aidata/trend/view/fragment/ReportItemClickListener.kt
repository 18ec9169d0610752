/*
 * When a report card is tapped, requests storage read and write permissions together and hands the
 * combined result, along with the tapped report, to ReportPermissionConsumer.
 */
package com.talravel.aidata.mvp.aidata.trend.view.fragment

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.utils.cardbanner.TopStackView

internal class ReportItemClickListener(private val fragment: HomeTrendFragment) :
    TopStackView.OnItemClickListener {
    override fun onItemClickListener(renderData: ReportModel?) {
        // 访问文件权限
        val rxPermissions = RxPermissions(fragment)
        // The subscription is stored in fragment.mDisposable, overwriting any reference held
        // there.
        fragment.mDisposable = rxPermissions
            .requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe(ReportPermissionConsumer(fragment, renderData)
            )
    }

}

/*
 * Binds report models into list rows through view binding, and hands the row's report to the
 * caller's function when its check-list label is tapped. The label shows only when the report has
 * page images, and a no-access overlay shows when the report is flagged to be hidden.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemHomeMainTrendReportBinding
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil

class HomeMainTrendReportAdapter(function:(ReportModel)->Unit): BaseQuickAdapter<ReportModel,BaseViewHolder>(R.layout.item_home_main_trend_report) {

    private val mFunction = function
    override fun convert(helper: BaseViewHolder, item: ReportModel) {
        val dataBinding = ItemHomeMainTrendReportBinding.bind(helper.itemView)
        GlideUtil.loadImage(item.picUrl,dataBinding.mIvReport)

        dataBinding.mTvReportName.text = item.title?:""
        dataBinding.mTvReportTime.text = DateUtils.formatToY_M_D(item.publishedAt)+" 发布"
        // A null image count is treated as 0, so the label stays hidden.
        dataBinding.mTvCheckList.visibility = if((item.onPagePicImageNum?:0) > 0)View.VISIBLE else View.GONE

        if (item.isNeedHide == true){
            dataBinding.mLlNoAuth.visibility = View.VISIBLE
        }else{
            dataBinding.mLlNoAuth.visibility = View.GONE
        }

        // The listener is set again on every bind, so a recycled row calls back with its current
        // item rather than the one it showed before.
        dataBinding.mTvCheckList.setOnClickListener {
            mFunction.invoke(item)
        }
    }

}

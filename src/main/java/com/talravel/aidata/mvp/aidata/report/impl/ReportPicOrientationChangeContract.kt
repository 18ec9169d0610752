/*
 * MVP contract for the rotating report viewer. getUrlEntityData takes a targetPosition, and
 * onGetContentEntitySuc carries one, which lets the view tie each entity result to a page.
 * checkIsDownloading lets the view ask before starting another download.
 */
package com.talravel.aidata.mvp.aidata.report.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.report.model.ReportContentEntityBean

/**
 * 报告横竖屏查看：下载图片、识别页面中的品牌、商品等实体
 */
interface ReportPicOrientationChangeContract {
    interface View : BaseContract.BaseView {
        fun onGetContentEntitySuc(targetPosition: Int, bean: ReportContentEntityBean?)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun startDownload(urlList: ArrayList<String>)

        fun checkIsDownloading(): Boolean

        fun getUrlEntityData(targetPosition: Int, urlList: ArrayList<String>)
    }
}

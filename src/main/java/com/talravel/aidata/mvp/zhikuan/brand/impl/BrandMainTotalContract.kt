/*
 * Pairs three presenter requests with three view callbacks: getPictureList takes a brand and
 * platform id, getReportList and getBloggerList take a relateId, and the view has onGetPicListSuc,
 * onGetReportListSuc and onGetBloggerListSuc to match. Only success callbacks are declared, and
 * each result may be null.
 */
package com.talravel.aidata.mvp.zhikuan.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandRelatedBloggerBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

interface BrandMainTotalContract {
    interface View: BaseContract.BaseView {

        fun onGetPicListSuc(list: ArrayList<BasePictureBean>?)

        fun onGetReportListSuc(list: ArrayList<ReportModel>?)

        fun onGetBloggerListSuc(bean: BrandRelatedBloggerBean?)
    }

    interface Presenter<T> :BaseContract.BasePresenter<T> {
        fun getPictureList(brand:String,platformId:String)

        fun getReportList(relateId:String)

        fun getBloggerList(relateId:String)
    }
}

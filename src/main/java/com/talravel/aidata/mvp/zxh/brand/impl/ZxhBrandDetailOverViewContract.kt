/*
 * Pairs a brand overview view with its presenter, one request per section with a matching view
 * callback. getOverViewInfo takes a description and pairs with showOverViewInfo. The style, sale
 * trend, best notes, coop category and coop host requests each pair with a list callback, and all
 * take a type string.
 */
package com.talravel.aidata.mvp.zxh.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.zxh.brand.model.Daily
import com.talravel.aidata.mvp.zxh.brand.model.ZxhCoopAnalyzeBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean

interface ZxhBrandDetailOverViewContract {

    interface View : BaseContract.BaseView {

        fun onOverViewDataChanged()

        fun showOverViewInfo(dataList: MutableList<HostDataInfoBean>)

        fun onShowZxhStyle(list: MutableList<ZxhCoopAnalyzeBean>)

        /**
         * Besides the daily points, the view gets the type, a nullable total and a date
         * description for labelling the trend.
         */
        fun onShowTrendList(dailies: MutableList<Daily>, type: String, totalValue: String?, dateDesc: String)

        fun onShowBestNotes(list: MutableList<ZxhBaseNoteBean>)

        fun onShowCoopCategoryAnalyze(list: MutableList<ZxhCoopAnalyzeBean>)

        fun onShowCoopHostAnalyze(list: MutableList<ZxhCoopAnalyzeBean>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getOverViewInfo(desc: String)

        fun getZxhStyle(dateBean: DateBean, type: String)

        fun getZxhBrandSaleTrend(dateBean: DateBean, type: String)

        /**
         * Unlike the other requests, this one takes its date range as two strings rather than a
         * DateBean.
         */
        fun getZxhBestNotes(startDate: String, endDate: String, type: String)

        fun getZxhCoopCategoryAnalyze(dateBean: DateBean, type: String)

        fun getZxhCoopHostAnalyze(dateBean: DateBean, type: String)

    }
}

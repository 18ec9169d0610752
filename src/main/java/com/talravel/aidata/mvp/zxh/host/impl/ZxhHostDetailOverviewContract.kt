/*
 * Declares the host detail overview exchange: every presenter request takes a DateBean, three also
 * take a type string, and the data comes back through a matching view callback. Most callbacks
 * carry lists. The profile callback accepts null, onShowTrendNum delivers a single count string,
 * and onOverViewDataChanged carries no data at all.
 */
package com.talravel.aidata.mvp.zxh.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.zxh.brand.model.ZxhCoopAnalyzeBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDataTrendBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostSummaryBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhWordsDistributionBean

class ZxhHostDetailOverviewContract {
    interface View : BaseContract.BaseView{
        fun onGetDataProfile(bean: ZxhHostSummaryBean?)
        fun onShowTrendNum(num: String)
        fun onShowDataTrend(list: List<ZxhHostDataTrendBean>)
        fun onShowBestNotes(list: List<ZxhBaseNoteBean>)
        fun onGetHotWordSuc(list: List<ZxhWordsDistributionBean>)
        fun onShowCoopBrandAnalyze(list: List<ZxhCoopAnalyzeBean>)
        fun onShowCoopCategoryAnalyze(list: List<ZxhCoopAnalyzeBean>)
        fun onGetTopic(list: List<ZxhCoopAnalyzeBean>)
        fun onOverViewDataChanged()
    }

    interface Presenter<T: View> : BaseContract.BasePresenter<T>{
        fun getDataProfile(date: DateBean)
        fun getZxhDataTrend(date: DateBean, type: String)
        fun getZxhBestNotes(startDate: DateBean)
        fun getZxhHostDetailNoteKeywordDistribution(metricDate: DateBean)
        /**
         * Brand, category and topic results all arrive as ZxhCoopAnalyzeBean lists, so one
         * rendering path can serve all three.
         */
        fun getZxhCoopBrandAnalyze(date: DateBean, type: String)
        fun getZxhCoopCategoryAnalyze(date: DateBean, type: String)
        fun getTopic(date: DateBean)
    }
}

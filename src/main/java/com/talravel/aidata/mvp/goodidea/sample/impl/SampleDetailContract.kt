/*
 * Pairs a presenter that sends requests keyed by a sample id (refresh, delete, dynamic list,
 * status change) with a view that receives each result through a callback named for it; picture
 * download takes a list of URLs instead.
 */
package com.talravel.aidata.mvp.goodidea.sample.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean

import java.util.ArrayList

interface SampleDetailContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun reFreshData(sampleId: String)
        fun deleteSample(sampleId: String)
        fun downloadPicture(urlList: java.util.ArrayList<String>)
        fun getSampleDynamicList(id: String)
        fun updateSampleStatus(sampleId: String, op: Int)
    }

    interface View : BaseContract.BaseView {
        /**
         * The presenter passes null here when a refresh fails with any error code other than the
         * not-exist one.
         */
        fun onFreshDataSuc(bean: SamplePicInfoBean?)
        fun onDataNotExist()
        fun onDeleteSampleSuc()
        fun onGetSampleDynamicListSuc(result: ArrayList<CheckBlogCollectInfoBean>?)
        fun onUpdateSampleStatusSuccess()
    }
}

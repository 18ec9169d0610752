/*
 * Defines the view-presenter contract for sample results in inspiration search. The presenter
 * takes a keyword and loads pages. The view receives each page together with its start offset,
 * which lets it tell the first page apart from later ones.
 */
package com.talravel.aidata.mvp.goodidea.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean

/**
 * 灵感搜索中的样衣结果
 */
interface InspirationSearchSampleContract {
    interface View : BaseContract.BaseView {
        /**
         * start 为本页的偏移，0 为第一页；失败时 list 为 null
         */
        fun onGetSampleSuc(start: Int, list: ArrayList<SamplePicInfoBean>?)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun setKeyWords(keyWords: String)

        /**
         * isShowLoading 为 true 时从第一页加载，否则加载下一页
         */
        fun getSampleInfo(isShowLoading: Boolean)
    }
}

/*
 * Pairs a presenter that fetches a list for a keyword string with a view that receives the result
 * as KeywordsBean items.
 */
package com.talravel.aidata.mvp.aidata.piclib.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean

interface BaseSelectorListContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 获取列表
         */
        fun getDataList(keywords: String)
    }

    interface View : BaseContract.BaseView {

        /**
         * 获取列表成功
         */
        fun onGetDataListSuccess(resultList: List<KeywordsBean>)
    }
}

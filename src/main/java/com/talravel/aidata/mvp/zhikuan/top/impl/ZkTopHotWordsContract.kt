/*
 * Links a hot words view to a presenter that keeps gender, date and rank status as separate
 * settings and then loads the list.
 */
package com.talravel.aidata.mvp.zhikuan.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.top.model.XhsTopHotWordsBean
import java.util.ArrayList

interface ZkTopHotWordsContract {
    interface View : BaseContract.BaseView {
        /**
         * The list may be null, so the view must handle a null result.
         */
        fun onGetHotWordsList(start: Int, list: ArrayList<XhsTopHotWordsBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setGender(gender: String)
        fun setDate(date: Int)
        fun setRankStatus(rankStatus: Int)
        /**
         * getHotWordsList takes no filters itself; gender, date and rank status reach it only
         * through the three setters.
         */
        fun getHotWordsList(isShowLoading: Boolean)
    }
}

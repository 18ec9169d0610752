/*
 * Pairs a presenter that fetches brands by root category id and keyword with a view that receives
 * them as a mutable list of plain strings.
 */
package com.talravel.aidata.mvp.aidata.piclib.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface TaoBaoBrandListContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 获取品牌列表
         */
        fun getBrandList(rootCategoryId: String, keywords: String)
    }

    interface View : BaseContract.BaseView {

        /**
         * 获取品牌列表成功
         */
        fun onGetBrandListSuccess(resultList: MutableList<String>)
    }
}

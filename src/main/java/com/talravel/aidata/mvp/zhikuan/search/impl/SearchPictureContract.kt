/*
 * Extends the shared picture contract: the presenter gets a search-parameter setter, and the view
 * gets a data-count callback and a call that hides every loading state.
 */
package com.talravel.aidata.mvp.zhikuan.search.impl

import com.talravel.aidata.base.BasePictureContract

interface SearchPictureContract {
    interface View : BasePictureContract.View {
        fun onGetDataNum(data: String)
        fun hideAllLoading()
    }


    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun setSearchParams(keyWords: String?=null, rank: Int?=null, platformId: Int? = null)
    }
}

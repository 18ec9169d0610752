/*
 * The presenter stores a sort type and field through setSort, then loads goods lists. The view
 * receives each page number with a nullable list of HostGoodsModel.
 */
package com.talravel.aidata.mvp.tiktok.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel

interface TikTokBrandSubGoodsContract {
    interface View : BaseContract.BaseView {
        fun onGoodsDataSuc(pageNo: Int, list: MutableList<HostGoodsModel>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setSort(sortType: String, sortField: String)
        fun getGoodsList(showLoading: Boolean)
    }
}

/*
 * Declares an argument-less host goods-list request whose result list may be null, so the
 * presenter must already hold any filters it needs.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel

interface TikTokHostSellGoodsContract {
    interface View: BaseContract.BaseView {
        fun onGetGoodList(resultList: List<HostGoodsModel>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getGoodList()
    }
}

/*
 * Defines the presenter-view contract for a paged radar goods list. The presenter is given a shop
 * id and a type, then fetches goods from a start offset with a parameter map and a rank status.
 */
package com.talravel.aidata.mvp.aidata.radar.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.radar.model.RadarGoodsBean

interface RadarGoodsListContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getGoodsData(start: Int, paramMap: Map<String, Any>, rankStatus: String)

        fun initShopId(id: String)

        fun initType(type: String)

    }


    interface View : BaseContract.BaseView {

        /**
         * Both callbacks carry back the start value of the request, letting the view match a
         * result or failure to its page. errorDesc defaults to null.
         */
        fun onGetGoodsListError(start: Int, errorDesc: String? = null)

        fun onGetGoodsListSuccess(start: Int, resultList: List<RadarGoodsBean>?)


    }


}

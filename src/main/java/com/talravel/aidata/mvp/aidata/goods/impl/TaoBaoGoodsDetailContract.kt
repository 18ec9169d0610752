/*
 * Declares how a view receives related fabric items, and how a presenter fetches those fabrics or
 * reports recommended fabrics, each for a goods id.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.FabricBean

interface TaoBaoGoodsDetailContract {

    interface View : BaseContract.BaseView {
        fun onGetRelativeFabric(promotionFabrics: List<FabricBean>)
    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {

        fun getRelativeFabric(goodsId: String)

        fun reportRecommendFabrics(goodsId: String)
    }
}

/*
 * Defines both sides of a shop detail screen. One request fetches shop info by shop id, and the
 * other fetches a page of goods from a parameter map. Each result comes back through a success or
 * an error callback keyed by the shop id or the page number.
 */
package com.talravel.aidata.mvp.aidata.piclib.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean

interface TaobaoNewImageGalleryDetailContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * get shop info
         */
        fun getShopInfo(shopId: String)

        /**
         * 获取商品列表
         */
        fun getPictureShopGoodsPageData(params: HashMap<String, Any>)
    }

    interface View : BaseContract.BaseView {
        /**
         * get shop info success
         */
        fun onGetShopInfoSuccess(shopId: String, result: ShopInfoBean)

        /**
         * get shop info error
         */
        fun onGetShopInfoError(shopId: String, errorDesc: String? = null)

        /**
         * get goods success
         */
        fun onGetPictureShopGoodsPageSuccess(pageNo: Int, resultList: MutableList<HomeMainGoodsBean>?)

        /**
         * get goods list error
         */
        fun onGetPictureShopGoodsPageError(pageNo: Int, errorDesc: String? = null)
    }
}

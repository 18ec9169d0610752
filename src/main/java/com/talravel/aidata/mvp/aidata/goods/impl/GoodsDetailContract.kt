/*
 * MVP contract for the goods detail screen. The presenter fetches item detail, sale, price and
 * collect trends, properties, summary, SKU lists, shop info, change history, image boxes and
 * monitor counts. It also adds history entries and monitors or unmonitors goods and shops. The
 * View mirrors these with success callbacks and, for some calls, error callbacks. Most error
 * callbacks take a nullable description that defaults to null, and many success callbacks take
 * nullable data, so a view must handle both being absent.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.GoodItemInfoChangeBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsPropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSummaryBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean

interface GoodsDetailContract {

    interface View : BaseContract.BaseView {
        fun onGetGoodsDetailSuccess(data: GoodsDetailBean?)

        /**
         * errorDesc defaults to null, so a caller may report failure with no message.
         */
        fun onGetGoodsDetailError(error: String? = null)

        //获取动销趋势成功
        fun onGetTrendSuccess(data: List<GoodsTrendBean>?)

        //获取动销趋势失败显示
        fun onGetTrendError(errorDesc: String? = null)

        //监测页面描述信息
        fun onGetTrendTextSuc(maxPrice: String, minPrice: String, promotionMinPrice: String? = null)

        /**
         * The item id comes back together with the nullable property list.
         */
        fun onGoodsPropertyInfoSuc(itemId: String?, result: ArrayList<GoodsPropertyBean>?)

        fun onGoodsSummaryInfoSuc(result: GoodsSummaryBean?)

        /**
         * The success and error SKU callbacks both carry a type string, the same kind of value
         * getSkuList takes.
         */
        fun onGetSkuTrendSuccess(type: String, result: ArrayList<GoodsSkuTrendBean>?)

        fun onGetSkuTrendError(type: String, errorDesc: String? = null)

        fun onGetInfoSuccess(result: ShopInfoBean)

        //监测的商品数量
        fun onNumSuc(result: Int?)

        //监测的店铺数量
        fun onShopNumSuc(result: Int?)

        //添加监测成功
        fun collectSuccess()

        //添加监测失败
        fun collectError(errorDesc: String? = null)

        //取消监测成功
        fun cancelCollectSuccess()

        //取消监测失败
        fun cancelCollectError(errorDesc: String? = null)

        fun onGetGoodsChangeInfoSuccess(result: ArrayList<GoodItemInfoChangeBean>?)

        /**
         * Returns the url and rootCategoryId beside the box list; they are the same pair of values
         * getBox takes.
         */
        fun onBoxSuc(result: ArrayList<ImgBoxBean>?, url: String, rootCategoryId: String?)

        /**
         * A single callback reports the outcome through isSuccess, and failures with a message use
         * onFollowShopError.
         */
        fun onFollowShopSuccess(isSuccess: Boolean)

        fun onFollowShopError(errorDesc: String?)

        /**
         * customerCount is a non-null Int.
         */
        fun showFindItem(customerCount: Int)

    }

    interface Presenter<V> : BaseContract.BasePresenter<V> {
        fun getGoodsInfo(itemId: String)
        fun addNewHistory(entityId: String, platformId: String)
        /**
         * isSaleAmount is nullable and defaults to false, so callers may leave it out.
         */
        fun getGoodsSaleTrend(trendParams: HashMap<String, String>,isSaleAmount: Boolean? = false)
        fun getGoodsPriceTrend(trendParams: HashMap<String, String>)
        fun getGoodsCollectTrend(trendParams: HashMap<String, String>)
        fun getGoodsPropertyInfo(itemId: String?)
        fun getGoodsSummary(itemId: String?)
        fun getSkuList(mItemId: String, type: String)
        fun getShopInfo(shopId: String)
        // 获取监测按钮数量
        fun initTeamMonitorNumber(mShopId: String)

        // 刷新监测按钮数量
        fun updateListSelectionStatus(selectionIds: ArrayList<String>, itemId: String)


        fun getItemChangeInfoList(itemId: String?)

        fun getBox(url: String, rootCategoryId: String?)


        /**
         * Takes no arguments, unlike the other monitor calls here.
         */
        fun getTeamGoodsMonitors()

        /**
         * 取消监测商品，结果回到cancelCollectSuccess / cancelCollectError
         */
        fun cancelCollect(itemId: String)

        /**
         * 监测或取消监测店铺，结果回到onFollowShopSuccess(isFollow) / onFollowShopError
         */
        fun followFindShop(shopId: String, isFollow: Boolean)
    }
}

/*
 * Declares the view and presenter interfaces for adding items and pictures into an inspiration
 * collection. The presenter's methods start requests such as checking whether an item is already
 * collected, loading SKU, goods and category data, paging the inspiration list, adding to a
 * collection and batch-updating images. The View's methods receive the success or failure results.
 * Both extend the shared BaseContract types, and the presenter is tied to a View subtype through
 * its type parameter.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.search.model.BaseSkuBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationCollectUserBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhaleCategoryBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

interface AddIntoInspirationContract {

    interface View : BaseContract.BaseView {
        //切换灵感集合
        fun onChangeFail()

        /**
         * Carries the affected id and whether the change was an add, so one callback reports both
         * directions.
         */
        fun onChangeSuc(id: String, isAdd: Boolean)

        fun onGetSkuError()
        fun onGetSkuSuc(bean: BaseSkuBean?)
        fun onGetSkuAgain(bean: BaseSkuBean?)

        fun onGetWhaleError()
        fun onGetWhaleSuc(list: MutableList<WhaleCategoryBean>?)

        /**
         * start and noMore carry the paging position and the end-of-list state for the page
         * delivered.
         */
        fun onAddInspirationListResult(
            list: MutableList<InspirationBean>?,
            start: Int,
            noMore: Boolean,
        )

        fun onGetQuickInspiration(bean: InspirationDetailBean?)

        fun onGetUserSuc(list: MutableList<InspirationCollectUserBean>?)

        fun onGetPicStatusSuc()

        fun onGetGoodsDetailSuccess(data: GoodsDetailBean?)
        /**
         * error defaults to null, so a failure can be reported without a message.
         */
        fun onGetGoodsDetailError(error: String? = null)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        //判断是否已加集，传单个ID
        fun getJudgeShelves(itemId: String, isBuyPick: Boolean)

        fun getSamePicInfo(itemId: String)
        fun getGoodsInfo(itemId: String)

        fun getItemSku(itemId: String)

        //获取类目
        fun getWhaleCategory()

        fun getInspirationList(keyWords: String, start: Int)
        //快捷获取集合信息

        fun getQuickInspiration()

        //加集
        fun addToInspiration(
            blogId: List<AddIntoInspirationBlogBean>,
            inspirationId: String,
            bean: WhalePickBean,
            isChooseHelper: Boolean? = false,
            inspirationSubId: String,
        )

        /**
         * This is the same as the overload above without the WhalePickBean. In both overloads,
         * implementations cannot redeclare the isChooseHelper default. Because inspirationSubId
         * follows it and has no default, a caller that skips isChooseHelper must pass
         * inspirationSubId by name.
         */
        fun addToInspiration(
            blogId: List<AddIntoInspirationBlogBean>,
            inspirationId: String,
            isChooseHelper: Boolean? = false,
            inspirationSubId: String,
        )

        //设置状态
        fun BatchImg(
            isSelectAll: Boolean,
            inspirationId: String,
            idList: List<String>,
            operateType: Int,
            inspirationSubId: String,
        )

    }
}

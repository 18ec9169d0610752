/*
 * Pairs a presenter of request methods with a view of result callbacks. The presenter extends
 * BaseContract.BasePresenter with the same type parameter T, and the view extends
 * BaseContract.BaseView.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.search.model.BaseSkuBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationCollectUserBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhaleCategoryBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean

interface AddIntoInspirationContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getInspirationList(blogId: String?, start: Int)
        fun getGoodsInfo(itemId:String)
        fun getItemSku(itemId: String)
        /**
         * A call with only blogId and inspirationId, or with a Boolean third argument, resolves to
         * this overload rather than the next. A literal null third argument matches both overloads
         * and fails to compile. Implementations inherit the false default and cannot restate it.
         */
        fun addToInspiration(blogId: List<String>?, inspirationId: String?, isChooseHelper: Boolean? = false)
        fun addToInspiration(blogId: List<String>?, inspirationId: String?, bean: WhalePickBean?, isChooseHelper: Boolean? = false)
        fun getSamePicInfo(itemId: String)
        fun BatchImg(isSelectAll: Boolean,inspirationId: String, idList: ArrayList<String>, operateType: Int)
        fun getWhaleCategory()
    }

    interface View : BaseContract.BaseView {
        fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean)
        fun onGetSkuSuc(bean: BaseSkuBean?)
        fun onGetSkuError()
        fun onChangeSuc(id: String, isAdd: Boolean)
        fun onGetGoodsDetailSuccess(data: GoodsDetailBean?)
        /**
         * Callers may omit the message, which then defaults to null.
         */
        fun onGetGoodsDetailError(error: String? = null)
        fun onGetUserSuc(list: List<InspirationCollectUserBean>?)
        fun onGetWhaleSuc(list: List<WhaleCategoryBean>?)
        fun onGetWhaleError()
    }
}

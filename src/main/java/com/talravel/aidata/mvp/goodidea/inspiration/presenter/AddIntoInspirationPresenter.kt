/*
 * Backs the add-to-inspiration screen. Each method sends one request through RetrofitHelper with
 * rxSchedulerHelper, registers it with addSubscribe and reports the result to the view.
 * getJudgeShelves checks whether the picture is still available; for a purchase pick it next loads
 * the team's earlier purchase records. Both addToInspiration overloads end in addBlogs, and
 * BatchImg sends a separate operation request. Target lists come from getInspirationList in pages
 * of 20. The three source fields must be set on the presenter before collecting so that they are
 * included in the request body.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.search.model.BaseSkuBean
import com.talravel.aidata.mvp.goodidea.inspiration.impl.AddIntoInspirationContract
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationCollectUserBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhaleCategoryBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * 采集（加入灵感集）：采集到灵感集或子灵感集，采购时带上采购信息；
 * 灵感集列表、快捷采集灵感集、商品 SKU、采购类目、同款采购记录
 */
class AddIntoInspirationPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<AddIntoInspirationContract.View>(), AddIntoInspirationContract.Presenter<AddIntoInspirationContract.View> {

    /**
     * Page size for inspiration lists; a page shorter than this tells the view that no further
     * pages remain.
     */
    private val mPageSize = 20

    /**
     * Set by the screen from its intent when the pictures come from a shared inspiration link or
     * from another inspiration (and sub-inspiration); sent along with the collect so the server
     * can check access to the source. Empty when not given.
     */
    var mShareUrl = ""
    var mSourceInspirationId = ""
    var mSourceSubInspirationId = ""

    /**
     * 先确认图片没有被下架，再继续采集；采购时先查团队内的同款采购记录
     */
    override fun getJudgeShelves(itemId: String, isBuyPick: Boolean) {
        addSubscribe(mRetrofit.getJudgeShelves(itemId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Boolean>) {
                    // The order of these branches matters. A failed request shows the server
                    // error. A true result means the picture is off the shelf and stops the flow.
                    // Only after that does the purchase flag choose the next step. For example,
                    // success with result false and isBuyPick true continues to getSamePicInfo,
                    // while isBuyPick false calls onGetPicStatusSuc.
                    when {
                        mData.success != true -> mView?.showError(mData.errorDesc)
                        mData.result == true -> mView?.showError("该内容已下架，无法采集")
                        isBuyPick -> getSamePicInfo(itemId)
                        else -> mView?.onGetPicStatusSuc()
                    }
                }
            }))
    }

    /**
     * On failure the server description is shown as a toast and the view gets no callback.
     */
    override fun getSamePicInfo(itemId: String) {
        addSubscribe(mRetrofit.getSamePicInfo(itemId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<InspirationCollectUserBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<InspirationCollectUserBean>) {
                    if (mData.success == true) {
                        mView?.onGetUserSuc(mData.result)
                    } else {
                        ToastUtils.showToast(mData.errorDesc ?: "")
                    }
                }
            }))
    }

    override fun getGoodsInfo(itemId: String) {
        addSubscribe(mRetrofit.getGoodsInfo(itemId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<GoodsDetailBean>>(mView) {
                override fun onSuccess(mData: BaseResponse<GoodsDetailBean>) {
                    if (mData.success == true) {
                        mView?.onGetGoodsDetailSuccess(mData.result)
                    } else {
                        mView?.onGetGoodsDetailError(mData.errorDesc)
                    }
                }

                // super runs first so the base error handling still happens, then the view is told
                // with no message.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetGoodsDetailError()
                }
            }))
    }

    override fun getItemSku(itemId: String) {
        addSubscribe(mRetrofit.getItemSku(itemId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BaseSkuBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BaseSkuBean>) {
                    if (mData.success == true) {
                        mView?.onGetSkuSuc(mData.result)
                    } else {
                        mView?.onGetSkuError()
                    }
                }
            }))
    }

    override fun getWhaleCategory() {
        addSubscribe(mRetrofit.getWhaleCategory()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<WhaleCategoryBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<WhaleCategoryBean>) {
                    if (mData.success == true) {
                        mView?.onGetWhaleSuc(mData.result)
                    } else {
                        mView?.onGetWhaleError()
                    }
                }
            }))
    }

    /**
     * 关键词为空时为全部灵感集，否则按名称搜索
     */
    override fun getInspirationList(keyWords: String, start: Int) {
        // Both calls pass the same fixed leading arguments; a keyword made only of spaces counts
        // as blank and loads the full list.
        val request = if (keyWords.isBlank()) {
            mRetrofit.getInspirationList("3", "-3", "", start, mPageSize)
        } else {
            mRetrofit.searchInspiration("3", "-3", keyWords, start, mPageSize)
        }
        addSubscribe(request
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(mView, start == 0) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                    // An unsuccessful page still reaches the view after the error is shown; its
                    // list is usually null, which makes it count as the last page.
                    if (mData.success != true) {
                        mView?.showError(mData.errorDesc)
                    }
                    val list = mData.result?.resultList
                    // The last argument is true when the page is null, empty or short. With 20 per
                    // page, 13 items means no more pages, while exactly 20 means another page may
                    // exist.
                    mView?.onAddInspirationListResult(list, start, list.isNullOrEmpty() || list.size < mPageSize)
                }
            }))
    }

    override fun getQuickInspiration() {
        addSubscribe(mRetrofit.getQuickInspiration()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<InspirationDetailBean>>(mView) {
                override fun onSuccess(mData: BaseResponse<InspirationDetailBean>) {
                    // When the response is unsuccessful or empty, the view receives nothing.
                    val result = mData.result
                    if (mData.success == true && result != null) {
                        mView?.onGetQuickInspiration(result)
                    }
                }
            }))
    }

    override fun addToInspiration(
        blogId: List<AddIntoInspirationBlogBean>,
        inspirationId: String,
        bean: WhalePickBean,
        isChooseHelper: Boolean?,
        inspirationSubId: String,
    ) {
        // Both overloads funnel into addBlogs; only this one passes purchase info.
        addBlogs(blogId, inspirationId, inspirationSubId, bean)
    }

    override fun addToInspiration(
        blogId: List<AddIntoInspirationBlogBean>,
        inspirationId: String,
        isChooseHelper: Boolean?,
        inspirationSubId: String,
    ) {
        addBlogs(blogId, inspirationId, inspirationSubId, null)
    }

    /**
     * 选了子灵感集时采集到子灵感集；采购时带上采购信息（insPurchaseItemParam）
     */
    private fun addBlogs(
        blogList: List<AddIntoInspirationBlogBean>,
        inspirationId: String,
        inspirationSubId: String,
        whalePickBean: WhalePickBean?
    ) {
        // A sub-inspiration id takes precedence when given: ("A", "") targets A, and ("A", "B")
        // targets B.
        val targetId = inspirationSubId.ifEmpty { inspirationId }
        // Optional keys are added only when set, so empty source fields are left out of the JSON
        // instead of being sent as empty strings.
        val map = HashMap<String, Any?>()
        map["blogList"] = blogList
        map["inspirationId"] = targetId
        if (whalePickBean != null) {
            map["insPurchaseItemParam"] = whalePickBean
        }
        if (mShareUrl.isNotEmpty()) map["shareUrl"] = mShareUrl
        if (mSourceInspirationId.isNotEmpty()) map["sourceInspirationId"] = mSourceInspirationId
        if (mSourceSubInspirationId.isNotEmpty()) map["sourceSubInspirationId"] = mSourceSubInspirationId
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        addSubscribe(mRetrofit.addIntoInspirationV2(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<InspirationDetailBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<InspirationDetailBean>) {
                    if (mData.success == true) {
                        // The view is given the parent inspirationId, not targetId.
                        mView?.onChangeSuc(inspirationId, true)
                    } else {
                        mView?.showError(mData.errorDesc)
                        mView?.onChangeFail()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onChangeFail()
                }
            }))
    }

    /**
     * 批量采集：全选时 idList 为排除的图片，否则为选中的图片
     */
    override fun BatchImg(
        isSelectAll: Boolean,
        inspirationId: String,
        idList: List<String>,
        operateType: Int,
        inspirationSubId: String,
    ) {
        // Unlike addBlogs, both ids are sent: the parent as inspirationId and the chosen
        // sub-inspiration, if any, as targetInspirationId.
        val targetId = inspirationSubId.ifEmpty { inspirationId }
        val map = HashMap<String, Any>()
        map["operationTargetType"] = 1
        map["operationType"] = operateType
        map["inspirationId"] = inspirationId
        map["targetInspirationId"] = targetId
        // Only one id list is sent. With select-all on, idList ["x"] means every picture except x;
        // with it off, it means only x.
        if (isSelectAll) {
            map["exceptBlogIdList"] = idList
        } else {
            map["blogIdList"] = idList
        }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        addSubscribe(mRetrofit.operateImg(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        mView?.onChangeSuc(inspirationId, true)
                    } else {
                        // Failure shows a toast and does not notify the view, unlike addBlogs,
                        // which also calls onChangeFail.
                        ToastUtils.showToast(mData.errorDesc ?: "")
                    }
                }
            }))
    }
}

/*
 * Builds and sends paged goods-list requests from filter state kept in public fields and in the
 * shared request map mMap, and reports each result to the view with the page number that request
 * used. mTitle picks the endpoint: "精选" goes to the recommend call with a fixed sort, and every
 * other title goes to the general list call, sorted by the mOtherSort label. Callers set the
 * fields first and then call getGoodsData. mMap lives across calls, so each call only overwrites
 * or removes the keys it touches. The class also loads categories (from a cache, or fetched and
 * given a leading catch-all entry) and category properties from two endpoints, and posts view
 * history.
 */
package com.talravel.aidata.mvp.aidata.selection.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.selection.impl.TaoBaoNewProductContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ext.toString

import javax.inject.Inject

class TaoBaoNewProductPresenter @Inject constructor(val mRetrofit: RetrofitHelper)
    : RxPresenter<TaoBaoNewProductContract.View>(), TaoBaoNewProductContract.Presenter<TaoBaoNewProductContract.View> {

    //风格
    var mSelectStyleList: ArrayList<String>? = null
    /**
     * Sort label read by setSortField; a label it does not list leaves mSortField as it was.
     */
    var mOtherSort: String = ""
    /**
     * When blank, getGoodsData falls back to the current "taobao" category from CategoryUtils and
     * stops with an error if that is empty too.
     */
    var mRootCategoryId: String = ""
    var mCategoryId: String = ""
    /**
     * JSON body shared by every goods request. Keys such as propertyList, startDate, endDate and
     * onlyFirstNewFlag are read here but never set in this class, so whoever fills the map
     * supplies them.
     */
    var mMap = HashMap<String, Any>()
    /**
     * Paging cursor sent only by the recommend request, which uses it once and then clears it.
     */
    var mLastItemId: String = ""
    /**
     * Page counter: reset to 1 on a fresh load, advanced on load-more, and stepped back when a
     * later page fails.
     */
    private var mPageNo = 1
    var mSortField = ""
    var mSortType = ""
    var mTitle = ""
    var startDate = DateUtils.getYesterdayDate()
    var endDate = DateUtils.getYesterdayDate()
    var mMinPrice = ""
    var mMaxPrice = ""
    /**
     * Sent as saleStartDate/saleEndDate; left blank, they are removed by the blank-string filter
     * before sending.
     */
    var mPublishStartDate: String = ""
    var mPublishEndDate: String = ""

    /**
     * isShowLoading also means "start from page 1". For example, a call with true requests page 1
     * and a following call with false requests page 2.
     */
    override fun getGoodsData(isShowLoading: Boolean, isSwaping: Boolean?) {
        if (isShowLoading) {
            mPageNo = 1
            mLastItemId = ""
            // Dropping the old cursor keeps a fresh load from continuing where an earlier
            // recommend request stopped.
            mMap.remove("lastItemId")
        } else {
            mPageNo += 1
        }
        mMap["limit"] = 6000
        // Runs first because it writes minPrice/maxPrice, which the "精选" branch below must be able
        // to remove again.
        changeMap()
        //风格
        val propertyList = mMap["propertyList"] as? ArrayList<PropertyModel> ?: arrayListOf()
        val styleIndex = propertyList.indexOfFirst {
            it.name == "风格"
        }
        // Only the first "风格" entry is replaced by one built from mSelectStyleList.toString(",");
        // with no styles selected, the style entry is simply dropped.
        if (styleIndex != -1) {
            propertyList.removeAt(styleIndex)
        }
        if (!mSelectStyleList.isNullOrEmpty()) {
            propertyList.add(PropertyModel("风格", mSelectStyleList!!.toString(",")))
        }
        // An empty list is removed rather than sent.
        if (propertyList.isNotEmpty()) {
            mMap["propertyList"] = propertyList
        } else {
            mMap.remove("propertyList")
        }

        // Swiping keeps the page-1 reset done above and only hides the loading indicator, because
        // the paging branch has already used the original value.
        var isShowLoading = isShowLoading
        if (isSwaping == true) {
            isShowLoading = false
        }
        if (mRootCategoryId.isNotBlank()) {
            mMap["rootCategoryId"] = mRootCategoryId
        } else {
            val currentCategoryId = CategoryUtils.getCurrentCategoryId("taobao")
            if (currentCategoryId.isNotEmpty()) {
                mMap["rootCategoryId"] = currentCategoryId
            } else {
                // No request is made; the view gets an error for page 1 with no message.
                mView?.onGetGoodsListError(1,null)
                return
            }
        }
        // The key is always present. With no category it holds an empty list, which the
        // blank-string filter does not remove.
        if (mCategoryId.isNotBlank()) {
            mMap["categoryIdList"] = listOf(mCategoryId)
        } else {
            mMap["categoryIdList"] = listOf<String>()
        }
        mMap["saleTypeStatus"] = "1"
        // The recent-sale window is set to yesterday on every call.
        mMap["nearlySaleStartDate"] = DateUtils.getYesterdayDate()
        mMap["nearlySaleEndDate"] = DateUtils.getYesterdayDate()
        mMap["saleStartDate"] = mPublishStartDate
        mMap["saleEndDate"] = mPublishEndDate
        // Every title other than "精选" sets its flag (an unlisted title becomes a shop-style
        // filter) and then sorts by mOtherSort through setSortField.
        when (mTitle) {
            "精选" -> {
                mSortField = "score"
                mSortType = "desc"
                // The recommend request is sent without date or price bounds. changeMap puts the
                // prices back on the next call.
                mMap.remove("startDate")
                mMap.remove("endDate")
                mMap.remove("minPrice")
                mMap.remove("maxPrice")
                mMap["minPrice"]
                mMap["maxPrice"]
                // Matches only the String "1"; an Int 1 stored under this key would not match.
                if (mMap["onlyFirstNewFlag"] == "1") {
                    mMap["saleStartDate"] = DateUtils.getYesterdayDate()
                    mMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    mMap.remove("nearlySaleStartDate")
                    mMap.remove("nearlySaleEndDate")
                }
                getGoodsNewsRecommend(isShowLoading)
                return
            }
            "抖音新品" -> {
                mMap["dyFlag"] = 1
            }
            "昨日上新" -> {

            }
            "当季新品" -> {
                mMap["newItemFilter"] = 1
            }
            "历史新品" -> {
                mMap["withdrawTimeEnd"] = DateUtils.getMonth(-3, -1)
            }
            else->{
                mMap["selectedShopFilter"] = 1
                mMap["shopStyleList"] = arrayListOf(mTitle)
            }
        }
        setSortField()
        getGoodsAll(isShowLoading)
    }

    private fun setSortField() {
        // The type is reset first so that only "价格升序" ends up "asc". For example, "价格升序" gives
        // cPrice/asc, and a later "销量" gives totalSaleVolume/desc.
        mSortType = "desc"
        when (mOtherSort) {
            "上新30日收藏最多" -> {
                mSortField = "firstMonthCollect"
            }
            "上新30日销量最多" -> {
                mSortField = "firstMonthSalesVolume"
            }
            "上新7日收藏最多" -> {
                mSortField = "firstWeekCollect"
            }
            "上新7日销量最多" -> {
                mSortField = "sale7day"
            }
            "推荐" -> {
                mSortField = "favorNum"
            }
            "销量" -> {
                mSortField = "totalSaleVolume"
            }
            "销售额" -> {
                mSortField = "totalSaleAmount"
            }
            "收藏量" -> {
                mSortField = "collect"
            }
            "价格升序" -> {
                mSortField = "cPrice"
                mSortType = "asc"
            }
            "价格降序" -> {
                mSortField = "cPrice"
            }
            "上新14日收藏最多" -> {
                mSortField = "first14dayCollect"
            }
            "上新14日销量最多" -> {
                mSortField = "first14daySalesVolume"
            }
        }
    }

    //获取首页新款推荐
    private fun getGoodsNewsRecommend(isShowLoading: Boolean) {
        // Captured so both callbacks report this request's page even if mPageNo changes before the
        // response arrives.
        val pageNo = mPageNo
        mMap["pageNo"] = mPageNo
        mMap["pageSize"] = 20
        mMap["sortField"] = mSortField
        mMap["sortType"] = mSortType
        if (mLastItemId != "") {
            // Sent once: clearing the field means a later call sends the stale key only if mMap
            // still holds it.
            mMap["lastItemId"] = mLastItemId
            mLastItemId = ""
        }
        mMap.remove("type")
        mMap.remove("IS_SHOW_CATEGORY")
        // A Boolean survives the blank filter and stays in mMap for later general-list requests.
        mMap["autoReadRecommend"] = false
        // Drops only blank String values. For example, minPrice "" is removed, while pageSize 20
        // and an empty categoryIdList are kept.
        val map = mMap.filter {
            (it.value !is String)  || (it.value as String).isNotBlank()
        }
        addSubscribe(
                mRetrofit.getGoodsNewsRecommend(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
                            override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                                if (mData.success == true) {
                                    // The page number is the one taken when the request was made.
                                    mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                                } else {
                                    mView?.onGetGoodsListError(pageNo, mData.errorDesc)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                // Steps back only if no newer request has moved mPageNo. For
                                // example, a failed page 3 with mPageNo still 3 sets it to 2, so
                                // the next load-more asks for page 3 again. A fresh load that
                                // already reset it to 1 is left alone.
                                if (pageNo > 1 && mPageNo == pageNo) mPageNo = pageNo - 1
                                mView?.onGetGoodsListError(pageNo)
                            }
                        })
        )
    }

    private fun getGoodsAll(isShowLoading: Boolean) {
        // Same capture and rollback rules as the recommend request, but the body also carries the
        // flags and sort set for the chosen title.
        val pageNo = mPageNo
        mMap["pageNo"] = mPageNo
        mMap["pageSize"] = 20
        mMap["sortField"] = mSortField
        mMap["sortType"] = mSortType
        val map = mMap.filter {
            (it.value !is String)  || (it.value as String).isNotBlank()
        }
        addSubscribe(
                mRetrofit.getGoodsAll(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)), getConfigHeaders())
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
                            override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                                if (mData.success == true) {
                                    mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                                } else {
                                    mView?.onGetGoodsListError(pageNo, mData.errorDesc)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                if (pageNo > 1 && mPageNo == pageNo) mPageNo = pageNo - 1
                                mView?.onGetGoodsListError(pageNo)
                            }
                        })
        )
    }

    /**
     * Clears the hot-sell keys and writes the current price bounds, which the filter drops later
     * if blank. startDate/endDate are copied back from mMap and must be non-null Strings, or the
     * cast throws.
     */
    private fun changeMap() {
        val hotSellMonthsTemp = arrayListOf<String>()
        mMap.remove("hotSellTime")
        mMap.remove("hotSellType")
        mMap.remove("Sell_type")
        mMap["minPrice"] = mMinPrice
        mMap["maxPrice"] = mMaxPrice
        if (mMap.containsKey("startDate")) {
            startDate = mMap["startDate"] as String
        }
        if (mMap.containsKey("endDate")) {
            endDate = mMap["endDate"] as String
        }
    }

    //获取分类
    override fun getCategoryData() {
        // A non-empty cache is handed over as it is, with no request and no catch-all entry added
        // here.
        if(CategoryUtils.mTaobaoCategory.isNotEmpty()){
            mView?.onGetCategoryDataSuccess(CategoryUtils.mTaobaoCategory)
            return
        }
        addSubscribe(
                mRetrofit.getCategoryList()
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView, true) {
                            override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                                if (mData.success == true) {
                                    mView?.onGetCategoryDataSuccess(initCategoryData(mData.result))
                                }
                            }
                        })
        )
    }

    /**
     * Edits the beans in place. Each group with a second list gets a new first entry with an empty
     * first argument, named by rootCategoryShortName, else name, else "不限". A null result gives an
     * empty list.
     */
    private fun initCategoryData(result: ArrayList<CategoryBean>?): ArrayList<CategoryBean> {
        result?.forEach { bean ->
            val second = bean.second ?: return@forEach
            val first = bean.first
            val name = first?.rootCategoryShortName ?: first?.name ?: "不限"
            second.add(0, CategoryBean.Second("", name))
        }
        return result ?: arrayListOf()
    }

    //获取类目属性
    private fun getProperty(categoryId: String) {
        addSubscribe(
                mRetrofit.getProperty(categoryId)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<PropertyBean>>>(mView) {
                            override fun onSuccess(mData: BaseResponse<ArrayList<PropertyBean>>) {
                                if (mData.success == true) {
                                    // Stores the result as JSON in the shared map keyed by
                                    // categoryId; this method does not read that map.
                                    GoodsBaseFilterPresenter.mPropertyMap[categoryId] = GsonUtil.mGson.toJson(mData.result)
                                    mView?.onGetPropertyDataSuccess(mData.result)
                                } else {
                                    mView?.onGetPropertyDataError(mData.errorDesc)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                mView?.onGetPropertyDataError(null)

                            }
                        })
        )
    }

    /**
     * Sends entrance "4" and either the root id or the category ids, never both.
     */
    private fun getPropertyV2(rootCategoryId: String, categoryIdList: String) {
        val map = hashMapOf<String, String>()
        map["entrance"] = "4"
        if (categoryIdList.isEmpty()) {
            map["rootCategoryIdList"] = rootCategoryId
        } else {
            map["categoryIdList"] = categoryIdList
        }
        addSubscribe(
                mRetrofit.getPropertyList(map)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<PropertyBean>>>(mView) {
                            override fun onSuccess(mData: BaseResponse<ArrayList<PropertyBean>>) {
                                if (mData.success == true) {
                                    mView?.onGetPropertyDataSuccess(mData.result)
                                } else {
                                    mView?.onGetPropertyDataError(mData.errorDesc)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                mView?.onGetPropertyDataError(null)

                            }
                        })
        )
    }


    //获取类目属性
    override fun getProperty(rootCategoryId: String, categoryId: String) {
        // A chosen category uses the per-category call. With only a root, roots missing from the
        // supported list get an empty property list and no request is made.
        if (categoryId.isNotBlank()) {
            getProperty(categoryId)
        } else {
            if (!CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootCategoryId)) {
                mView?.onGetPropertyDataSuccess(listOf())
                return
            }
            getPropertyV2(rootCategoryId, categoryId)
        }
    }

    /**
     * Fire-and-forget: no loading shown and the response body unused; errors fall to
     * BaseSubscriber's default handling.
     */
    override fun sendViewHistory(itemIdList: String, type: String) {
        addSubscribe(
                mRetrofit.sendRecommendReadList(type, itemIdList)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, false) {
                            override fun onSuccess(mData: BaseResponse<Any>) {

                            }
                        })
        )
    }
}

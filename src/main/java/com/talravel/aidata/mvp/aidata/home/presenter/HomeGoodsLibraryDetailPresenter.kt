/*
 * Builds a JSON filter body for a paged goods list and sends it to one of four list endpoints,
 * passing each page back to the view. The body comes from the UI filter map plus the label type,
 * title and style fields. getGoodsData is the entry point: it moves the page counter, converts the
 * UI filters through changeMap, then chooses a request helper by mType and mTitle. Each helper
 * writes paging and sort keys into the same mMap, serializes it with Gson and subscribes, so keys
 * written in one call stay in the map for the next unless something removes them. mType must be
 * set through initType, along with the title, style and filters, before getGoodsData is called.
 */
package com.talravel.aidata.mvp.aidata.home.presenter


import com.google.gson.reflect.TypeToken
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.home.impl.HomeGoodsLibraryDetailContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import java.lang.reflect.Type

import javax.inject.Inject


class HomeGoodsLibraryDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<HomeGoodsLibraryDetailContract.View>(), HomeGoodsLibraryDetailContract.Presenter<HomeGoodsLibraryDetailContract.View> {
    //排序字段
    var mSortField: String = ""

    //排序方式
    var mSortType: String = ""

    //标签类型
    var mType: String = ""

    //标签店铺类型
    var mStyle: String = ""

    //标签的标题
    var mTitle: String = ""

    //开始时间
    var startDate: String = DateUtils.getYesterdayDate()

    //结束时间
    var endDate: String = DateUtils.getYesterdayDate()

    //店铺Id
    var mShopId: String = ""

    //类目id
    var mRootCategoryId: String = ""

    //类目id
    var mCategoryId: String = ""

    /**
     * Page counter shared by all four request paths. Only getGoodsData and restorePage change it,
     * and restorePage never lowers it below 1.
     */
    private var mPageNo: Int = 1

    //map的参数,指向过去的ui筛选的map
    var mMap: HashMap<String, Any> = hashMapOf()

    /**
     * desc:根据标签类型和标题组装参数并请求商品列表
     */

    override fun getGoodsData(isShowLoading: Boolean, isSwaping: Boolean?) {
        // A reload or first load starts again at page 1; any other call asks for the next page.
        // The callbacks below use the page number captured when the request is sent.
        if (isShowLoading) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        // Written on every call so that a 3000 cap from an earlier hot request does not carry into
        // other label types. The hot branch may lower it again.
        mMap["limit"] = 6000
        //把ui筛选的条件转化
        changeMap()
        // The loading indicator follows isShowLoading unless isSwaping is true. A null isSwaping
        // counts as false.
        var isLoading = isShowLoading
        //标记下拉刷新页面为交换页面，此页面不需要加载框
        if (isSwaping == true) {
            isLoading = false
        }

        //设置一级分类id
        if (mRootCategoryId.isNotBlank()) {
            // Only non-blank ids are written. A blank id leaves any value stored by an earlier
            // call in mMap.
            mMap["rootCategoryId"] = mRootCategoryId
        }
        //设置二级分类id
        if (mCategoryId.isNotBlank()) {
            mMap["categoryId"] = mCategoryId
        }
        //判断标签的类型给出选择不同的网络请求
        when (mType) {
            "活动" -> {
                //把活动名称传入
                mMap["originActivityName"] = mTitle
                //把结束时间传入
                mMap["endDate"] = endDate
                //把开始时间传入
                mMap["startDate"] = startDate

                // Activity labels use the hot endpoint, with the activity name and the field dates
                // as filters.
                getGoodsHot(isLoading)
            }
            "热销" -> {
                //如果是非vip就限制3000条
                if (!checkHasAuth()) {
                    mMap["limit"] = 3000
                }
                // Both dates default to yesterday only when neither key is present. If just one is
                // present, the other stays absent.
                if (!mMap.containsKey("startDate") && !mMap.containsKey("endDate")) {
                    mMap["startDate"] = DateUtils.getYesterdayDate()
                    mMap["endDate"] = DateUtils.getYesterdayDate()
                }
                //如果标签的标题包括在这里面
                when (mTitle) {
                    //            可能标题中包括这些元素
                    "全部" -> {
                    }
                    "品牌热销" -> {
                        mMap["minAddPurseNum"] = "1"
                        // Brand-hot goes to the all-goods endpoint instead of the hot one. The
                        // return keeps getGoodsHot below from also running.
                        getGoodsAll(isLoading)
                        return
                    }
                    "原创热销" -> {
                        val listOf = arrayListOf<String>().apply {
                            add("原创店")
                        }
                        // Replaces any shopLabelList built from shopLabel in changeMap with this
                        // single label.
                        mMap["shopLabelList"] = listOf
                    }
                    "小众店铺热销" -> {
                        mMap["smallShopFilter"] = "1"
                    }
                    "首发热销" -> {
                        mMap["firstDayVolumeSortFilter"] = "1"
                        // Each date is copied only when it is present in the map.
                        mMap["startDate"]?.let { mMap["saleStartDate"] = it }
                        mMap["endDate"]?.let { mMap["saleStartEnd"] = it }
                    }
                    "经典款" -> {
                        mMap["classicFilter"] = 1
                    }
                    "高售罄率款" -> {
                        mMap["isOutStockItem"] = 1
                    }
                    else -> {
                        mMap["selectedShopFilter"] = 1
                        // For any other title, mStyle becomes the only shop style, replacing a
                        // list built from shopStyle in changeMap.
                        mMap["shopStyleList"] = arrayListOf<String>().apply { add(mStyle) }
                    }
                }
                getGoodsHot(isLoading)

            }


            "新品" -> {
                //默认只查询昨日的数据
                mMap["saleTypeStatus"] = "1"
                // New-goods labels always overwrite these four date keys with yesterday, so dates
                // chosen in the UI filter are not sent on this path.
                mMap["nearlySaleStartDate"] = DateUtils.getYesterdayDate()
                mMap["nearlySaleEndDate"] = DateUtils.getYesterdayDate()
                mMap["startDate"] = DateUtils.getYesterdayDate()
                mMap["endDate"] = DateUtils.getYesterdayDate()
                when (mTitle) {
                    "昨日上新" -> {
                    }
                    "当季新品" -> {
                        mMap["newItemFilter"] = 1
                    }
                    "高库存新品" -> {
                        mMap["highSkuNewFlag"] = 1
                    }
                    "精选" -> {
                        mMap["saleTypeStatus"] = 1
                        // The sort fields are changed on the presenter itself, so later requests
                        // of any label keep score/desc until something resets them.
                        mSortField = "score"
                        mSortType = "desc"
                        mMap.remove("startDate")
                        mMap.remove("endDate")
                        // Matches only the string "1". On a match, the nearly-sale window is
                        // swapped for a sale-date window of yesterday.
                        if (mMap["onlyFirstNewFlag"] == "1") {
                            mMap.remove("startDate")
                            mMap.remove("endDate")
                            mMap["saleStartDate"] = DateUtils.getYesterdayDate()
                            mMap["saleEndDate"] = DateUtils.getYesterdayDate()
                            mMap.remove("nearlySaleStartDate")
                            mMap.remove("nearlySaleEndDate")
                        }
                        // Picked items use their own recommend endpoint, and the return skips
                        // getGoodsAll below.
                        getGoodsNewsRecommend(isLoading)
                        return
                    }
                    else -> {
                        mMap["selectedShopFilter"] = 1
                        mMap["shopStyleList"] = arrayListOf<String>().apply { add(mStyle) }
                    }
                }
                getGoodsAll(isLoading)
            }
            else -> {
                // Any other label type mirrors the map's dates into sale-date keys and uses the
                // recommend endpoint. Nothing is added when a key is absent.
                if (mMap.containsKey("startDate")) {
                    mMap["saleStartDate"] = mMap["startDate"] ?: ""
                }
                if (mMap.containsKey("endDate")) {
                    mMap["saleEndDate"] = mMap["endDate"] ?: ""
                }
                getGoodsRecommend(isLoading)
            }
        }
    }


    /**
     * desc:获取推荐列表数据
     */
    private fun getGoodsNewsRecommend(isShowLoading: Boolean) {

        mMap["pageNo"] = mPageNo
        // Every helper fixes the page size at 20 on top of the limit set in getGoodsData.
        mMap["pageSize"] = 20
        //排序字段
        mMap["sortField"] = mSortField
        //排序方式
        mMap["sortType"] = mSortType
        // The whole shared map is serialized, so every filter key left over from earlier calls
        // goes into the body too.
        val json = GsonUtil.mGson.toJson(mMap)
        val body = NetworkUtils.buildJsonMediaType(json)

        // Captures the page at send time, so a later load-more that changes mPageNo does not
        // change what this request reports.
        val pageNo = mPageNo
        mRetrofit.getGoodsNewsRecommend(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    // A null success flag counts as failure.
                    if (mData.success == true) {
                        // A null result gives the view a null list rather than an empty one.
                        mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                    } else {
                        restorePage(pageNo)
                        mView?.onGetGoodsListError(pageNo, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // For example, with mPageNo at 3, a load-more sends page 4. If it fails,
                    // restorePage(4) lowers mPageNo back to 3, so the next load-more asks for page
                    // 4 again.
                    restorePage(pageNo)
                    mView?.onGetGoodsListError(pageNo)
                }
            })
            .also { addSubscribe(it) }
    }

    /**
     * desc:获取全部列表
     */
    private fun getGoodsAll(isShowLoading: Boolean) {
        mMap["pageNo"] = mPageNo
        mMap["pageSize"] = 20
        mMap["sortField"] = mSortField
        mMap["sortType"] = mSortType
        val json = GsonUtil.mGson.toJson(mMap)
        val body = NetworkUtils.buildJsonMediaType(json)
        val pageNo = mPageNo
        // Same flow as getGoodsNewsRecommend; only the endpoint differs.
        mRetrofit.getGoodsAll(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                    } else {
                        restorePage(pageNo)
                        mView?.onGetGoodsListError(pageNo, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    restorePage(pageNo)
                    mView?.onGetGoodsListError(pageNo)
                }
            })
            .also { addSubscribe(it) }
    }

    //调整ui筛选的条件以适应接口的放入
    private fun changeMap() {
        // Resets saleTypeStatus to the string "1" on every call, before the new-goods branches may
        // overwrite it.
        mMap["saleTypeStatus"] = "1"
        //使用一个集合把过去的ui筛选条件和ap给的map结合
        val propertyList = arrayListOf<PropertyModel>()
        if (mMap.containsKey("propertyValue")) {
            if (mMap["propertyValue"] != "") {
                // propertyValue must hold a JSON string at this point, or the cast throws
                // ClassCastException.
                val json = mMap["propertyValue"] as String
                val type: Type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
                val mMapFirst = GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(json, type)
                // Example: {"a":["x","","y"],"b":[]} drops "b" and yields PropertyModel("a",
                // "x,y"), because empty strings are skipped when joining.
                val mMapFilter = mMapFirst.filter { it.value.size != 0 }
                mMapFilter.forEach { (t, u) ->
                    var value = ""
                    u.forEach {
                        if (it != "") {
                            if (value == "") {
                                value = it
                            } else {
                                value += ",$it"
                            }
                        }
                    }
                    propertyList.add(PropertyModel(t, value))
                }
            }
            // Removed even when it is an empty string, so the raw JSON is never sent.
            mMap.remove("propertyValue")
        }
        // Age takes precedence. If both age and length are present, only age is converted and
        // length stays in the map as is.
        if (mMap.containsKey("age")) {
            val age = mMap["age"] as String
            propertyList.add(PropertyModel("适用年龄", age))
            mMap.remove("age")
        } else if (mMap.containsKey("length")) {
            val length = mMap["length"] as String
            propertyList.add(PropertyModel("参考身高", length))
            mMap.remove("length")
        }
        // Written only when non-empty. Otherwise a propertyList from an earlier call stays in the
        // map.
        if (propertyList.isNotEmpty()) {
            mMap["propertyList"] = propertyList
        }
        // shopStyle itself is not removed, so the body carries both shopStyle and shopStyleList.
        // The same holds for shopLabel below.
        if (mMap.containsKey("shopStyle")) {
            val shopStyle = mMap["shopStyle"] as String
            mMap["shopStyleList"] = arrayListOf<String>().apply { add(shopStyle) }
        }
        if (mMap.containsKey("shopLabel")) {
            val shopLabel = mMap["shopLabel"] as String
            mMap["shopLabelList"] = arrayListOf<String>().apply { add(shopLabel) }
        }

        //非活动类型时，同步筛选条件中的时间
        if (mType != "活动") {
            // Both values must be Strings for these casts to succeed.
            if (mMap.containsKey("startDate")) {
                startDate = mMap["startDate"] as String
            }
            if (mMap.containsKey("endDate")) {
                endDate = mMap["endDate"] as String
            }
        }
    }

    /**
     * 检查是否拥有分析权限,拥有代表VIP
     * false 不是VIP
     * true 是VIP
     */
    private fun checkHasAuth(): Boolean {
        val userAuthCodeList by SpUserInfoUtils("userAuthCodeList", emptyList<String>())
        // True only when the list read through the SpUserInfoUtils delegate contains
        // industry_analysis. The hot branch uses this to choose between the 6000 and 3000 limits.
        return userAuthCodeList.contains("industry_analysis")
    }

    /**
     * desc:获取推荐列表数据
     */
    private fun getGoodsRecommend(isShowLoading: Boolean) {
        mMap["sortField"] = mSortField
        //排序方式
        mMap["sortType"] = mSortType
        mMap["pageNo"] = mPageNo
        mMap["pageSize"] = 20
        val json = GsonUtil.mGson.toJson(mMap)
        val body = NetworkUtils.buildJsonMediaType(json)

        val pageNo = mPageNo
        mRetrofit.getGoodsRecommmend(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                    } else {
                        restorePage(pageNo)
                        mView?.onGetGoodsListError(pageNo, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    restorePage(pageNo)
                    mView?.onGetGoodsListError(pageNo)
                }
            })
            .also { addSubscribe(it) }
    }

    /**
     * 获取热销商品列表
     */
    private fun getGoodsHot(isShowLoading: Boolean) {
        mMap["sortField"] = mSortField
        //排序方式
        mMap["sortType"] = mSortType
        mMap["pageNo"] = mPageNo
        mMap["pageSize"] = 20
        val json = GsonUtil.mGson.toJson(mMap)
        val body = NetworkUtils.buildJsonMediaType(json)
        val pageNo = mPageNo
        // Same flow as the other helpers, against the hot-sales endpoint.
        mRetrofit.getGoodsHot(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                    } else {
                        restorePage(pageNo)
                        mView?.onGetGoodsListError(pageNo, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    restorePage(pageNo)
                    mView?.onGetGoodsListError(pageNo)
                }
            })
            .also { addSubscribe(it) }
    }

    /**
     * 初始化标签类型
     */
    override fun initType(type: String) {
        // Chooses which branch of getGoodsData runs. Labels other than activity, hot and new go to
        // the recommend endpoint.
        mType = type
    }

    // A failed page is requested again by the next load-more call.
    private fun restorePage(pageNo: Int) {
        // Restores only when the failed page is still the current one. If a reload has since reset
        // the counter to 1, it is left alone, and page 1 is never lowered.
        if (pageNo > 1 && mPageNo == pageNo) {
            mPageNo--
        }
    }




    /**
     *初始化店铺Id
     */
    override fun initShopId(id: String) {
        mShopId = id
    }



}

/*
 * Loads paged goods lists and manages a blog's membership in inspiration lists. Filter and paging
 * parameters build up in the shared mutable map mMap: initMap resets it, setGroupId and outside
 * callers write to it, and getData sets mPageNo, runs changeMap to reshape filter keys, then picks
 * an endpoint by mTitle and, for the presale title, by mType. Each request method adds paging,
 * sort and type fields, serializes the whole map as the JSON body and reports to the view together
 * with the current page number. Because mMap and mPageNo persist between calls, keys one branch
 * adds stay until initMap clears them.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainDetailContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.SpUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import okhttp3.RequestBody

class HomeMainDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<HomeMainDetailContract.View>(),
    HomeMainDetailContract.Presenter<HomeMainDetailContract.View> {
    /**
     * Sent as the "type" field by every goods request; under the presale title it also chooses the
     * endpoint, where only "1", "2" and "3" lead to a request.
     */
    var mType: String = "1"
    /**
     * Chooses the branch in both getData and initMap; a title other than the three matched there
     * makes getData send no request.
     */
    var mTitle: String = "热销"
    /**
     * Sent as "groupId"; initMap and setGroupId copy it into mMap.
     */
    var mGroupId = "-4"
    /**
     * Sort field and sort type are sent only by the new-item and presale requests.
     */
    var mSortField = ""
    var mSortType = ""
    /**
     * Sent only by the hot-sell request, as "rankStatus".
     */
    var mRankStatus = "1"
    //存放请求参数
    var mMap: HashMap<String, Any> = HashMap()

    /**
     * One-based page counter shared by all goods requests and read again inside their callbacks.
     */
    private var mPageNo = 1

    /**
     * Keeps the counter at 1 or above, so a failed first page does not drop it to 0.
     */
    private fun rollBackPage() {
        if (mPageNo > 1) mPageNo--
    }

    override fun setType(type: String) {
        this.mType = type
    }

    override fun getData(isShowLoading: Boolean, isSwaping: Boolean?) {
        // A loading request restarts at page 1. Any other call asks for the next page, and a
        // failed page request steps mPageNo back so the same page is asked for again.
        when(isShowLoading){
            true -> {
                mPageNo = 1
            }
            else -> {
                mPageNo++
            }
        }
        // Runs before the title branch, so every endpoint receives the reshaped filter keys rather
        // than the raw ones.
        changeMap()
        //tab切换时不出加载框
        val show = if (isSwaping == true) {
            false
        } else {
            isShowLoading
        }
        when (mTitle) {
            "热销" -> {
                getHotSellData(show)
            }
            "新品" -> {
                // The new-item endpoint takes its date range as saleStartDate and saleEndDate.
                // Because mMap persists, the renamed keys stay in place, and later calls find no
                // startDate unless initMap or the view adds it again.
                if(mMap.containsKey("startDate")){
                    mMap["saleStartDate"] = mMap["startDate"] ?: ""
                    mMap.remove("startDate")
                }
                if(mMap.containsKey("endDate")){
                    mMap["saleEndDate"] = mMap["endDate"] ?: ""
                    mMap.remove("endDate")
                }
                getNewSellData(show)
            }
            "预售" -> {
                // Presale always sends yesterday as both range ends, overwriting any dates already
                // in the map.
                mMap["startDate"] = DateUtils.getYesterdayDate()
                mMap["endDate"] = DateUtils.getYesterdayDate()
                // mPageNo has already been set or advanced above, even when mType matches none of
                // these values.
                when (mType) {
                    "1" -> {
                        getNewHotBook(show)
                    }
                    "2" -> {
                        getFullPrePayBook(show)
                    }
                    "3" -> {
                        getPrePayBook(show)
                    }
                }
            }
        }
    }

    /**
     * Drops every filter and all paging state kept in the map and keeps only groupId. Hot-sell and
     * new-item titles get yesterday as both range ends, and hot-sell also gets a limit of "20".
     * The presale title gets no dates here because getData sets them on each call.
     */
    override fun initMap() {
        mMap.clear()
        mMap["groupId"] = mGroupId
        when (mTitle) {
            "热销" -> {
                mMap["startDate"] = DateUtils.getYesterdayDate()
                mMap["endDate"] = DateUtils.getYesterdayDate()
                mMap["limit"] = 20.toString()
            }
            "新品" -> {
                mMap["startDate"] = DateUtils.getYesterdayDate()
                mMap["endDate"] = DateUtils.getYesterdayDate()
            }
        }
    }

    /**
     * Each step removes the raw key it converts, so calling this again on the same map does not
     * convert the same input twice. The result keys rootCategoryId, propertyList, shopStyleList
     * and shopLabelList stay until initMap clears the map.
     */
    private fun changeMap() {
        //1.添加品类分类
        if(!mMap.containsKey("rootCategoryId")){
            // The default root category is stored under a key equal to the user id as a string. A
            // blank stored value adds nothing, and an existing rootCategoryId is never replaced.
            val userId: Int by SpUserInfoUtils("userId", 0)
            val defaultRootId: String by SpUtils(userId.toString(), "")
            Log.d("defaultRootId", defaultRootId)
            if (defaultRootId.isNotBlank()) {
                mMap["rootCategoryId"] = defaultRootId
            }
        }
        //2.其他属性
        val list = ArrayList<PropertyModel>()
        // propertyValue holds a JSON object that maps a property name to an array of strings. For
        // example, {"color":["red","","blue"],"size":[]} drops "size" because its array is empty,
        // skips the empty string and yields PropertyModel("color", "red,blue"). A value that is
        // only an empty string is removed without producing any entry.
        if (mMap.containsKey("propertyValue")) {
            if(mMap["propertyValue"] != ""){
                // The stored value must be a String, or this cast throws.
                val json = mMap["propertyValue"] as String
                val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
                var map: LinkedHashMap<String, ArrayList<String>> = GsonUtil.mGson.fromJson(json, type)
                var map2 = LinkedHashMap<String, ArrayList<String>>()
                map.entries.forEach { item ->
                    if (item.value.size != 0) {
                        map2[item.key] = item.value
                    }
                }
                map2.entries.forEach { item ->
                    val key = item.key
                    var value = ""
                    item.value.forEach { v ->
                        if (v != "") {
                            value = if (value == "") {
                                v
                            } else {
                                "$value,$v"
                            }
                        }
                    }
                    // A key whose values are all empty strings still adds an entry, with an empty
                    // value.
                    list.add(PropertyModel(key, value))
                }
            }
            mMap.remove("propertyValue")
        }
        // Age and length are exclusive: when both are present, only age is converted and "length"
        // stays in the map as it is.
        if (mMap.containsKey("age")) {
            val age = mMap["age"] as String
            val pro = PropertyModel("适用年龄", age)
            list.add(pro)
            mMap.remove("age")
        } else if (mMap.containsKey("length")) {
            val length = mMap["length"] as String
            val pro = PropertyModel("参考身高", length)
            list.add(pro)
            mMap.remove("length")
        }
        // An empty list leaves any propertyList from an earlier call in place.
        if (list.isNotEmpty()) {
            mMap["propertyList"] = list
        }
        //3.添加风格标签
        if (mMap.containsKey("shopStyle")) {
            val shopStyle = mMap["shopStyle"] as String
            // For example, "a,b" gives ["a", "b"], and "" gives [""], a list with one empty
            // element.
            val shopStyleList = shopStyle.split(",")
            if(shopStyleList.isNotEmpty()){
                mMap["shopStyleList"] = shopStyleList
            }
            mMap.remove("shopStyle")
        }
        //4.添加自定义标签
        if (mMap.containsKey("shopLabel")) {
            val shopLabel = mMap["shopLabel"] as String
            val shopLabelList = shopLabel.split(",")
            if(shopLabelList.isNotEmpty()){
                mMap["shopLabelList"] = shopLabelList
            }
            mMap.remove("shopLabel")
        }
        //5.删除不需要的参数
        if (mMap.containsKey("search_date")) {
            mMap.remove("search_date")
        }
        if (mMap.containsKey("categoryName")) {
            mMap.remove("categoryName")
        }
        if (mMap.containsKey("rootCategoryName")) {
            mMap.remove("rootCategoryName")
        }

    }

    /**************************获取热销的数据***************************************************************************************************************/

    private fun getHotSellData(isShowLoading: Boolean) {   //获取热销类型的数据
        // Hot-sell sends rankStatus instead of the sort fields, along with a fixed page size of 20
        // and the current mPageNo as a string.
        mMap["rankStatus"] = this.mRankStatus
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = 20.toString()
        mMap["type"] = this.mType
        val json = GsonUtil.mGson.toJson(mMap)
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        // The subscriber receives the view and the computed loading flag. The disposable is
        // registered through addSubscribe so the presenter can manage it.
        val disposable = mRetrofit.getMonitorHotSell(jsonBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        // The list may be null when the response has no result. The page number
                        // passed is mPageNo as read when the response arrives.
                        mView?.onGetGoodsListSuccess(mPageNo,mData.result?.resultList)
                    } else {
                        mView?.onGetGoodsListError(mPageNo,mData.errorDesc ?: "")
                        rollBackPage()
                    }
                }

                override fun onError(e: Throwable) {
                    // The base handling runs first. The view then receives the error with an empty
                    // message, and the page counter steps back so the next load asks for the same
                    // page again.
                    super.onError(e)
                    mView?.onGetGoodsListError(mPageNo,"")
                    rollBackPage()
                }
            })
        addSubscribe(disposable!!)
    }

    /**
     * The map also carries any saleStartDate and saleEndDate that getData renamed, and it keeps
     * fields other branches added, such as rankStatus, until initMap runs.
     */
    private fun getNewSellData(isShowLoading: Boolean) {
        mMap["sortField"] = this.mSortField
        mMap["sortType"] = this.mSortType
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = 20.toString()
        mMap["type"] = this.mType
        val json = GsonUtil.mGson.toJson(mMap)
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.getNewSell(jsonBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onGetGoodsListSuccess(mPageNo,mData.result?.resultList)
                    } else {
                        mView?.onGetGoodsListError(mPageNo,mData.errorDesc ?: "")
                        rollBackPage()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetGoodsListError(mPageNo,"")
                    rollBackPage()
                }
            })
        addSubscribe(disposable!!)

    }

    /**
     * Same request shape and callbacks as the new-item request, sent to the full-prepayment
     * presale endpoint when mType is "2".
     */
    private fun getFullPrePayBook(isShowLoading: Boolean) {
        mMap["sortField"] = this.mSortField
        mMap["sortType"] = this.mSortType
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = 20.toString()
        mMap["type"] = this.mType
        val json = GsonUtil.mGson.toJson(mMap)
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.getFullPrePayBook(jsonBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onGetGoodsListSuccess(mPageNo,mData.result?.resultList)
                    } else {
                        mView?.onGetGoodsListError(mPageNo,mData.errorDesc ?: "")
                        rollBackPage()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetGoodsListError(mPageNo,"")
                    rollBackPage()
                }
            })
        addSubscribe(disposable!!)
    }

    /**
     * Presale request for mType "3", with the same fields and the same success, failure and
     * rollback handling as the other presale calls.
     */
    private fun getPrePayBook(isShowLoading: Boolean) {
        mMap["sortField"] = this.mSortField
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = 20.toString()
        mMap["type"] = this.mType
        mMap["sortType"] = this.mSortType
        val json = GsonUtil.mGson.toJson(mMap)
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.getPrePayBook(jsonBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onGetGoodsListSuccess(mPageNo,mData.result?.resultList)
                    } else {
                        mView?.onGetGoodsListError(mPageNo,mData.errorDesc ?: "")
                        rollBackPage()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetGoodsListError(mPageNo,"")
                    rollBackPage()
                }
            })
        addSubscribe(disposable!!)
    }

    /**
     * Presale request for mType "1", with yesterday's dates already set by getData.
     */
    private fun getNewHotBook(isShowLoading: Boolean) {
        mMap["sortField"] = this.mSortField
        mMap["sortType"] = this.mSortType
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = 20.toString()
        mMap["type"] = this.mType
        val json = GsonUtil.mGson.toJson(mMap)
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.getNewHotBook(jsonBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onGetGoodsListSuccess(mPageNo,mData.result?.resultList)
                    } else {
                        mView?.onGetGoodsListError(mPageNo,mData.errorDesc ?: "")
                        rollBackPage()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetGoodsListError(mPageNo,"")
                    rollBackPage()
                }
            })
        addSubscribe(disposable!!)
    }

    /**
     * Writing into mMap as well lets the next getData use the new group without calling initMap.
     */
    override fun setGroupId(groupId: String) {
        this.mGroupId = groupId
        this.mMap["groupId"] = groupId
    }

    /**
     * The body lists a single blog id, with null sent as "", plus the inspiration id. On success
     * the view receives false to mark a removal. A failed response shows its error text, and other
     * errors are left to BaseSubscriber.
     */
    override fun removeBlogfromInspiration(blogId: String?, inspirationId: String?) {
        val map = HashMap<String, Any?>()
        val list = ArrayList<String?>()
        list.add(blogId?:"")
        map["blogIdList"] = list
        map["inspirationId"] = inspirationId
        val json = GsonUtil.mGson.toJson(map)
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.removeBlogfromInspiration(jsonBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<Int>>(mView) {
                override fun onSuccess(mData: BaseResponse<Int>) {
                    if (mData.success == true) {
                        mView?.onChangeSuc(inspirationId ?: "", false)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(disposable!!)
    }

    /**
     * Same body shape as the removal request; on success the view receives true to mark an
     * addition.
     */
    override fun addToInspiration(blogId: String?, inspirationId: String?) {
        val map = HashMap<String, Any?>()
        val list = ArrayList<String?>()
        list.add(blogId?:"")
        map["blogIdList"] = list
        map["inspirationId"] = inspirationId
        val json = GsonUtil.mGson.toJson(map)
        val jsonBody = NetworkUtils.buildJsonMediaType(json)
        val disposable = mRetrofit.addIntoInspiration(jsonBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<Any>>(mView) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        mView?.onChangeSuc(inspirationId ?: "", true)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(disposable!!)
    }

    /**
     * The loading dialog is shown only for the first request, when start is 0.
     */
    override fun getInspirationList(blogId: String?, start: Int) {
        val disposable = mRetrofit.getInspirationList(
            "3", "-3", blogId ?: "", start
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(
                    mView,
                    start == 0
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                    if (mData.success == true) {
                        // The list counts as the last page when the result or its list is null or
                        // empty, so an empty response ends paging.
                        val isLastPage: Boolean = if (mData.result == null || mData.result?.resultList.isNullOrEmpty()) {
                            true
                        } else false
                        mView?.onAddInspirationListResult(
                            mData.result?.resultList,
                            isLastPage
                        )
                    } else {
                        mView?.showError(mData.errorDesc)
                        // On failure the error text is shown first, then the same last-page check
                        // runs, so the view still receives the result; with no result data this
                        // marks the list as finished.
                        val isLastPage: Boolean = if (mData.result == null || mData.result?.resultList.isNullOrEmpty()) {
                            true
                        } else false

                        mView?.onAddInspirationListResult(
                            mData.result?.resultList,
                            isLastPage
                        )
                    }
                }

            })
        addSubscribe(disposable!!)
    }
}

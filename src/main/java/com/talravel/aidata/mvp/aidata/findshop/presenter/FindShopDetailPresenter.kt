/*
 * Loads pages of shops for a shop-finding screen, with one backend query per tab label, and also
 * hides shops and files a shop into groups. getData is the entry point: it sets the paging state
 * (page number, 20-row offset, last shop id) and then dispatches on the label to one private
 * loader. That loader builds its request from the shared filter map mMap and the sort and style
 * fields. Every loader reports the same way: page 1 goes to onShopDataSuc, later pages to
 * onShopDataMoreSuc, and a response without success passes null. Grouping is a two-call chain:
 * getRecommendGroup fetches the suggested group, then getAllGroup fetches all groups and builds
 * the list for the view.
 */
package com.talravel.aidata.mvp.aidata.findshop.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.findshop.impl.FindShopDetailContract
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * Gets RetrofitHelper by injection; every request passes through rxSchedulerHelper and is
 * registered with addSubscribe from RxPresenter.
 */
class FindShopDetailPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
):RxPresenter<FindShopDetailContract.View>(), FindShopDetailContract.Presenter<FindShopDetailContract.View> {

    /**
     * Row offset used only by the 精选 query; reset to 0 on refresh and raised by 20 per further
     * page, so the third page asks from row 40.
     */
    var mStart:Int = 0
    /**
     * Page number, 1 after a refresh; every loader compares it with 1 to choose between the
     * first-page and more-page callbacks, even loaders whose request carries no page.
     */
    var mPageNo = 1
    /**
     * Style filter for the 精选 query; the value 全部 sends no style at all.
     */
    var mStyle:String = ""
    /**
     * Filter map filled by the caller; getAll and getInspiration copy it without keys containing
     * zy_ and without QUICK_ACCESS_MAP_FLAG, while getSelected reads only rootCategoryId from it.
     */
    var mMap = java.util.HashMap<String, Any>()
    /**
     * Sort field and type for 店铺优选; they are sent only when both are non-blank.
     */
    var mSortField = ""
    var mSortType = ""
    //推荐查询的时候，需要传入的最后一个数据的shopId
    private var mLastShopId: String = ""

    override fun getData(isShowLoading: Boolean?, type: String, isSwaping: Boolean?) {
        // True means refresh: start over at page 1, row 0 and an empty cursor. False or null means
        // next page, so page 2 becomes 3 and offset 20 becomes 40.
        if (isShowLoading == true) {
            mPageNo = 1
            mStart = 0
            mLastShopId = ""
        } else {
            mPageNo++
            mStart+=20
        }
        var isLoading = isShowLoading
        // A swipe refresh still resets paging, but it passes false as the loading flag to the
        // subscriber.
        if (isSwaping == true){
            isLoading = false
        }
        // Labels not listed here start no request.
        when(type) {
            "全部"-> {
                getAll(isLoading)
            }
            "推荐"-> {
                getRecommend(isLoading)
            }
            "最新"-> {
                getNew(isLoading)
            }
            "潜力"-> {
                getPotential(isLoading)
            }
            "精选"-> {
                getSelected(isLoading)
            }
            "飙升"-> {
                getRise(isLoading)
            }
            "店铺优选"->{
                getInspiration(isLoading)
            }
        }
    }

    private fun getAll(isShowLoading: Boolean?) {
        val map = HashMap<String, Any>()
        // Keys containing zy_ are left out of the request.
        val newMap = mMap.filterTo(hashMapOf()) { entry ->
            !entry.key.contains("zy_")
        }
        map.putAll(newMap)
        map.remove("QUICK_ACCESS_MAP_FLAG")
        map["pageNo"] = mPageNo
        map["pageSize"] = 20


        // The start date picks timeRangeType: equal to DateUtils.getDate(-60) gives 3, equal to
        // DateUtils.getDate(-30) gives 2, and anything else, including no start date, gives 1.
        // Both dates are then dropped from the request.
        val startTime = map["startDate"] as? String
        if (startTime == DateUtils.getDate(-60)) {
            map["timeRangeType"] = 3
        } else if (startTime == DateUtils.getDate(-30)) {
            map["timeRangeType"] = 2
        } else {
            map["timeRangeType"] = 1
        }
        map.remove("startDate")
        map.remove("endDate")

        // rankType counts down from 13 by the chosen entry's index in array_shop_rank: index 0
        // gives 13 and index 2 gives 11. A missing or empty shopRank sends an empty rankType.
        val stringArray = AppUtils.resource.getStringArray(R.array.array_shop_rank)
        map["rankType"] = if (map.containsKey("shopRank") && map["shopRank"] != "")
            (13 - stringArray.indexOf(map["shopRank"])).toString() else ""
        map.remove("shopRank")

        // The label list goes out as one comma string under shopTypeList, so [a, b, c] becomes
        // a,b,c; the list key is removed either way.
        if (map.containsKey("shopLabelList")) {
            var temp = ""
            @Suppress("UNCHECKED_CAST") val list = map["shopLabelList"] as List<String>
            for (str in list) {
                if (temp == "") {
                    temp = str
                } else {
                    temp += ",$str"
                }
            }
            map["shopTypeList"] = temp
        }
        map.remove("shopLabelList")

        // Styles are joined the same way, but the string replaces the list under the same key.
        if (map.containsKey("shopStyleList")) {
            var temp = ""
            @Suppress("UNCHECKED_CAST") val list = map["shopStyleList"] as List<String>
            for (str in list) {
                if (temp == "") {
                    temp = str
                } else {
                    temp += ",$str"
                }
            }
            map["shopStyleList"] = temp
        }

        map["rankStatus"] = "1"

        val rootCategoryId = map["rootCategoryId"]

        // business is the name of the first mTaobaoCategory entry whose id equals rootCategoryId,
        // or empty when nothing matches or the id is absent.
        map["business"] = CategoryUtils.mTaobaoCategory.filter {
            it.first?.id == rootCategoryId
        }.getOrNull(0)?.first?.name?:""

        addSubscribe(mRetrofit.findShopAll(map)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<FindShopModel>>>(mView, isShowLoading){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<FindShopModel>>) {

                    // On page 1 the view gets a fresh list and on later pages it gets rows to
                    // append; a failed response passes null to whichever callback the page
                    // selects.
                    if (mData.success == true) {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(mData.result?.resultList)
                        } else {
                            mView?.onShopDataMoreSuc(mData.result?.resultList)
                        }
                    } else {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(null)
                        } else {
                            mView?.onShopDataMoreSuc(null)
                        }
                    }
                }

            }))
    }

    /**
     * Builds a page request like getAll, but with optional sorting, no date or rank mapping, and
     * different key names for the joined tags.
     */
    private fun getInspiration(isShowLoading: Boolean?){
        val map = HashMap<String, Any>()
        val newMap = mMap.filterTo(hashMapOf()) { entry ->
            !entry.key.contains("zy_")
        }
        map.putAll(newMap)
        map.remove("QUICK_ACCESS_MAP_FLAG")
        map["pageNo"] = mPageNo
        map["pageSize"] = 20
        if (mSortField.isNotBlank() && mSortType.isNotBlank()){
            map["sortField"] = mSortField
            map["sortType"] = mSortType
        }

        val root = map["rootCategoryId"] as? String ?: ""

        val business = CategoryUtils.mTaobaoCategory.filter {
            it.first?.id == root
        }.getOrNull(0)?.first?.name ?: ""

        map["business"] = business

        //店铺标签和店铺风格标签拼成逗号分隔的字符串
        val shopLabelListFlag = map.containsKey("shopLabelList")
        if (shopLabelListFlag){
            // Accepts either a list, whose String elements are joined with commas, or a ready
            // string; any other value sends an empty shopType.
            val temp = when (val originTypeList = map["shopLabelList"]){
                is List<*> -> originTypeList.filterIsInstance<String>().joinToString(",")
                is String -> originTypeList
                else -> ""
            }
            map["shopType"] = temp
            map.remove("shopLabelList")
        }

        val shopStyleListFlag = map.containsKey("shopStyleList")
        // Styles get the same conversion into shopStyle; a value that is neither a list nor a
        // string leaves it empty.
        if (shopStyleListFlag){
            var temp = ""
            when (val originStyleList = map["shopStyleList"]){
                is List<*> -> {
                    temp = originStyleList.filterIsInstance<String>().joinToString(",")
                }
                is String -> {
                    temp = originStyleList
                }
            }
            map["shopStyle"] = temp
            map.remove("shopStyleList")
        }

        addSubscribe(mRetrofit.findShopInspiration(map)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<FindShopModel>>>(mView, isShowLoading){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<FindShopModel>>) {

                    if (mData.success == true) {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(mData.result?.resultList)
                        } else {
                            mView?.onShopDataMoreSuc(mData.result?.resultList)
                        }
                    } else {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(null)
                        } else {
                            mView?.onShopDataMoreSuc(null)
                        }
                    }
                }

            }))
    }

    /**
     * Cursor-paged: instead of a page number, the request carries the shopId of the last shop
     * received, which is empty after a refresh, plus a size of 20.
     */
    private fun getRecommend(isShowLoading: Boolean?) {
        addSubscribe(mRetrofit.findShopRecommend(mLastShopId, 20)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<FindShopModel>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<FindShopModel>>) {

                    if (mData.success == true) {
                        // 获取数据成功，需要保存最后一个条目的shopId
                        mLastShopId = mData.result?.resultList?.lastOrNull()?.shopId ?: ""
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(mData.result?.resultList)
                        } else {
                            mView?.onShopDataMoreSuc(mData.result?.resultList)
                        }
                    } else {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(null)
                        } else {
                            mView?.onShopDataMoreSuc(null)
                        }
                    }
                }

            }))
    }

    /**
     * Offset-paged with mStart; the request sends only the category, the optional style, the
     * offset and 20 rows.
     */
    private fun getSelected(isShowLoading: Boolean?) {
        val paramStyle: String = if (mStyle == "全部") "" else mStyle
        val map = HashMap<String, Any>()
        map["rootCategoryId"] = mMap["rootCategoryId"] as? String ?: ""
        if (paramStyle.isNotEmpty()) {
            map["style"] = paramStyle
        }
        map["start"] = mStart
        map["pageSize"] = 20
        addSubscribe(mRetrofit.findShopSelect(map)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<FindShopModel>>>(mView, isShowLoading){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<FindShopModel>>) {

                    if (mData.success == true) {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(mData.result?.resultList)
                        } else {
                            mView?.onShopDataMoreSuc(mData.result?.resultList)
                        }
                    } else {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(null)
                        } else {
                            mView?.onShopDataMoreSuc(null)
                        }
                    }
                }

            }))
    }

    /**
     * Sends no filter or paging parameters, so every call makes the same request; only mPageNo
     * decides whether the result replaces or extends the list.
     */
    private fun getRise(isShowLoading: Boolean?) {
        addSubscribe(mRetrofit.findShopRise()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<FindShopModel>>>(mView, isShowLoading){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<FindShopModel>>) {

                    if (mData.success == true) {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(mData.result?.resultList)
                        } else {
                            mView?.onShopDataMoreSuc(mData.result?.resultList)
                        }
                    } else {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(null)
                        } else {
                            mView?.onShopDataMoreSuc(null)
                        }
                    }
                }

            }))
    }

    /**
     * Like getRise, this takes no parameters, and mPageNo alone picks the callback.
     */
    private fun getNew(isShowLoading: Boolean?) {
        addSubscribe(mRetrofit.findShopNew()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<FindShopModel>>>(mView, isShowLoading){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<FindShopModel>>) {

                    if (mData.success == true) {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(mData.result?.resultList)
                        } else {
                            mView?.onShopDataMoreSuc(mData.result?.resultList)
                        }
                    } else {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(null)
                        } else {
                            mView?.onShopDataMoreSuc(null)
                        }
                    }
                }

            }))
    }

    /**
     * Like getRise, this takes no parameters, and mPageNo alone picks the callback.
     */
    private fun getPotential(isShowLoading: Boolean?) {
        addSubscribe(mRetrofit.findShopPotential()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<FindShopModel>>>(mView, isShowLoading){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<FindShopModel>>) {

                    if (mData.success == true) {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(mData.result?.resultList)
                        } else {
                            mView?.onShopDataMoreSuc(mData.result?.resultList)
                        }
                    } else {
                        if (mPageNo == 1) {
                            mView?.onShopDataSuc(null)
                        } else {
                            mView?.onShopDataMoreSuc(null)
                        }
                    }
                }

            }))
    }

    /**
     * Hides a shop for the user and hands the shopId to the view only when the response reports
     * success; a failure gives no callback here.
     */
    override fun addUserHide(shopId: String) {
        addSubscribe(mRetrofit.addUserHideShop(shopId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<Any>>(mView, true){
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        mView?.onAddBlackSuc(shopId)
                    }
                }

            }))
    }

    /**
     * Sends the hide request with the loading flag false and ignores the response.
     */
    override fun addUserHideTaobaoPotentialShop(shopId: String) {
        addSubscribe(mRetrofit.addUserHideTaobaoShop(shopId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<Any>>(mView, false){
                override fun onSuccess(mData: BaseResponse<Any>) {

                }

            }))
    }

    /**
     * First step of the group picker: fetches suggested groups and passes the first one, or null
     * if the list is empty, to getAllGroup. A failure shows errorDesc as a toast.
     */
    override fun getRecommendGroup(shopId: String) {
        addSubscribe(mRetrofit.getRecommendGroup(shopId, "")
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<ArrayList<TeamGroupBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<TeamGroupBean>>) {
                    if (mData.success == true) {
                        getAllGroup(shopId, mData.result?.getOrNull(0))
                    } else {
                        ToastUtils.showLongToast(mData.errorDesc?:"")
                    }
                }

            }))
    }

    /**
     * The suggested group is marked as recommended before the request, so it ends up preselected
     * in the list.
     */
    private fun getAllGroup(shopId: String, bean: TeamGroupBean?) {
        bean?.isRecommend = "1"
        addSubscribe(mRetrofit.getSettingShopGroup(shopId, "")
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                    if (mData.success == true) {

                        // Own groups come first, then team groups.
                        val temp = ArrayList<TeamGroupBean>()
                        if (mData.result?.myGroupList?.isNotEmpty() == true) {
                            temp.addAll(mData.result?.myGroupList!!)
                        }
                        if (mData.result?.teamGroupList?.isNotEmpty() == true) {
                            temp.addAll(mData.result?.teamGroupList!!)
                        }
                        //排除掉系统默认的分组
                        mData.result?.myGroupList?.forEach {
                            // Drops groups with ids -3 to -6 and any group with the suggested
                            // group's id, so the suggested one appears only once after it is
                            // reinserted.
                            if (it.groupId == "-3" || it.groupId == "-4" || it.groupId == "-5" || it.groupId == "-6" || it.groupId == bean?.groupId) {
                                temp.remove(it)
                            }
                        }
                        mData.result?.teamGroupList?.forEach {
                            if (it.groupId == "-3" || it.groupId == "-4" || it.groupId == "-5" || it.groupId == "-6" || it.groupId == bean?.groupId) {
                                temp.remove(it)
                            }
                        }
                        // The suggested group goes to the front of the list.
                        bean?.let { temp.add(0, it) }

                        temp.forEach {
                            // A group is preselected when the server marks it checked (isChecked
                            // 1) or when it is the recommended one.
                            it.isSelected = (it.isChecked == 1 || it.isRecommend == "1")
                        }
                        mView?.onGetShopGroupSuc(shopId, temp)
                    }
                }

            }))
    }

    /**
     * Posts the shop and its chosen group ids as a JSON body.
     */
    override fun addIntoGroup(shopId: String, groupIds: ArrayList<String>) {
        val map = HashMap<String, Any>()
        map["shopId"] = shopId
        // Each id is added with a trailing comma and the last comma is cut, so [7, 9] gives 7,9,
        // and then 7,9. An empty list sends no groups key.
        if (groupIds.size != 0) {
            var temp: String = ""
            groupIds.forEach {
                temp += it + ","
            }
            map["groups"] = temp.subSequence(0, temp.length - 1).toString()
        }
        // Gson serializes the map, and NetworkUtils wraps the text as a JSON request body.
        val str = GsonUtil.mGson.toJson(map)

        val body: RequestBody = NetworkUtils.buildJsonMediaType(str)

        addSubscribe(mRetrofit.addShopIntoGroup(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    // Only failure is reported, as a toast of errorDesc; success gives the view no
                    // callback.
                    if (mData.success != true) {
                        ToastUtils.showLongToast(mData.errorDesc?:"")
                    }
                }

            }))
    }
}

/*
 * Presenter for a shop detail screen that turns view requests into network calls and sends each
 * outcome back to the view. Every request runs through rxSchedulerHelper and a BaseSubscriber tied
 * to mView, and its subscription is registered with addSubscribe. The reply is then routed to the
 * view's matching success or error callback. Sales trend requests take a separate monthly path
 * through getMonthCountTrend, and transMap reshapes that reply into a SaleTrendBean. Group loading
 * is chained: getRecommendGroup feeds its first result into getAllGroup, which merges and filters
 * the group lists before handing them to the view.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.shop.impl.DetailMainContract
import com.talravel.aidata.mvp.aidata.shop.model.NewTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopDetailCategoryNewTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.TiktokShopDetailSaleDataInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.TrendCategoryBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

/**
 * Gets RetrofitHelper by injection; mView and addSubscribe come from RxPresenter.
 */
class DetailMainPresenter @Inject constructor(private val mRetrofit: RetrofitHelper): RxPresenter<DetailMainContract.View>()
    ,DetailMainContract.Presenter<DetailMainContract.View> {

    /**
     * Sends shopId and type as plain call arguments. A success flag of false or null counts as
     * failure, and the view gets errorDesc instead of the result.
     */
    override fun getTiktokShopDetailOnSaleSkuInfo(shopId: String, type: String) {
        mRetrofit.getTiktokShopDetailOnSaleSkuInfo(shopId,type)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TiktokShopDetailSaleDataInfoBean>>(mView){
                    override fun onSuccess(t: BaseResponse<TiktokShopDetailSaleDataInfoBean>) {
                        if (t.success == true){
                            mView?.onGetShopSaleInfoSuc(t.result)
                        }else{
                            mView?.onGetShopSaleInfoError(t.errorDesc)
                        }
                    }

                    // Only delegates to BaseSubscriber, so a transport failure does not reach
                    // onGetShopSaleInfoError.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }).apply { addSubscribe(this) }
    }


    //获取商家趋势图近6个月数据
    private fun getMonthCountTrend(map: HashMap<String, String>){
        // Writes into the caller's map, so the map the caller passed in keeps this entry
        // afterwards.
        map["entrance"] = "3"
        // Serialized after the entrance and termsAggField writes, so both fields go into the
        // request body.
        val jsonBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        mRetrofit.getTaobaoShopDetailMonthDataTrend(jsonBody,getConfigHeader())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<NewTrendBean>>(mView){
                    override fun onSuccess(t: BaseResponse<NewTrendBean>) {
                        if (t.success==true){
                            // isNew is true only when termsAggField is "is_new", as set by
                            // getSaleTrendData; getSaleTrendAllData sets "shop_id", which leads to
                            // the totalMap branch.
                            mView?.onGetSaleTrendSuccess(transMap(t.result, map["termsAggField"] == "is_new"))
                        }else{
                            mView?.onGetSaleTrendError(t.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Transport failure reports an error without a message.
                        mView?.onGetSaleTrendError()
                    }
                }).apply { addSubscribe(this) }
    }

    /**
     * Builds totals and a daily list from a monthly reply. When isNew is true, each total is the
     * sum of the string fields in the daily list at index 1; a field that is null or won't parse
     * adds 0.0. When isNew is false, the totals come straight from totalMap. Example (isNew):
     * dailySumDaySale values "10.5", "abc" and null give money 10.5. If the list or index is
     * missing, the totals fall back to 0.0.
     */
    internal fun transMap(bean: NewTrendBean?, isNew: Boolean):SaleTrendBean{
        val count = (if (isNew){
            bean?.trendDTOS?.getOrNull(1)?.trendDTOS?.sumOf { it.dailySumDaySalesVolume?.toDoubleOrNull()?:0.0 }
        }else{
            bean?.totalMap?.dailySumDaySalesVolume
        })?: 0.0
        val money = (if (isNew){
            bean?.trendDTOS?.getOrNull(1)?.trendDTOS?.sumOf { it.dailySumDaySale?.toDoubleOrNull()?:0.0 }
        }else{
            bean?.totalMap?.dailySumDaySale
        })?: 0.0
        val goods = (if (isNew){
            bean?.trendDTOS?.getOrNull(1)?.trendDTOS?.sumOf { it.dailyShelvesCount?.toDoubleOrNull()?:0.0 }
        }else{
            bean?.totalMap?.dailyShelvesCount
        })?: 0.0
        // Uses the daily list at index 1 for isNew and at index 0 otherwise; the result is null
        // when that index is absent, and six fields are copied per entry.
        val trendDTOS = bean?.trendDTOS?.getOrNull(if (isNew) 1 else 0)?.trendDTOS?.map {
            SaleTrendBean.TrendDTOS(
                    dailyShelvesCount = it.dailyShelvesCount,
                    dailySumDaySalesVolume = it.dailySumDaySalesVolume,
                    dailySumDaySale = it.dailySumDaySale,
                    granularityDate = it.granularityDate,
                    insertDate = it.insertDate,
                    insertTime = it.insertTime
            )
        }
        // Totals are Doubles turned into strings, so a total of 3 is sent as "3.0".
        return SaleTrendBean(
                shelvesCountTotal = goods.toString(),
                sumDaySalesTotal = money.toString(),
                sumDaySalesVolumeTotal = count.toString(),
                trendDTOS = trendDTOS
        )

    }

    /**
     * Sends the map as the JSON body unchanged and, unlike the trend calls, with no config header.
     */
    override fun getNewCountTrend(type: Int, map: HashMap<String, String>) {
        val jsonBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        mRetrofit.getShopDetailNewTrend(jsonBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<NewTrendBean>>(mView){
                    override fun onSuccess(t: BaseResponse<NewTrendBean>) {
                        if (t.success == true)
                        {
                            val trendList = arrayListOf<ShopDetailCategoryNewTrendBean>()
                            // A null or empty server list leaves trendList empty, so the view then
                            // gets only the "不限" entry, with an empty daily list.
                            if (!t.result?.trendDTOS.isNullOrEmpty()){
                                trendList.addAll(t.result?.trendDTOS!!)
                            }
                            //添加全部一级品类的新品数据
                            val allCategory = ShopDetailCategoryNewTrendBean()
                            allCategory.secondCategoryName="不限"
                            // The merge runs before the insert at index 0, so the aggregate entry
                            // does not count itself.
                            allCategory.trendDTOS = parseCategoryList(trendList)
                            // Placed first so the view sees the all-category entry ahead of the
                            // individual categories.
                            trendList.add(0,allCategory)
                           mView?.onGetNewTrendSuccess(trendList)

                        }else{
                           mView?.onGetNewTrendError(t.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetNewTrendError()
                    }
                }).apply { addSubscribe(this) }

    }

    //合并已选择的品类 折叠不限品类的数据
    private fun parseCategoryList(result: ArrayList<ShopDetailCategoryNewTrendBean>): List<SaleTrendBean.TrendDTOS> {
        // Merges the daily entries of every category into one series keyed by insertDate, else
        // insertTime, else "". Counts for the same key are added, with null treated as 0. Example:
        // category A with volume 5 and category B with volume 7 on the same key give one entry
        // with dailyAllSalesVolume 12. For granularityDate and startTime, the last value seen
        // wins.
        val secondShelvesTotalNumMap = LinkedHashMap<String,Long>()
        val secondShelvesNumMap = HashMap<String,Long>()
        val lowerShelvesItemNumMap = HashMap<String,Long>()

        val granularityDateMap = HashMap<String,String>()
        val startTimeMap = LinkedHashMap<String,String>()
        result.forEach { second ->
            second?.trendDTOS?.forEach {
                val key = it.insertDate ?: it.insertTime ?: ""
                granularityDateMap[key] = it.granularityDate ?: ""
                startTimeMap[key] = it.startTime ?: ""
                // All three count maps are written together, so checking only this map tells
                // whether the key has been seen before.
                if (secondShelvesTotalNumMap.containsKey(key)){
                    secondShelvesTotalNumMap[key] = (secondShelvesTotalNumMap[key]?:0) + (it.dailyAllSalesVolume?:0)
                    secondShelvesNumMap[key] = (secondShelvesNumMap[key]?:0) + (it.secondShelvesTotalNum?:0)
                    lowerShelvesItemNumMap[key] = (lowerShelvesItemNumMap[key]?:0) + (it.lowerShelvesItemNum?:0)
                }else{
                    secondShelvesTotalNumMap[key] = it.dailyAllSalesVolume?:0
                    lowerShelvesItemNumMap[key] = it.lowerShelvesItemNum?:0
                    secondShelvesNumMap[key] = it.secondShelvesTotalNum?:0
                }
            }
        }
        val trendDTOS = arrayListOf<SaleTrendBean.TrendDTOS>()
        // insertTime receives the merge key, which may be an insertDate value.
        secondShelvesTotalNumMap.forEach {
            trendDTOS.add(
                    SaleTrendBean.TrendDTOS(
                            secondShelvesTotalNum = secondShelvesNumMap[it.key],
                            lowerShelvesItemNum = lowerShelvesItemNumMap[it.key],
                            granularityDate = granularityDateMap[it.key],
                            startTime = startTimeMap[it.key],
                            insertTime = it.key,
                            dailyAllSalesVolume = it.value
                    )
            )
        }
        // Sorts by comparing startTime as strings; an entry with no startTime carries "" and sorts
        // first.
        return trendDTOS.sortedBy { it.startTime }
    }

    /**
     * type is handed back in every callback, so the view can tell which request is replying.
     */
    override fun getTrendCategory(type: Int, newCategoryParams: HashMap<String, String>) {
        val jsonBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(newCategoryParams))
        mRetrofit.getTrendCategory(jsonBody,getConfigHeader())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TrendCategoryBean>>>(mView){
                    override fun onSuccess(t: BaseResponse<ArrayList<TrendCategoryBean>>) {
                        if (t.success==true) {
                            mView?.onGetTrendCategorySuccess(type,t.result)
                        }else{
                            mView?.onGetTrendCategoryError(type,t.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetTrendCategoryError(type)
                    }
                })
            .apply {
                addSubscribe(this)
            }
    }

    /**
     * Extra header map sent with the monthly trend, trend category and both sale trend calls.
     */
    fun getConfigHeader() = mapOf( "key_adjust_date" to "1")

    override fun getSaleTrendData(params: HashMap<String, String>) {
        // When startDate equals DateUtils.getDate(-180) and granularity is "3", the request goes
        // to the monthly endpoint instead. The early return stops the normal request from being
        // sent as well.
        if (params["startDate"]==DateUtils.getDate(-180) && params["granularity"]=="3"){
            //如果是近半年 按月统计
            params["termsAggField"] = "is_new"
            getMonthCountTrend(params)
            return
        }
        val jsonBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
        mRetrofit.getSaleTrendData(jsonBody,getConfigHeader())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<SaleTrendBean>>>(mView){
                    override fun onSuccess(t: BaseResponse<ArrayList<SaleTrendBean>>) {
                        if (t.success==true){
                            // Passes the element at index 1 of the result list; a list with fewer
                            // than two entries gives null.
                            mView?.onGetSaleTrendSuccess(t.result?.getOrNull(1))
                        }else{
                            mView?.onGetSaleTrendError(t.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetSaleTrendError()
                    }
                }).apply {
                    addSubscribe(this)
                }

    }

    override fun getSaleTrendAllData(params: HashMap<String, String>) {
        // Same diversion as getSaleTrendData, but "shop_id" makes transMap read totalMap and the
        // daily list at index 0.
        if (params["startDate"]==DateUtils.getDate(-180) && params["granularity"]=="3"){
            //如果是近半年 按月统计
            params["termsAggField"] = "shop_id"
            getMonthCountTrend(params)
            return
        }
        val jsonBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
        mRetrofit.getSaleTrendAllData(jsonBody,getConfigHeader())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<SaleTrendBean>>(mView){
                    override fun onSuccess(t: BaseResponse<SaleTrendBean>) {
                        if (t.success==true){
                            // This endpoint returns one SaleTrendBean, so it is passed through
                            // without indexing.
                            mView?.onGetSaleTrendSuccess(t.result)
                        }else{
                            mView?.onGetSaleTrendError(t.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetSaleTrendError()
                    }
                }).apply {
                    addSubscribe(this)
                }
    }

    //获取品类信息，如果CategoryUtils中有数据就不需要重复请求
    override fun getCategory() {
        // A non-empty CategoryUtils.mTaobaoCategory is handed over directly and no request is
        // made.
        if (CategoryUtils.mTaobaoCategory.size>0){
            mView?.onGetCategorySuc(CategoryUtils.mTaobaoCategory)
        }else{
            mRetrofit.getCategoryList().compose(rxSchedulerHelper())
                    .subscribeWith(object :BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView){
                        // A reply whose success flag is not true triggers no view callback, and
                        // transport errors reach only BaseSubscriber.
                        override fun onSuccess(t: BaseResponse<ArrayList<CategoryBean>>) {
                            if (t.success==true){
                                mView?.onGetCategorySuc(initCategoryData(t.result))
                            }
                        }
                    }).apply {
                        addSubscribe(this)
                    }
        }
    }

    /**
     * Mutates the list in place by inserting, at the head of each non-null second list, an entry
     * with an empty first argument. Its label is rootCategoryShortName, then name, then "不限".
     * Running it twice on the same list inserts the entry twice. A null list gives a new empty
     * list.
     */
    private fun initCategoryData(list:ArrayList<CategoryBean>?):ArrayList<CategoryBean>{
        if (!list.isNullOrEmpty()) {
            list.forEach{bean ->
                if (bean.second != null) {
                    bean.second!!.add(0, CategoryBean.Second("", bean.first?.rootCategoryShortName ?: bean.first?.name ?: "不限"))
                }
            }
        }
        return list?: ArrayList()
    }

    /**
     * Query by shopId only. A reply whose success flag is not true sends null to the same callback
     * the successful list uses.
     */
    override fun getSimilarShopList(shopId: String) {
        mRetrofit.getSimilarShopList(shopId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<FindShopModel>>>(mView){
                    override fun onSuccess(t: BaseResponse<BasePageResponse<FindShopModel>>) {
                        if (t.success==true){
                            mView?.onGetShopSimilarShopList(t.result?.resultList)
                        }else{
                            mView?.onGetShopSimilarShopList(null)
                        }
                    }
                }).apply {  addSubscribe(this) }
    }

    /**
     * Same as the shopId overload, but the caller supplies the full parameter map.
     */
    override fun getSimilarShopList(params: HashMap<String, Any>) {
        mRetrofit.getSimilarShopList(params)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<FindShopModel>>>(mView){
                    override fun onSuccess(t: BaseResponse<BasePageResponse<FindShopModel>>) {
                        if (t.success==true){
                            mView?.onGetShopSimilarShopList(t.result?.resultList)
                        }else{
                            mView?.onGetShopSimilarShopList(null)
                        }
                    }
                }).apply {  addSubscribe(this) }
    }

    override fun getRecommendGroup(shopId: String) {
        // The second argument is passed as an empty string.
        mRetrofit.getRecommendGroup(shopId,"")
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<ArrayList<TeamGroupBean>>>(mView,true){
                    override fun onSuccess(t: BaseResponse<ArrayList<TeamGroupBean>>) {
                        if (t.success== true){
                            // Only the first recommended group is used. An empty or null list
                            // gives null, and getAllGroup still loads the full group list.
                            getAllGroup(shopId,t.result?.getOrNull(0))
                        }else{
                            ToastUtils.showLongToast(t.errorDesc?:"")
                        }
                    }
                }).apply { addSubscribe(this) }
    }

    /**
     * Marks the recommended group, then fetches the user's own groups and the team groups and
     * merges them in that order. Groups with ids "-3" to "-6", and any group with the recommended
     * id, are removed. The recommended group is then put first. Example: own groups [A(1), B(-3)],
     * team groups [C(7)] and a recommended group with id 7 give [recommended, A].
     */
    internal fun getAllGroup(shopId: String,bean: TeamGroupBean?){
        bean?.isRecommend = "1"
        mRetrofit.getSettingShopGroup(shopId,"").compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<TypeGroupBean>>(mView,true){
                    override fun onSuccess(t: BaseResponse<TypeGroupBean>) {
                        if (t.success== true){
                            val groupList =arrayListOf<TeamGroupBean>()
                            if (!t.result?.myGroupList.isNullOrEmpty()){
                                groupList.addAll(t.result?.myGroupList!!)
                            }
                            if (!t.result?.teamGroupList.isNullOrEmpty()){
                                groupList.addAll(t.result?.teamGroupList!!)
                            }
                            t.result?.myGroupList?.forEach {
                                if (it.groupId == "-3" || it.groupId == "-4" || it.groupId == "-5" || it.groupId == "-6" || it.groupId == bean?.groupId){
                                    // remove drops the first element equal to it from the merged
                                    // list.
                                    groupList.remove(it)
                                }
                            }
                            t.result?.teamGroupList?.forEach {
                                if (it.groupId == "-3" || it.groupId == "-4" || it.groupId == "-5" || it.groupId == "-6" || it.groupId == bean?.groupId){
                                    groupList.remove(it)
                                }
                            }
                            if (bean!=null){
                                // Re-added at the head after the same-id entry was removed, so the
                                // recommended object replaces the server's copy.
                                groupList.add(0,bean)
                            }

                            groupList.forEach {
                                // A group is selected when isChecked is 1 or it is the recommended
                                // group.
                                it.isSelected = it.isChecked==1||it.isRecommend=="1"
                            }
                            mView?.onGetShopGroupSuc(shopId,groupList)
                        }
                    }
                }).apply { addSubscribe(this) }
    }

    /**
     * Sends shopId plus the group ids joined by commas. Example: ["a","b"] builds "a,b," and the
     * last character is cut, giving "a,b". An empty list sends no "groups" key.
     */
    override fun addIntoGroup(shopId: String, groupIds: ArrayList<String>) {
        val map = HashMap<String, String>()
        map["shopId"] = shopId
        if (groupIds.isEmpty()==false) {
            var gro = ""
            groupIds.forEach {
                gro += "$it,"
            }
            map["groups"] = gro.substring(0, gro.length - 1)
        }
        val jsonBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        mRetrofit.addShopIntoGroup(jsonBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true){
                    override fun onSuccess(t: BaseResponse<Any>) {
                        // Success is silent; only a reply whose success flag is not true shows its
                        // errorDesc as a toast.
                        if (t.success!=true){
                            ToastUtils.showLongToast(t.errorDesc?:"")
                        }
                    }
                }).apply { addSubscribe(this) }
    }
}

/*
 * Sends goods-monitor requests for a presenter whose view receives every result. A goods page
 * request passes through buildAndCheckParams, then changeMap, then moves any QUICK_ACCESS_MAP_FLAG
 * sub-map into mOtherParams before serialising the body to JSON. Team monitor counts, group lists,
 * cancelling a monitored item and adding an item to groups each use their own subscriber, which
 * forwards success or failure to mView. Each subscription goes through rxSchedulerHelper and is
 * registered with addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.GoodsMonitorContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class GoodsMonitorPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BaseMonitorPresenter<GoodsMonitorContract.View>(), GoodsMonitorContract.Presenter<GoodsMonitorContract.View> {
    /**
     * Sent as the only entry of groupIdList unless the caller's paramMap supplies its own
     * groupIdList.
     */
    var mGroupId = "-4";
    /**
     * Only checked in changeMap: when it equals "在售", the request gets saleTypeStatus "2".
     */
    var title = ""

    override fun getGoodsData(pageNo: Int, paramMap: Map<String, Any>) {
        val map = buildAndCheckParams(pageNo, paramMap)
        // newMap is a separate copy, so removing the flag below leaves map untouched; the flag is
        // still read from map.
        val newMap = changeMap(map)

        //将map中的 “商品快速访问” 放入到getMOtherParams()，同时删除map中的"商品快速访问"标识
        (map["QUICK_ACCESS_MAP_FLAG"] as? Map<String, Any>)?.also {
            mOtherParams.putAll(it)
            newMap.remove("QUICK_ACCESS_MAP_FLAG")
        }
        // The body, the saved access path and the cached parameters all use newMap after the flag
        // has been removed.
        val jsonStr = GsonUtil.mGson.toJson(newMap)
        saveAccessPath(newMap)
        // toMap() caches a snapshot, so later edits to newMap do not change the cached parameters.
        setMFinalRequestParamsCached(newMap.toMap())
        val jsonKtBody = NetworkUtils.buildJsonMediaType(jsonStr)
        var subscribeWith: GoodsDataSubscriber = mRetrofit.getMonitorGoodsData(jsonKtBody, getConfigHeaders()).compose(rxSchedulerHelper())
                .subscribeWith(GoodsDataSubscriber(pageNo, mView));
        addSubscribe(subscribeWith);
    }

    override fun getTeamGoodsMonitors() {
        val subscribeWith: TeamGoodsMonitorsSubscriber = mRetrofit.getTeamGoodsMonitors().compose(rxSchedulerHelper())
                .subscribeWith(TeamGoodsMonitorsSubscriber(mView));
        addSubscribe(subscribeWith);
    }

    override fun cancelCollectTeamTaoBaoGoods(itemId: String) {
        var subscribeWith: CancelCollectSubscriber = mRetrofit.cancelCollectTeamTaoBaoGoods(itemId).compose(rxSchedulerHelper())
                .subscribeWith(CancelCollectSubscriber(itemId, mView));
        addSubscribe(subscribeWith);
    }

    fun changeMap(map: Map<String, Any>): HashMap<String, Any> {
        val copyMap = HashMap<String, Any>()
        copyMap.putAll(map)
        // fixMap is the same object as copyMap, not another copy.
        val fixMap = copyMap
        //参考身高放入属性列表
        if (map.containsKey("length")) {
            // A missing or non-list propertyList becomes an empty list; entries that are not
            // PropertyModel are dropped.
            val propertyList = (map["propertyList"] as? List<*>)?.filterIsInstance<PropertyModel>()?.toMutableList()
                    ?: mutableListOf<PropertyModel>()
            map["length"]?.also {
                propertyList.add(PropertyModel("参考身高", it.toString()))
            }
            // The rebuilt list replaces propertyList only when length is present; otherwise the
            // copied value stays as it was.
            fixMap["propertyList"] = propertyList
        }

        if (title == "在售") {
            fixMap["saleTypeStatus"] = "2"
        }
        return fixMap
    }

    fun buildAndCheckParams(pageNo: Int, paramMap: Map<String, Any>): HashMap<String, Any> {
        val params = java.util.HashMap<String, Any>()
        params["pageNo"] = pageNo.toString()
        params["pageSize"] = "20"
        params["groupIdList"] = arrayListOf(mGroupId)

        // paramMap is applied last, so its keys override the defaults; for pageNo 3 and an empty
        // paramMap the result is pageNo "3", pageSize "20", groupIdList [mGroupId].
        params.putAll(paramMap)
        return params
    }

    inner class TeamGoodsMonitorsSubscriber(view: GoodsMonitorContract.View?) : BaseSubscriber<BaseResponse<Int>>(view) {
        override fun onSuccess(mData: BaseResponse<Int>) {
            if (mData.success == true) {
                mView?.onNumSuc(mData.result)
            } else {
                mView?.showError(mData.errorDesc)
            }
        }
    }


    override fun getTeamList() {
        // The group list is fetched only when both shared HomePresenter lists are empty; if either
        // holds data, the cached lists are returned at once.
        if (HomePresenter.mMyList.isEmpty() && HomePresenter.mTeamList.isEmpty()) {
            val subscribeWith: TeamListSubscriber = mRetrofit.getShopGroup().compose(rxSchedulerHelper())
                    .subscribeWith(TeamListSubscriber(mView));
            addSubscribe(subscribeWith)
        } else {
            val bean = TypeGroupBean(HomePresenter.mMyList, HomePresenter.mTeamList)
            mView?.onGetShopGroupSuc(bean)
        }
    }

    inner class TeamListSubscriber(view: GoodsMonitorContract.View?) : BaseSubscriber<BaseResponse<TypeGroupBean>>(view, true) {
        override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
            if (mData.success == true) {
                // The fetched groups are stored with the "淘系" label before the view is notified.
                AppUtils.saveGroupMessage(mData.result, "淘系")
                mView?.onGetShopGroupSuc(mData.result);
            } else {
                mView?.onGetShopGroupFail(null);
            }
        }
    }

    inner class GoodsDataSubscriber(private var pageNo: Int, view: GoodsMonitorContract.View?) : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(view) {
        override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
            if (mData.success == true) {
                mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList);
            } else {
                mView?.onGetGoodsListError(pageNo, mData.errorDesc);
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Network errors report the page without an error description, after the base
            // handling.
            mView?.onGetGoodsListError(pageNo);
        }
    }


    inner class CancelCollectSubscriber(private var itemId: String, view: GoodsMonitorContract.View?) : BaseSubscriber<BaseResponse<Any>>(view, true) {
        override fun onSuccess(mData: BaseResponse<Any>) {
            // The call counts as a success only when result is exactly true, not merely when
            // success is true.
            if (mData.success == true && mData.result == true) {
                ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "取消监控成功", true)
                mView?.cancelCollectTeamTaoBaoGoods(itemId)
            } else {
                // Shows errorDesc when present, otherwise a default message; the last argument is
                // true only when errorDesc is null or empty.
                ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc
                        ?: "取消监控失败，请稍后再试", mData.errorDesc.isNullOrEmpty())
                // The view is told about itemId on success, on failure and on error alike.
                mView?.cancelCollectTeamTaoBaoGoods(itemId)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            mView?.cancelCollectTeamTaoBaoGoods(itemId)
        }
    }

    override fun addIntoGroup(shopId: String, groupIds: ArrayList<String>) {
        val map = HashMap<String, Any>()
        map["itemId"] = shopId
        // An empty list leaves out the groups key entirely, so the request sends only itemId.
        if (groupIds.size != 0) {
            var s = "";
            // Joins ids with commas and then drops the final comma: ["a","b"] builds "a,b," and
            // sends "a,b".
            for (i in groupIds) {
                s += "$i,"
            }
            map["groups"] = s.subSequence(0, s.length - 1).toString()
        }
        val json = GsonUtil.mGson.toJson(map);
        val bodyJsonStr = NetworkUtils.buildJsonMediaType(json)
        val subscribeWith: AddIntoGroupSubscriber = mRetrofit.addShopIntoGroup(bodyJsonStr).compose(rxSchedulerHelper())
                .subscribeWith(AddIntoGroupSubscriber(mView));
        addSubscribe(subscribeWith)
    }

    /**
     * A nested class with no presenter access; a successful response does nothing, and a failure
     * only shows a long toast of errorDesc, or an empty one when errorDesc is null.
     */
    class AddIntoGroupSubscriber(view: GoodsMonitorContract.View?) : BaseSubscriber<BaseResponse<Any>>(view, true) {
        override fun onSuccess(mData: BaseResponse<Any>) {
            if (mData.success != true) {
                ToastUtils.showLongToast(mData.errorDesc ?: "");
            }
        }
    }

}

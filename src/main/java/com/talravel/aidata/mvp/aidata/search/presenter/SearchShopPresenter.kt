/*
 * Loads the groups a shop can be placed in, activates a shop and runs paged shop searches, each as
 * a network call registered with addSubscribe and reported to mView. Group loading is a two-step
 * chain. getRecommendGroup fetches the recommended group, then getAllGroup fetches the shop's own
 * and team groups, merges them and puts the recommended group first.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.search.impl.SearchShopContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class SearchShopPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<SearchShopContract.View>(), SearchShopContract.Presenter<SearchShopContract.View> {


    /**
     * Only the first recommended entry is used, or null when the list is missing or empty, and
     * getAllGroup still runs with null. A false success flag stops the chain and shows errorDesc
     * as a long toast, or an empty toast when it is null.
     */
    override fun getRecommendGroup(shopId: String) {
        val recommend = ""
        val subscription = mRetrofit.getRecommendGroup(shopId, recommend)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TeamGroupBean>>>(mView, true) {

                    override fun onSuccess(mData: BaseResponse<ArrayList<TeamGroupBean>>) {
                        if (mData.success == true) {
                            getAllGroup(shopId, mData.result?.getOrNull(0))
                        } else {
                            ToastUtils.showLongToast(mData.errorDesc ?: "")
                        }
                    }

                })
        addSubscribe(subscription)
    }

    /**
     * Sends shopId as a one-key JSON body, e.g. {"shopId":"42"}. A false success flag reports
     * errorDesc, or an empty string when it is null. A thrown error runs the base handling first
     * and then reports a fixed message.
     */
    override fun setActivate(shopId: String) {
        val map = hashMapOf(Pair("shopId", shopId))
        val toJson = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(toJson)
        val subscription = mRetrofit.setActivate(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {

                    override fun onSuccess(mData: BaseResponse<Boolean>) {
                        if (mData.success == true) {
                            mView?.onActivateShopSuccess()
                        } else {
                            mView?.onActivateShopError(mData.errorDesc ?: "")
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onActivateShopError("系统繁忙，请稍后再试")
                    }
                })
        addSubscribe(subscription)
    }

    /**
     * The third searchShop argument is fixed at 2, and the subscriber flag is true only when
     * pageNo is 1. On a false success flag errorDesc is passed on even when null, while a thrown
     * error calls onSearchError with no argument.
     */
    override fun doSearch(searchStr: String, pageNo: Int, rankStatus: String) {
        val subscription = mRetrofit.searchShop(searchStr, pageNo, 2, rankStatus, configHeaders)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<FindShopModel>>>(mView, pageNo == 1) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<FindShopModel>>) {
                        if (mData.success == true) {
                            mView?.onSearchSuccess(mData.result?.resultList)
                        } else {
                            mView?.onSearchError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onSearchError()
                    }
                })
        addSubscribe(subscription)
    }


    /**
     * Marks bean as recommended before the request, so the selection pass below selects it. When
     * the success flag is false, the view receives nothing.
     */
    private fun getAllGroup(shopId: String, bean: TeamGroupBean?) {
        bean?.let {
            it.isRecommend = "1"
        }
        val subscription = mRetrofit.getSettingShopGroup(shopId, "").compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {

                    override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                        if (mData.success == true) {
                            val datas = ArrayList<TeamGroupBean>()
                            // Both lists are merged in order, e.g. my [A,B] and team [C] give
                            // [A,B,C].
                            if (!mData.result?.myGroupList.isNullOrEmpty()) {
                                datas.addAll(mData.result?.myGroupList!!)
                            }
                            if (!mData.result?.teamGroupList.isNullOrEmpty()) {
                                datas.addAll(mData.result?.teamGroupList!!)
                            }
                            //过滤特殊分组及推荐分组
                            mData.result?.myGroupList?.forEach {
                                if (it.groupId == "-3" || it.groupId == "-4" || it.groupId == "-5" || it.groupId == "-6"
                                        || it.groupId == bean?.groupId) {
                                    datas.remove(it)
                                }
                            }
                            //过滤特殊分组及推荐分组
                            mData.result?.teamGroupList?.forEach {
                                if (it.groupId == "-3" || it.groupId == "-4" || it.groupId == "-5" || it.groupId == "-6"
                                        || it.groupId == bean?.groupId) {
                                    datas.remove(it)
                                }
                            }
                            // With A recommended and filtered [B,C], the result is [A,B,C].
                            bean?.let {
                                datas.add(0, it)
                            }
                            datas.forEach {
                                // Every group's isSelected is overwritten. It is true when
                                // isChecked is 1 or when the group is the bean marked "1" above.
                                it.isSelected = it.isChecked == 1 || it.isRecommend == "1"
                            }
                            mView?.onGetShopGroupSuc(shopId, datas)
                        }
                    }
                })
        addSubscribe(subscription)
    }
}

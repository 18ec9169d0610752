/*
 * Builds the list of groups a shop or item can be put into, with a recommended group marked and
 * placed first, and saves the groups the user picks. Both branches of getRecommendGroup's success
 * handler call getAllGroup, so the group list request starts only after the recommendation
 * response arrives. getAllGroup passes either the first recommended group or null. It then merges
 * personal and team groups, filters them, sets isSelected and hands the list to the view.
 * addIntoGroup posts the selection as JSON. Each request's disposable goes to addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.impl.BaseMonitorShopContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils

class BaseMonitorShopPresenter : RxPresenter<BaseMonitorShopContract.View>(), BaseMonitorShopContract.Presenter<BaseMonitorShopContract.View> {

    var mRetrofit: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()

    override fun getRecommendGroup(shopId: String, itemId: String) {
        val observable  = mRetrofit.getRecommendGroup(shopId, itemId).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TeamGroupBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<TeamGroupBean>>) {
                        if (mData.success == true) {
                            // Only the first recommended group is used. getOrNull turns an empty
                            // or null list into null.
                            getAllGroup(shopId,itemId, mData.result?.getOrNull(0))

                        } else {
                            // A failed recommendation still loads the full group list, just with
                            // no recommended group. When errorDesc is null, the toast receives an
                            // empty string.
                            getAllGroup(shopId,itemId, null)
                            ToastUtils.showLongToast(mData.errorDesc?:"")
                        }

                    }
                })

        addSubscribe(observable)
    }

    private fun getAllGroup(shopId: String, itemId: String, bean: TeamGroupBean?) {
        if (bean != null) {
            // Mutating the passed bean makes the isSelected pass below mark it selected even when
            // its isChecked is not 1.
            bean.isRecommend = "1"
        }
        val o = mRetrofit.getSettingShopGroup(shopId,itemId).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                        if (mData.success == true) {
                            val list = ArrayList<TeamGroupBean>()
                            // Personal groups come before team groups in the merged list.
                            if (mData.result?.myGroupList?.isNotEmpty() == true) {
                                list.addAll(mData.result?.myGroupList!!)
                            }
                            if (mData.result?.teamGroupList?.isNotEmpty() == true) {
                                list.addAll(mData.result?.teamGroupList!!)
                            }
                            // drop the fixed groups and the recommended group, which is put first below
                            mData.result?.myGroupList?.forEach {
                                // Removes that same object from the merged list. Matching bean's
                                // groupId also drops the server's copy of the recommended group,
                                // so it appears only once after being inserted at index 0.
                                if (it.groupId == "-3" || it.groupId == "-4" || it.groupId == "-5" || it.groupId == "-6" || it.groupId == bean?.groupId) {
                                    list.remove(it)
                                }
                            }
                            mData.result?.teamGroupList?.forEach {
                                if (it.groupId == "-3" || it.groupId == "-4" || it.groupId == "-5" || it.groupId == "-6"|| it.groupId == bean?.groupId) {
                                    list.remove(it)
                                }
                            }
                            if (bean != null) {
                                // Inserted after filtering, so the recommended group leads the
                                // list whatever its position on the server.
                                list.add(0, bean)
                            }
                            list.forEach {
                                // For example, isChecked null with isRecommend "1" gives true.
                                // isChecked 0 with isRecommend null gives false.
                                it.isSelected = (it.isChecked != null && it.isChecked == 1) || it.isRecommend == "1"
                            }

                            // When success is not true, nothing is sent to the view.
                            mView?.onGetShopGroupSuc(shopId, itemId,list)
                        }
                    }
                })

        addSubscribe(o)
    }

    override fun addIntoGroup(shopId: String, itemId: String, groupIds: ArrayList<String>) {
        val map = HashMap<String,String>()
        // Only one identifier is sent: shopId when it is non-empty, otherwise itemId.
        if (shopId.length > 0) {
            map["shopId"] = shopId
        } else {
            map["itemId"] = itemId
        }
        // With no ids the "groups" key is left out entirely. Otherwise ["3", "8"] becomes "3,8,",
        // and the last character is cut to give "3,8".
        if (groupIds.size != 0) {
            var groupId = ""
            groupIds.forEach {
                groupId += "$it,"
            }
            groupId =groupId.subSequence(0,groupId.length -1).toString()
            map["groups"] = groupId
        }
        val json = GsonUtil.mGson.toJson(map)
        val toRequestBody = NetworkUtils.buildJsonMediaType(json)
        val observable = mRetrofit.addShopIntoGroup(toRequestBody).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS,"设置分组成功",true)
                            mView?.onAddIntoShopSuc()
                        } else {
                            // Uses the same fallback as the blogger presenter. The third argument
                            // is true only when errorDesc is null or empty.
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL,mData.errorDesc?:"设置分组失败，请稍后再试", mData.errorDesc.isNullOrEmpty())
                        }
                    }
                })

        addSubscribe(observable)
    }
}

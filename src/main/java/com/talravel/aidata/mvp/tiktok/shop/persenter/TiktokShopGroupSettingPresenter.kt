/*
 * Shows which groups a shop belongs to and saves a new group choice. getRecommendGroup fetches the
 * groups the shop is already in and then calls getAllGroup. That method fetches the user's own and
 * team group lists, merges them, drops the group ids -3, -4, -5 and -6, and marks a group selected
 * when its id is among the shop's groups before handing the list to the view. addIntoGroup posts
 * the chosen ids as a JSON body and reports the outcome with a toast and, on success, a view
 * callback.
 */
package com.talravel.aidata.mvp.tiktok.shop.persenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.tiktok.shop.impl.TiktokShopGroupSettingContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

class TiktokShopGroupSettingPresenter : RxPresenter<TiktokShopGroupSettingContract.View>(), TiktokShopGroupSettingContract.Presenter<TiktokShopGroupSettingContract.View> {
    /**
     * Taken from the app's api component when the presenter is built, not passed through the
     * constructor.
     */
    var mRetrofit: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()
    override fun getRecommendGroup(shopId: String) {
        mRetrofit
            .getShopInGroups(shopId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ArrayList<TeamGroupBean>>>(mView, isShowLoading = true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<TeamGroupBean>>) {
                    // The result may be null; getAllGroup then leaves every group unselected. On
                    // failure only a toast is shown, with an empty text when errorDesc is null,
                    // and the view gets no callback.
                    if (mData.success == true) {
                        val bean = mData.result
                        getAllGroup(shopId, bean)
                    } else {
                        ToastUtils.showLongToast(mData.errorDesc ?: "")
                    }
                }
            }).apply {
                addSubscribe(this)
            }
    }

    private fun getAllGroup(shopId: String, selectedList: ArrayList<TeamGroupBean>?) {
        mRetrofit.getTiktokShopGroup()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {

                override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                    if (mData.success == true) {
                        // Own groups come first, then team groups, each in the order the server
                        // sent them.
                        val result: ArrayList<TeamGroupBean> = arrayListOf()
                        if (!mData.result?.myGroupList.isNullOrEmpty()) {
                            result.addAll(mData.result?.myGroupList!!)
                        }
                        if (!mData.result?.teamGroupList.isNullOrEmpty()) {
                            result.addAll(mData.result?.teamGroupList!!)
                        }
                        //移除多余分组
                        mData.result?.myGroupList?.forEach {
                            if (it.groupId == "-3" || it.groupId == "-4" || it.groupId == "-5" || it.groupId == "-6") {
                                result.remove(it)
                            }
                        }
                        //移除多余分组
                        mData.result?.teamGroupList?.forEach {
                            if (it.groupId == "-3" || it.groupId == "-4" || it.groupId == "-5" || it.groupId == "-6") {
                                result.remove(it)
                            }
                        }

                        // Example: the shop is in group "12" and the merged list holds 12 and 15,
                        // so 12 becomes selected and 15 does not; a null selectedList leaves every
                        // group false.
                        result.forEach { group ->
                            group.isSelected = selectedList?.any { child ->
                                group.groupId == child.groupId
                            } ?: false
                        }
                        mView?.apply {
                            onGetShopGroupSuc(shopId, result)
                        }
                    } else {
                        mView?.onGetShopGroupFail(null)
                    }
                }

                // Runs the base error handling first, then reports the same null failure as an
                // unsuccessful response.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetShopGroupFail(null)
                }
            }).apply {
                addSubscribe(this)
            }
    }

    override fun addIntoGroup(shopId: String, groupIds: ArrayList<String>) {
        val map = HashMap<String, Any>()
        map["shopId"] = shopId
        // Gson turns the list into a groupIdList JSON array next to shopId in the request body.
        map["groupIdList"] = groupIds
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        mRetrofit.addTiktokShopIntoGroup(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {

                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        // The server's errorDesc, when present, is shown as the success text; the
                        // fixed default appears only when it is null.
                        ToastUtils.showCenterToast(
                            TipsToastUtils.SUCCESS,
                            mData.errorDesc ?: "设置分组成功",
                            true
                        )
                        mView?.apply {
                            onAddIntoShopSuc()
                        }
                    } else {
                        // Failure shows only a toast; onAddIntoShopSuc is not called.
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL,
                            mData.errorDesc ?: "设置分组失败，请稍后再试",
                            true
                        )
                    }
                }

            }).apply {
                addSubscribe(this)
            }
    }
}

/*
 * Sends shop activation, shop-group loading and keyword search requests through the injected
 * RetrofitHelper and reports each outcome to the attached view. Every request goes through
 * rxSchedulerHelper, and its disposable is registered with the RxPresenter base. Group loading is
 * a two-step chain: getRecommendGroup fetches the recommended group, then calls getAllGroup, which
 * merges the personal and team groups and puts the recommended one first. doSearch picks one of
 * four private searches from the type label. Each search asks for a two-item page and answers
 * through onGetSearchListSuc keyed by that same type, with null standing for any failure. The view
 * is always reached through mView?, so when mView is null the result is dropped.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.search.impl.TotalSearchMainBodySubContract
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

/**
 * The constructor takes RetrofitHelper by injection; the view reference, mView, comes from
 * RxPresenter.
 */
class TotalSearchMainBodySubPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
)
    : RxPresenter<TotalSearchMainBodySubContract.View>(), TotalSearchMainBodySubContract.Presenter<TotalSearchMainBodySubContract.View> {


    /**
     * Posts the JSON body {"shopId": shopId}. When the success flag is true the view gets
     * onActivateShopSuccess; otherwise it gets errorDesc, or an empty string when errorDesc is
     * null.
     */
    override fun setActivate(shopId: String) {
        val requestBodyMap = HashMap<String, String>()
        requestBodyMap["shopId"] = shopId
        val jsonBody = GsonUtil.mGson.toJson(requestBodyMap)
        val requestBody = NetworkUtils.buildJsonMediaType(jsonBody)
        val subscribeWith = mRetrofit.setActivate(requestBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Boolean>) {
                    // The comparison with true treats a null success flag as a failed activation.
                    if (mData.success == true) {// 激活成功
                        mView?.onActivateShopSuccess()
                    } else {// 激活失败
                        mView?.onActivateShopError(mData.errorDesc ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                    // The base error handling runs first, and then the view is always told the
                    // activation failed, with a fixed busy message.
                    super.onError(e)
                    mView?.onActivateShopError("系统繁忙，请稍后再试")
                }
            })
        addSubscribe(subscribeWith)
    }


    /**
     * Only the failure path shows a toast here; onError is not overridden, so transport errors get
     * only BaseSubscriber's handling and getAllGroup never runs.
     */
    override fun getRecommendGroup(shopId: String) {
        val subscribeWith = mRetrofit.getRecommendGroup(shopId, "")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TeamGroupBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<TeamGroupBean>>) {
                    if (mData.success == true) {
                        // getOrNull(0) gives null for a null or empty list. In that case
                        // getAllGroup still runs, just without a recommended group to put first.
                        val recommendGroupBean = mData.result?.getOrNull(0)
                        getAllGroup(shopId, recommendGroupBean)
                    } else {
                        ToastUtils.showLongToast(mData.errorDesc ?: "")
                    }
                }

            })
        addSubscribe(subscribeWith)
    }

    /**
     * 获取所有分组，并拼接推荐分组
     */
    fun getAllGroup(shopId: String, myGroupBean: TeamGroupBean?) {
        // This mutates the caller's bean. The isRecommend flag of "1" is what later makes the
        // recommended group selected.
        myGroupBean?.apply {
            isRecommend = "1"
        }
        val subscribeWith = mRetrofit.getSettingShopGroup(shopId, "")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {

                override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                    if (mData.success == true) {
                        // The personal groups are added before the team groups, so that order
                        // survives into the list sent to the view.
                        val teamGroupListTemp = ArrayList<TeamGroupBean>()

                        //将自己分组 和 团队分组保存在临时变量中
                        if (mData.result?.myGroupList?.isNotEmpty() == true) {
                            teamGroupListTemp.addAll(mData.result?.myGroupList!!)
                        }
                        if (mData.result?.teamGroupList?.isNotEmpty() == true) {
                            teamGroupListTemp.addAll(mData.result?.teamGroupList!!)
                        }
                        //移除 id 为 -3 ~ -6 的分组，以及与推荐分组相同的分组
                        mData.result?.myGroupList?.forEach {
                            if (it.groupId == "-3" || it.groupId == "-4" ||
                                it.groupId == "-5" || it.groupId == "-6" ||
                                it.groupId == myGroupBean?.groupId
                            ) {
                                teamGroupListTemp.remove(it)
                            }
                        }

                        // The same filter applies to team groups: ids "-3" to "-6" and the
                        // recommended id are removed.
                        mData.result?.teamGroupList?.forEach {
                            if (it.groupId == "-3" || it.groupId == "-4" ||
                                it.groupId == "-5" || it.groupId == "-6" ||
                                it.groupId == myGroupBean?.groupId
                            ) {
                                teamGroupListTemp.remove(it)
                            }
                        }


                        //将推荐分组放到第一项
                        myGroupBean?.let { it1 ->
                            teamGroupListTemp.add(0, it1)
                        }

                        //判断哪些是选中的分组
                        teamGroupListTemp.forEach {
                            // A group is selected when isChecked is 1 or it is the recommended
                            // group. This means the group at index 0, when there is one, is always
                            // selected.
                            it.isSelected = it.isChecked == 1 || it.isRecommend == "1"
                        }


                        // The list reaches the view only when success is true; a failed response
                        // has no else branch and reports nothing.
                        mView?.onGetShopGroupSuc(shopId, teamGroupListTemp)
                    }

                }

            })
        addSubscribe(subscribeWith)
    }

    /**
     * 搜索
     */
    override fun doSearch(keyWords: String, type: String) {
        // The labels are matched exactly. Any label not listed here, including blogger labels and
        // unknown ones, falls through to searchBlogger.
        when (type) {


            "抖音店铺" -> {
                getSearchShopList(keyWords, type)
            }

            "抖音达人" -> {
                searchTiktokHostList(keyWords, type)
            }
            "淘系店铺" -> {
                searchTaobaoShop(keyWords, type)
            }
            else -> {
                searchBlogger(keyWords, type)
            }
        }
    }

    /**
     * 搜索达人
     *
     * 抖音
     */
    private fun searchTiktokHostList(keyWords: String, type: String) {
        // Builds a JSON body where every value is a string. Hosts are sorted by
        // monthLiveSaleVolume in descending order, and only page 1 with 2 items is requested.
        val requestBodyMap = HashMap<String, String>()
        requestBodyMap["keyword"] = keyWords
        requestBodyMap["sortField"] = "monthLiveSaleVolume"
        requestBodyMap["sortType"] = "desc"
        requestBodyMap["pageNo"] = "1"
        requestBodyMap["pageSize"] = "2"

        val jsonBody = GsonUtil.mGson.toJson(requestBodyMap)
        val requestBody = NetworkUtils.buildJsonMediaType(jsonBody)
        val disposable = mRetrofit.searchTiktokHostList(requestBody, getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseHostBean>>) {
                    if (mData.success == true) {
                        // The as? cast gives null when resultList is not an ArrayList, so the view
                        // then gets the same null as on a failed request.
                        mView?.onGetSearchListSuc(type, mData.result?.resultList as? ArrayList<Any>)
                    } else {
                        mView?.onGetSearchListSuc(type, null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetSearchListSuc(type, null)
                }

            })

        addSubscribe(disposable)
    }

    /**
     * 搜索店铺
     *
     * 抖音
     */
    private fun getSearchShopList(keyWords: String, type: String) {
        // Unlike the host search, this one passes the keyword as shopLikeName in a plain map
        // instead of a JSON body, along with the same getConfigHeaders().
        val params = HashMap<String, Any>()
        params["shopLikeName"] = keyWords
        params["rankOrder"] = "1"
        params["rankType"] = "1"
        params["pageNo"] = "1"
        params["pageSize"] = "2"
        val disposable = mRetrofit.searchTiktokShopList(params, getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseShopBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseShopBean>>) {
                    if (mData.success == true) {
                        mView?.onGetSearchListSuc(type, mData.result?.resultList as? ArrayList<Any>)
                    } else {
                        mView?.onGetSearchListSuc(type, null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetSearchListSuc(type, null)
                }
            })
        addSubscribe(disposable)
    }


    /**
     * 搜索淘系店铺
     */
    private fun searchTaobaoShop(keyWords: String, type: String) {
        // The keyword and fixed arguments are passed by position. The response handling matches
        // the other searches: a list on success, null on a failed flag or an error.
        val disposable = mRetrofit.searchShop(keyWords, 1, 2, 2, "0")
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<FindShopModel>>>(mView, true) {


                override fun onSuccess(mData: BaseResponse<BasePageResponse<FindShopModel>>) {
                    if (mData.success == true) {
                        mView?.onGetSearchListSuc(type, mData.result?.resultList as? ArrayList<Any>)
                    } else {
                        mView?.onGetSearchListSuc(type, null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetSearchListSuc(type, null)
                }


            })
        addSubscribe(disposable)
    }

    /**
     * 搜索博主
     * INS博主 ：1
     * Pinterest博主 ：7
     * 其他 ： 5
     */
    private fun searchBlogger(keyWords: String, type: String) {
       // Maps the label to a sourceType number. "INS博主" gives 1 and "Pinterest博主" gives 7; every
       // other label that reaches this method, for example an unknown one from doSearch, gives 5.
       val sourceType = when(type){
           "INS博主"->1
           "Pinterest博主"->7
           else->5
        }
        // Unlike the string maps above, this body is built as a Gson JsonObject, so rankStatus and
        // sourceType are sent as JSON numbers.
        val jsonObject = JsonObject()
        jsonObject.addProperty("keyWords", keyWords)
        jsonObject.addProperty("rankStatus", 110)
        jsonObject.addProperty("sourceType", sourceType)

        val jsonBody = jsonObject.toString()
        val requestBody = NetworkUtils.buildJsonMediaType(jsonBody)

        // map sits before rxSchedulerHelper in the chain, so the response is rewritten before it
        // reaches the subscriber.
        val disposable = mRetrofit.searchBlogger(requestBody, 0, 2)
            .map {
                // Pinterest 博主以 userId 作为 bloggerId
                if (sourceType == 7){
                    // For sourceType 7, each bean's bloggerId is overwritten with its userId.
                    // Downstream code that reads bloggerId then sees the userId value.
                    it.result?.resultList?.forEach {bean->
                        bean.bloggerId = bean.userId
                    }
                }
                it
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<CommonBloggerBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<CommonBloggerBean>>) {
                    if (mData.success == true) {
                        mView?.onGetSearchListSuc(type, mData.result?.resultList as? ArrayList<Any>)
                    } else {
                        mView?.onGetSearchListSuc(type, null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetSearchListSuc(type, null)
                }

            })
        // Unlike every other request in this presenter, this disposable is registered through
        // addSubscribeWithCancel instead of addSubscribe.
        if (disposable != null) {
            addSubscribeWithCancel(disposable)
        }
    }


}

/*
 * Loads the filter and lookup data for a TikTok monitoring screen and hands each result to the
 * attached view. Category data is built from the cached CategoryUtils list with no network call.
 * Source areas, MCN entries, style tags, category properties and a streamer's cooperating shops
 * and brands are fetched through the Retrofit helper, scheduled by rxSchedulerHelper and
 * registered with addSubscribe. Category, area and city lists get a leading "不限" entry so the view
 * can offer a no-limit choice. Style and property requests remember the latest selection in
 * private fields and discard replies that arrive for an older one.
 */
package com.talravel.aidata.mvp.tiktok.monitor.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokCategoryPropertyBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

class TiktokBaseManagerPresenter : RxPresenter<TiktokBaseManagerContract.View>(),
    TiktokBaseManagerContract.Presenter<TiktokBaseManagerContract.View> {

    companion object {
        /**
         * Shared by every presenter instance. It is replaced only when a style reply has at least
         * one non-blank tag, so an empty or failed reply leaves the previous tags in place.
         */
        var mStyleList: ArrayList<String> = ArrayList()
    }

    var mRetrofit: RetrofitHelper = App.getInstance().mApiComponent.getRetrofitHelper()
    /**
     * Latest industry passed to getIndustryStyleData. Its callback compares against it to drop
     * stale replies.
     */
    private var mCurrentIndustry = ""
    /**
     * Written by both getStyleData and getProperty. A new request from either one therefore makes
     * a pending reply from the other count as stale.
     */
    private var mCurrentRootCategoryId = ""
    private var mCurrentCategoryId = ""

    override fun getCategoryData() {
        // Shallow copy, so inserting the no-limit entry at index 0 leaves
        // CategoryUtils.mTiktokCategory unchanged.
        val dataList = ArrayList(CategoryUtils.mTiktokCategory)
        //首部拼接一个不限的类目
        dataList.add(
            0, CategoryBean(
                true,
                CategoryBean.First("", "不限"), null, null
            )
        )
        // Delivered synchronously, before getCategoryData returns.
        mView?.onCategoryDataSuc(dataList)
    }

    /**
     * 获取来源地区列表
     */
    override fun getFromAreaList() {
        val subscribeWith = mRetrofit.getFromAreaList().compose(rxSchedulerHelper()).subscribeWith(
            object : BaseSubscriber<BaseResponse<ArrayList<TiktokFromAreaBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<TiktokFromAreaBean>>) {
                    // An unsuccessful reply triggers no view callback, so the view keeps whatever
                    // area list it already had.
                    if (mData.success == true) {
                        val fromAreaList = ArrayList<TiktokFromAreaBean>()
                        //首部拼接一个不限地区
                        fromAreaList.add(TiktokFromAreaBean(province = "不限"))
                        //后续排列真实的地区
                        if (!mData.result.isNullOrEmpty()) {
                            // The real provinces follow the no-limit province, which stays at
                            // index 0.
                            fromAreaList.addAll(mData.result!!)
                        }
                        //每个地区的城市名，首部拼接一个不限
                        fromAreaList.forEach {
                            if (it.cityArr.isNullOrEmpty()) {
                                it.cityArr = ArrayList()
                            }
                            it.cityArr!!.add(0, "不限")
                        }
                        mView?.onFromAreaSuc(fromAreaList)
                    }
                }
            })
        addSubscribe(subscribeWith)
    }
    override  fun getMCNList(){
        val subscribeWith = mRetrofit.getMCNList().compose(rxSchedulerHelper()).subscribeWith(
            object : BaseSubscriber<BaseResponse<BasePageResponse<MCNBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<MCNBean>>) {
                    if (mData.success==true) {
                        // A null result or a null resultList becomes an empty list, so
                        // onMCNDataSuc is called on every success or failure reply.
                        mView?.onMCNDataSuc(mData.result?.resultList ?: ArrayList())

                    }else{
                        mView?.onMCNDataSuc(ArrayList())
                    }
                }

            })
        addSubscribe(subscribeWith)

    }


    override fun getStyleData(rootCategory: String) {
        mCurrentRootCategoryId = rootCategory
        val subscribeWith = mRetrofit.getTiktokStyleList(rootCategory).compose(
            rxSchedulerHelper()
        ).subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                if (mData.success == true) {
                    // Example: the user picks root A, then root B. A's reply arrives after the
                    // field has become B, so it is dropped without notifying the view.
                    if (mCurrentRootCategoryId != rootCategory) {
                        //返回的数据不是选中类目的了（即选中的是A，但返回的是B），过滤。
                        return
                    }
                    // Blank tags are removed. A null result stays null, and an all-blank result
                    // becomes empty, which leaves mStyleList unchanged.
                    val resultNotNull = mData.result?.filter { it != "" }
                    if (!resultNotNull.isNullOrEmpty()) {
                        mStyleList.clear()
                        mStyleList.addAll(resultNotNull)
                    }
                    // A null filtered result falls back to an empty list, so the view still gets a
                    // callback.
                    mView?.onStyleDataSuc(resultNotNull as ArrayList<String>? ?: ArrayList())
                } else {
                    mView?.onStyleDataSuc(ArrayList())
                }
            }
        })
        addSubscribe(subscribeWith)
    }

    override fun getIndustryStyleData(industry: String) {
        mCurrentIndustry = industry
        // Follows the same flow as getStyleData, but the request is keyed on the industry and
        // guarded by mCurrentIndustry. Both methods write mStyleList and report through
        // onStyleDataSuc.
        val subscribeWith = mRetrofit.getTiktokStyleList(industry, false).compose(
            rxSchedulerHelper()
        ).subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                if (mData.success == true) {
                    if (mCurrentIndustry != industry) {
                        //返回的数据不是选中行业的了（即选中的是A，但返回的是B），过滤。
                        return
                    }
                    val resultNotNull = mData.result?.filter { it != "" }
                    if (!resultNotNull.isNullOrEmpty()) {
                        mStyleList.clear()
                        mStyleList.addAll(resultNotNull)
                    }
                    mView?.onStyleDataSuc(resultNotNull as ArrayList<String>? ?: ArrayList())
                } else {
                    mView?.onStyleDataSuc(ArrayList())
                }
            }
        })
        addSubscribe(subscribeWith)
    }

    /**
     * Property callbacks exist only on the extended view contract. A view that does not implement
     * it gets null here, so property results and errors are silently skipped.
     */
    fun getPropertyTargetView(): TiktokBaseManagerContractExt.View? {
        if (mView is TiktokBaseManagerContractExt.View){
            return mView as TiktokBaseManagerContractExt.View
        }
        return null
    }

    override fun getProperty(rootCategoryId: String, categoryId: String) {
        mCurrentRootCategoryId = rootCategoryId
        mCurrentCategoryId = categoryId
        val subscribeWith = mRetrofit.getTiktokIndustryAndCategoryProperty(rootCategoryId, categoryId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<TiktokCategoryPropertyBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<TiktokCategoryPropertyBean>) {
                    if (mData.success == true) {
                        // Both ids must still match the latest getProperty call. A change to
                        // either id, including a root change from getStyleData, discards this
                        // reply.
                        if (mCurrentRootCategoryId != rootCategoryId || mCurrentCategoryId != categoryId) {
                            //返回的数据不是选中类目的了（即选中的是A，但返回的是B），过滤。
                            return
                        }
                        val propertyList = ArrayList<PropertyBean>()
                        mData.result?.forEach {
                            // Each property is built with -1 as its first argument and the label
                            // as both its second and third arguments. Its children are copied into
                            // a new list, and null children become an empty list.
                            propertyList.add(
                                PropertyBean(
                                    -1,
                                    it.label,
                                    it.label,
                                    ArrayList(it.children?.toList() ?: emptyList())
                                )
                            )
                        }
                        getPropertyTargetView()?.onGetPropertyDataSuccess(propertyList)
                    } else {
                        // A null errorDesc is passed on as an empty string, so the error callback
                        // always gets a non-null message.
                        getPropertyTargetView()?.onGetPropertyDataError(mData.errorDesc ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                    // The base handling runs first. Then the property view receives an empty
                    // message, the same one a null errorDesc produces.
                    super.onError(e)
                    getPropertyTargetView()?.onGetPropertyDataError("")
                }
            })
        addSubscribe(subscribeWith)
    }
    /**
     * 达人的合作店铺
     */
    override fun getCoopShop(streamerId: String, startDate: String, endDate: String) {
        // Gson serialises this map as the JSON request body. It filters to LiveSale commerce for
        // the streamer and date range, sorted by liveSaleVolume in descending order.
        val params = mutableMapOf(
            "startDate" to startDate,
            "endDate" to endDate,
            "sortField" to "liveSaleVolume",
            "streamerId" to streamerId,
            "sortType" to "desc",
            "commerceType" to "LiveSale"
        )

        // The JSON body is followed by the fixed arguments 1 and 10000.
        val subscribeWith = mRetrofit.getTikTokHostCoopShop(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params)),
            1,
            10000
        ).compose(rxSchedulerHelper()).subscribeWith(
            object : BaseSubscriber<BaseResponse<BasePageResponse<HostCoopShopBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HostCoopShopBean>>) {
                    if (mData.success == true) {
                        // The early return skips the fallback below. A failure reply, a null
                        // result or a null resultList all reach the empty-list call instead.
                        mData.result?.resultList?.let {
                            mView?.showCoopShopList(it)
                            return
                        }
                    }
                    // The view always receives a list, so it can clear stale shops when nothing
                    // came back.
                    mView?.showCoopShopList(emptyList())
                }
            }
        )
        addSubscribe(subscribeWith)
    }

    /**
     * 达人的合作品牌
     */
    override fun getCoopBrand(streamerId: String, startDate: String, endDate: String) {
        // Uses the same filter and sort as getCoopShop; only the key order differs.
        val params = mutableMapOf(
            "startDate" to startDate,
            "endDate" to endDate,
            "sortField" to "liveSaleVolume",
            "streamerId" to streamerId,
            "commerceType" to "LiveSale",
            "sortType" to "desc"
        )

        // Takes the same arguments as the shop request. The reply is parsed as HostCoopShopBean
        // pages too.
        val subscribeWith = mRetrofit.getTikTokHostCoopBrand(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params)),
            1,
            10000
        ).compose(rxSchedulerHelper()).subscribeWith(
            object : BaseSubscriber<BaseResponse<BasePageResponse<HostCoopShopBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HostCoopShopBean>>) {
                    if (mData.success == true) {
                        // As with shops, any path that does not deliver a list here falls through
                        // to the empty brand list below.
                        mData.result?.resultList?.let {
                            mView?.showCoopBrandList(it)
                            return
                        }
                    }
                    mView?.showCoopBrandList(emptyList())
                }
            }
        )
        addSubscribe(subscribeWith)
    }
}

/*
 * Loads the radar goods filter options from RetrofitHelper and passes each result to the attached
 * view: shop types, team groups, category properties and categories. Each request goes through
 * rxSchedulerHelper and a BaseSubscriber built with the view, and the subscription is registered
 * with addSubscribe. Shop types are cached in this instance for the last categoryId. Properties
 * and categories are cached as JSON strings in the companion object, so every presenter instance
 * reuses them. Categories are stored filtered and then parsed again each time they are delivered,
 * and the "不限" entries are added only to that parsed copy.
 */
package com.talravel.aidata.mvp.aidata.radar.present

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.radar.impl.RadarGoodsManagerContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

class RadarGoodsFilterPresent : RxPresenter<RadarGoodsManagerContract.View>(),
    RadarGoodsManagerContract.Presenter<RadarGoodsManagerContract.View> {

    /**
     * Filled only by getTeamList, which appends and never clears, so repeated calls add the same
     * groups again.
     */
    var mMyGroupData = ArrayList<TeamGroupBean>()
    var mTeamGroupData = ArrayList<TeamGroupBean>()
    var mShopType = ArrayList<String>()
    /**
     * The categoryId that mShopType was last filled for. It is set only when a successful response
     * has a non-null result.
     */
    private var mShopTypeCategoryId: String? = null

    companion object {
        /**
         * JSON of the filtered category list written by initCategoryData. Any non-blank value
         * counts as a cache hit in getCategoryData.
         */
        var mCategoryListData: String? = null
        /**
         * JSON property lists keyed by categoryId. A missing or blank entry makes getProperty
         * fetch from the network.
         */
        var mPropertyMap = HashMap<String, String>()
    }

    var mRetrofitHelper: RetrofitHelper = App.getInstance().mApiComponent.getRetrofitHelper()

    override fun getShopTypeList(categoryId: String) {
        // A non-empty list for the same categoryId means it was already loaded. On success the list
        // always holds at least "不限". A null result leaves it empty, so the next call fetches again.
        if (mShopType.isNotEmpty() && mShopTypeCategoryId == categoryId){
            // A cache hit calls the view synchronously on the caller's thread instead of going
            // through the scheduler.
            mView?.onGetShopTypeSuccess(mShopType)
        } else {
            mRetrofitHelper.getAllShopTypes(categoryId)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<HashMap<String, String>>>(mView) {
                        override fun onSuccess(mData: BaseResponse<HashMap<String, String>>) {
                            if (mData.success == true) {
                                // The list is cleared before the null check, so after a null
                                // result mShopTypeCategoryId still holds the previous id.
                                mShopType.clear()
                                mData.result?.let {
                                    mShopTypeCategoryId = categoryId
                                    // Sorting by key fixes the display order. For example,
                                    // {"2":"B","1":"A"} becomes ["不限","A","B"] after the insert at
                                    // index 0.
                                    val toSortedMap = it.toSortedMap()
                                    toSortedMap.values?.let { it1 -> mShopType.addAll(it1) }
                                    mShopType.add(0, "不限")
                                }
                                mView?.onGetShopTypeSuccess(mShopType)
                            } else {
                                mView?.onGetShopTypeError(mData.errorDesc)
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            mView?.onGetShopTypeError()
                        }
                    })
                    .apply {
                        addSubscribe(this)
                    }
        }

    }

    override fun getTeamList() {
        mRetrofitHelper.getShopGroup()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                        if (mData.success == true) {
                            // This is plain let rather than ?.let, so it also runs when result is
                            // null, and isNullOrEmpty covers that case.
                            mData.result?.teamGroupList.let {
                                if (!it.isNullOrEmpty()) mTeamGroupData.addAll(it)
                            }
                            mData.result?.myGroupList.let {
                                if (!it.isNullOrEmpty()) mMyGroupData.addAll(it)
                            }
                            mView?.onGetGroupDataSuccess(mMyGroupData, mTeamGroupData)
                        } else {
                            mView?.onGetGroupDataError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetGroupDataError()
                    }
                })
                .apply {
                    addSubscribe(this)
                }
    }

    override fun getProperty(categoryId: String) {
        val data = mPropertyMap[categoryId]
        if (!data.isNullOrBlank()) {
            val type = object : TypeToken<ArrayList<PropertyBean>>() {}.type
            // Each hit deserializes a new list, so the view can change it without affecting the
            // cached string.
            val fromJson = GsonUtil.mGson.fromJson<ArrayList<PropertyBean>>(data, type)
            mView?.onGetPropertyDataSuccess(fromJson)
        } else {
            mRetrofitHelper.getProperty(categoryId)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<PropertyBean>>>(mView) {
                        override fun onSuccess(mData: BaseResponse<ArrayList<PropertyBean>>) {
                            if (mData.success == true) {
                                // The result is cached only after success == true, so failed
                                // responses are fetched again on the next call.
                                mPropertyMap[categoryId] = GsonUtil.mGson.toJson(mData.result)
                                mView?.onGetPropertyDataSuccess(mData.result)
                            } else {
                                // A null errorDesc becomes "", the same value onError passes.
                                mView?.onGetPropertyDataError(mData.errorDesc ?: "")
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            mView?.onGetPropertyDataError("")
                        }
                    }).apply {
                        addSubscribe(this)
                    }
        }
    }

    override fun getCategoryData() {
        if (!mCategoryListData.isNullOrBlank()) {
            // parseData builds a new list on every call, so cached deliveries get the "不限" entries
            // fresh instead of adding them again.
            mView?.onGetCategoryDataSuccess(parseData())
        } else {
            mRetrofitHelper.getCategoryList()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView) {
                        override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                            // A successful response with a null or empty list is reported as an
                            // error. Nothing is cached, so the next call fetches again.
                            if (mData.success == true && !mData.result.isNullOrEmpty()) {
                                initCategoryData(mData.result!!)
                                val list = parseData()
                                mView?.onGetCategoryDataSuccess(list)
                            } else {
                                mView?.onGetCategoryDataError(mData.errorDesc)
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            mView?.onGetCategoryDataError(null)
                        }
                    }).apply {
                        addSubscribe(this)
                    }
        }
    }

    private fun initCategoryData(result: ArrayList<CategoryBean>) {
        val list = result
                .filter { it.authAble == true }
        for (category in list) {
        }
        mCategoryListData = GsonUtil.mGson.toJson(list)
    }

    private fun parseData(): ArrayList<CategoryBean> {
        val type = object : TypeToken<ArrayList<CategoryBean>>() {}.type
        // This reads the shared JSON string, which never contains the entries added below, so
        // repeated calls do not stack them.
        val fromJson = GsonUtil.mGson.fromJson<ArrayList<CategoryBean>>(mCategoryListData, type)
        // 添加不限选项
        for (category in fromJson) {
            // Example: a first level with id "12", a null rootCategoryShortName and name "Food"
            // gives Second("12","Food") at index 0 of its second list.
            val second =
                CategoryBean.Second(category.first?.id, category.first?.rootCategoryShortName ?: category.first?.name)
            category.second.let {
                if (it == null) {
                    // A null second list is replaced, so every category leaves this loop with at
                    // least one second-level entry.
                    category.second = ArrayList()
                    category.second?.add(0, second)
                } else {
                    it.add(0,second)
                }
            }
        }

        // 根分类不限
        val first = CategoryBean.First("", "不限")
        // The root entry is inserted after the loop, so it has an empty id, a null second list and
        // no second-level entry.
        fromJson.add(0,CategoryBean(true,first,null,null))
        return fromJson
    }
}

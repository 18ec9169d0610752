/*
 * Loads the goods-filter options (shop types, groups, item properties and categories) and passes
 * them to the attached view. Each public method first answers from a cache and otherwise makes a
 * request through RetrofitHelper, then calls the view's success or error callback. mShopType and
 * mGroupData cache per presenter instance, while the companion's category JSON and property map
 * are shared by every instance. Each request's subscription goes to addSubscribe so RxPresenter
 * can hold it.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsFilterContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupListBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

class GoodsFilterPresenter : RxPresenter<GoodsFilterContract.View>(),
    GoodsFilterContract.Presenter<GoodsFilterContract.View> {
    var mGroupData: ArrayList<GroupTypeBean> = ArrayList()

    var mShopType: ArrayList<String> = ArrayList()

    companion object {
        // Shared by all presenter instances: the JSON of the authorized categories, written only
        // by initCategoryData and read back by parseData.
        var mCategoryListData: String? = null
        // Maps categoryId to the JSON of that category's property list, so properties are cached
        // for each category separately.
        var mPropertyMap: HashMap<String, String> = HashMap()
    }

    var mRetrofitHelper: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()

    override fun getShopTypeList(categoryId: String) {
        // The cached list is returned whatever categoryId is passed, because the cache is not
        // keyed by category.
        if (mShopType.isNotEmpty()) {
            mView?.onGetShopTypeSuccess(mShopType)
            return
        }

        val addSubscribe = mRetrofitHelper.getAllShopTypes(categoryId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<HashMap<String, String>>>(mView) {
                override fun onSuccess(mData: BaseResponse<HashMap<String, String>>) {
                    if (mData.success == true) {
                        // toSortedMap orders by the string keys, so keys "2"→B and "1"→A give [A,
                        // B]; string order puts "10" before "2".
                        val data = mData.result?.toSortedMap()?.values
                        if (data != null) {
                            mShopType.addAll(data)
                            // The catch-all entry goes first, so [A, B] becomes [不限, A, B]. If
                            // result is null the list stays empty and the next call requests
                            // again.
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
        addSubscribe(addSubscribe)
    }

    override fun getTeamList() {
        if (mGroupData.isNotEmpty()) {
            mView?.onGetGroupDataSuccess(mGroupData)
            return
        }

        val addSubscribe = mRetrofitHelper.getGroupList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<List<GroupListBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<List<GroupListBean>>) {
                    if (mData.success == true) {
                        // The five fixed entries go first, so two server groups yield a
                        // seven-entry list.
                        addDefGroup(mGroupData)

                        val list = mData.result
                        if (!list.isNullOrEmpty()) {
                            list.forEach {
                                mGroupData.add(GroupTypeBean(it.groupName, "1", it.groupId))
                            }
                        }
                        mView?.onGetGroupDataSuccess(mGroupData)
                    } else {
                        mView?.onGetGroupDataError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetGroupDataError()
                }
            })
        addSubscribe(addSubscribe)
    }

    /**
     * The fixed entries use an empty id or negative ids, which keeps them apart from the group ids
     * that come from the server.
     */
    private fun addDefGroup(teamList: ArrayList<GroupTypeBean>) {
        teamList.add(GroupTypeBean("不限", "1", ""))
        teamList.add(GroupTypeBean("淘宝店", "1", "-1"))
        teamList.add(GroupTypeBean("天猫店", "1", "-2"))
        teamList.add(GroupTypeBean("全部竞店", "1", "-3"))
        teamList.add(GroupTypeBean("我的竞店", "1", "-4"))
    }

    override fun getProperty(categoryId: String) {
        val data = mPropertyMap[categoryId]
        // A missing or blank cache entry falls through to the network request.
        if (!data.isNullOrBlank()){
            //读取缓存数据
            val type = object : TypeToken<ArrayList<PropertyBean>>() {}.type
            // Decoding the cached JSON gives the view a new list on each call.
            val entity = GsonUtil.mGson.fromJson<ArrayList<PropertyBean>>(data, type)
            mView?.onGetPropertyDataSuccess(entity)
            return
        }

        val addSubscribe = mRetrofitHelper.getProperty(categoryId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ArrayList<PropertyBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<ArrayList<PropertyBean>>) {
                    if (mData.success == true) {

                        val json = GsonUtil.mGson.toJson(mData.result)
                        // The JSON is stored before the view is told, so a later call for the same
                        // categoryId is served from the cache.
                        mPropertyMap.put(categoryId,json)

                        mView?.onGetPropertyDataSuccess(mData.result)
                    } else {
                        // An absent error description is passed on as an empty string.
                        mView?.onGetPropertyDataError(mData.errorDesc ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetPropertyDataError("")
                }
            })
        addSubscribe(addSubscribe)
    }

    override fun getCategoryData() {
        if (!mCategoryListData.isNullOrBlank()) {
            //已经有数据了,不在进行请求
            mView?.onGetCategoryDataSuccess(parseData())
            return
        }

        val addSubscribe = mRetrofitHelper.getCategoryList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(
                    mView
                ) {
                override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                    // An empty result is treated as an error, so the shared cache stays unset and
                    // the next call requests again.
                    if (mData.success == true && !mData.result.isNullOrEmpty()) {
                        initCategoryData(mData.result!!)
                        //因为会改动成员变量,所以进行数据分发时,需要重新解析一次,构造新的对象
                        val catryData = parseData()
                        mView?.onGetCategoryDataSuccess(catryData)
                    } else {
                        mView?.onGetCategoryDataError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetCategoryDataError(null)
                }
            })
        addSubscribe(addSubscribe)
    }

    /**
     * 筛选出有权限的品类,并缓存为json
     */
    private fun initCategoryData(result: ArrayList<CategoryBean>) {
        // Only categories whose authAble is exactly true are kept. A null authAble drops the
        // category.
        val mCurrentCategory = result.filter { it.authAble == true }
        mCurrentCategory.forEach {
        }
        mCategoryListData = GsonUtil.mGson.toJson(mCurrentCategory)
    }

    /**
     * 解析为新的数据,每次返回新的
     */
    private fun parseData(): ArrayList<CategoryBean> {
        val type = object : TypeToken<ArrayList<CategoryBean>>() {}.type
        // mCategoryListData must already hold JSON. Both callers run this only after a non-blank
        // check or after initCategoryData.
        val des =
            GsonUtil.mGson.fromJson<ArrayList<CategoryBean>>(mCategoryListData, type)
        //不限类型填充
        des.forEach { parent ->
            val shortName = parent.first?.rootCategoryShortName ?: parent.first?.name
            val dirBean = CategoryBean.Second(parent.first?.id, shortName)
            if (parent.second == null) {
                parent.second = ArrayList()
            }
            // Each category's sub-list gains, at index 0, an entry with the parent's own id, which
            // stands for the whole category.
            parent.second?.add(0, dirBean)
        }
        //增加不限
        val first = CategoryBean.First("", "不限")
        val element = CategoryBean(true, first, null, null)
        // The overall catch-all goes in front with an empty id, so two authorized categories yield
        // three entries.
        des.add(0, element)
        return des

    }
}

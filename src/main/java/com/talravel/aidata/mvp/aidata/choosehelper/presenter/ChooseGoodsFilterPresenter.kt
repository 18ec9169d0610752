/*
 * Backs a goods filter screen by loading four option lists (shop groups, categories, per-category
 * properties and customers) from RetrofitHelper and passing each to the view through a matching
 * success or error callback. Group, category and property lists are cached after a successful
 * load, so repeat requests skip the network. Groups are cached in an instance list. Categories and
 * properties are cached as JSON strings in the companion object, which every instance shares. Each
 * request goes through rxSchedulerHelper and is registered with addSubscribe. Categories are
 * reshaped by parseData before they reach the view.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperGoodsFilterContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.FilterCustomerBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupListBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import java.lang.reflect.Type

class ChooseGoodsFilterPresenter : RxPresenter<ChooseHelperGoodsFilterContract.View>(), ChooseHelperGoodsFilterContract.Presenter<ChooseHelperGoodsFilterContract.View> {

    /**
     * Instance cache of group options. It stays empty until a successful load, so a failed or
     * unsuccessful response lets the next getTeamList call retry.
     */
    var  mGroupData:ArrayList<GroupTypeBean> = ArrayList()

    var mRetrofitHelper: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()


    /**
     * Appends five fixed entries: '不限' with an empty id, then four entries with ids "-1" through
     * "-4". All five have type "1".
     */
    private fun addDefGroup(teamList: ArrayList<GroupTypeBean>){
        teamList.add(GroupTypeBean("不限","1",""))
        teamList.add(GroupTypeBean("淘宝店","1","-1"))
        teamList.add(GroupTypeBean("天猫店","1","-2"))
        teamList.add(GroupTypeBean("全部竞店","1","-3"))
        teamList.add(GroupTypeBean("我的竞店","1","-4"))
    }

    override fun getTeamList() {
        // A non-empty list means an earlier load succeeded, so it is returned without a request.
        if (mGroupData.isNotEmpty()){
            mView?.onGetGroupDataSuccess(mGroupData)
            return
        }
        val subscription = mRetrofitHelper.getGroupList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<List<GroupListBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<List<GroupListBean>>) {
                    if (mData.success == true) {
                        // The defaults go in first so they lead the list. If success is true but
                        // result is null, the list holds only these five, and it still counts as
                        // cached.
                        addDefGroup(mGroupData)
                        mData.result?.let {
                            it.forEach {
                                mGroupData.add(GroupTypeBean(it.groupName, "1",it.groupId))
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
        addSubscribe(subscription)
    }

    override fun getProperty(categoryId: String) {
        // On a cache hit, the stored JSON is parsed into a new list each time, so the view never
        // holds the cached value itself.
        if (!mPropertyMap[categoryId].isNullOrBlank()){
            val propertyListType: Type = object : TypeToken<ArrayList<PropertyBean?>?>() {}.type
            val propertyListData: ArrayList<PropertyBean> = GsonUtil.mGson.fromJson(mPropertyMap[categoryId],propertyListType)
            mView?.onGetPropertyDataSuccess(propertyListData)
            return
        }
        val subscription = mRetrofitHelper.getProperty(categoryId).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<PropertyBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<ArrayList<PropertyBean>>) {
                    if (mData.success == true) {
                        // Stored under categoryId in the shared map, so later calls for the same
                        // id from any instance skip the request.
                        mPropertyMap[categoryId]= GsonUtil.mGson.toJson(mData.result)
                        mView?.onGetPropertyDataSuccess(mData.result)
                    } else {
                        mView?.onGetPropertyDataError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetPropertyDataError(null)
                }
            })
        addSubscribe(subscription)
    }

    override fun getCategoryData() {
        // Cached category JSON is rebuilt through parseData on every call.
        if (!mCategoryListData.isNullOrBlank()){
            mView?.onGetCategoryDataSuccess(parseData())
            return
        }
        val subscription = mRetrofitHelper.getCategoryList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                    // An empty or missing result is reported like a failure with errorDesc, and
                    // the cache stays unset.
                    if (mData.success == true && !mData.result.isNullOrEmpty()) {
                        initCategoryData(mData.result!!)
                        val categoryListData = parseData()
                        mView?.onGetCategoryDataSuccess(categoryListData)
                    } else {
                        mView?.onGetCategoryDataError(mData.errorDesc)
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetCategoryDataError(null)
                }
            })
        addSubscribe(subscription)
    }

    /**
     * Only entries whose authAble is exactly true are kept; false and null are both dropped.
     */
    private fun initCategoryData(result: ArrayList<CategoryBean>) {
        result.forEach { }
        // Only categories the user is authorized for are cached
        mCategoryListData =  GsonUtil.mGson.toJson(result.filter { it.authAble==true })
    }

    /**
     * Requires mCategoryListData to be non-null, and both callers check this first. Each call
     * deserializes a new list, so the insertions below never pile up across calls. For example, a
     * category with first (id 5, name A) and second [x, y] comes back with second [Second(5, A),
     * x, y].
     */
    private fun parseData(): ArrayList<CategoryBean>{
        val categoryListType: Type = object : TypeToken<ArrayList<CategoryBean?>?>() {}.type
        val categoryListData = GsonUtil.mGson.fromJson(mCategoryListData,categoryListType) as ArrayList<CategoryBean>
        // Each category gets its first-level entry prepended to its second-level list
        categoryListData.forEach {
            val second = CategoryBean.Second(it.first?.id,it.first?.name)
            if (it.second == null){
                it.second = arrayListOf()
            }
            it.second?.add(0,second)
        }
        // This entry is added after the loop, so it gets no second-level list and its second stays
        // null.
        categoryListData.add(0,CategoryBean(true, CategoryBean.First("","不限"), null, null))
        return categoryListData
    }

    /**
     * Not cached, so every call goes to the network. A successful but empty list is reported
     * through the error callback. A non-empty list gets a '不限' entry with an empty id at index 0.
     */
    override fun getCustomerList() {
        val subscribe = mRetrofitHelper.getFilterCustomerList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<FilterCustomerBean>>(mView) {
                override fun onSuccess(mData: BaseListResponse<FilterCustomerBean>) {
                    val customerList = mData.result
                    if (mData.success == true && !customerList.isNullOrEmpty()) {
                        customerList.add(0,FilterCustomerBean("","不限"))
                        mView?.onGetMineCustomerListSuccess(customerList)
                    } else {
                        mView?.onGetMineCustomerListError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetMineCustomerListError(null)
                }
            })
        addSubscribe(subscribe)
    }

    /**
     * Nothing in this class clears these fields, so cached data outlives any single presenter.
     */
    companion object{
        // Cached JSON data shared across presenter instances
        var mCategoryListData:String? = null
        var mPropertyMap: HashMap<String,String> = HashMap()
    }


}

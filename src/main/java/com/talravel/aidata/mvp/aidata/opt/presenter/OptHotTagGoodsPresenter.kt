/*
 * Presenter that loads paged goods lists, builds category filter lists, and adds or removes a blog
 * in an inspiration, reporting each result to the view. Every request is built as a JSON body or
 * query, run through rxSchedulerHelper and a BaseSubscriber bound to mView, then registered with
 * addSubscribe. The view is read through mView with safe calls, so results arriving without a view
 * are dropped. getGoodsData depends on changeMap to reshape the caller's filter map into the
 * request body.
 */
package com.talravel.aidata.mvp.aidata.opt.presenter

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.opt.impl.OptHotTagGoodsContract
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class OptHotTagGoodsPresenter  @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<OptHotTagGoodsContract.View>(),OptHotTagGoodsContract.Presenter<OptHotTagGoodsContract.View> {
    /**
     * Parses the cached GoodsFilterPresenter.mCategoryListData when it is non-null, otherwise
     * data. Each call parses afresh, so every returned second-level list gets exactly one leading
     * entry with a null id named "不限". A null second-level list gets nothing.
     */
    override fun initCategoryData(mRootCategoryId: String, data: String): ArrayList<CategoryBean> {
        val mCategoryListData = GoodsFilterPresenter.mCategoryListData
         val categoryBeanList =   GsonUtil.mGson.fromJson<ArrayList<CategoryBean>>((mCategoryListData ?: data),
             object : TypeToken<ArrayList<CategoryBean>>() {}.type
         )
        categoryBeanList.forEach {
            if (it.first?.id == mRootCategoryId) {
                // A null first makes the comparison above false, so first is non-null inside this
                // branch.
                mView?.setCategoryTitle(it.first!!.name)
            }
            it.second?.add(0, CategoryBean.Second(null, "不限"))
        }
        return categoryBeanList
    }

    /**
     * The request body is built from map alone. pageNo is only handed back to the view callbacks
     * so they can tell which page the result or error belongs to.
     */
    override fun getGoodsData(pageNo: Int, map: HashMap<String, Any>) {
        // changeMap edits the caller's map in place and returns that same instance, so map no
        // longer holds its original keys afterwards.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(changeMap(map)))
        val o = mRetrofit.getGoodsAll(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                        // success is compared with true, so a null flag counts as failure and
                        // reaches onGetGoodsDataError with errorDesc.
                        if (mData.success == true) {
                            mView?.onGetGoodsDataSuccess(
                                pageNo, mData.result?.resultList
                            )
                        } else {
                            mView?.onGetGoodsDataError(pageNo, mData.errorDesc)
                        }
                }

                override fun onError(e: Throwable) {
                    // The base handling runs first, then the view gets an error callback with no
                    // description.
                    super.onError(e)
                    mView?.onGetGoodsDataError(pageNo)
                }

            })
        // Registering the disposable lets the presenter's base class dispose it later.
        addSubscribe(o)
    }

    /**
     * Converts filter keys into the request shape. Example: propertyValue
     * {"color":["red","","blue"],"size":[]} becomes propertyList
     * [PropertyModel("color","red,blue")], size is dropped, and propertyValue is removed.
     */
    private fun changeMap(mMap:HashMap<String,Any>):HashMap<String,Any>{
        val propertyList:MutableList<PropertyModel> = mutableListOf()
        if (mMap.containsKey("propertyValue")) {
            // An empty string skips parsing, but the key is still removed below. A non-String
            // value fails the cast.
            if (mMap["propertyValue"] != "") {
                GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(mMap["propertyValue"] as String,
                    object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
                ).apply {
                    val map1 = LinkedHashMap<String, ArrayList<String>>()
                    this.entries.forEach {
                        // Keys with empty lists are dropped before joining. Insertion order is
                        // kept by LinkedHashMap.
                        if (it.value.size != 0) {
                            map1[it.key] = it.value
                        }
                    }
                    map1.forEach { map ->
                        var best = ""
                        // Blank values are skipped while joining. A list such as [""] still adds a
                        // property whose value is "".
                        map.value.forEach {
                            if (it != "") {
                                best = if (best == "") {
                                    it
                                } else {
                                    "${best},${it}"
                                }
                            }
                        }
                        propertyList.add(PropertyModel(map.key, best))
                    }
                }
            }
            mMap.remove("propertyValue")
        }
        // Only one of these is applied, and only when filled. If both are filled, "age" wins and
        // "length" stays in the map unchanged; a blank one stays in the map as well.
        if ((mMap["age"] as String?)?.isNotBlank() == true) {
            propertyList.add(PropertyModel("适用年龄", mMap["age"] as String))
            mMap.remove("age")
        } else if ((mMap["length"] as String?)?.isNotBlank() == true) {
            propertyList.add(PropertyModel("参考身高", mMap["length"] as String))
            mMap.remove("length")
        }
        // propertyList is only set when it has at least one entry, so an empty list is never sent.
        if (propertyList.isNotEmpty()) {
            mMap["propertyList"] = propertyList
        }
        val containsKey = mMap.containsKey("shopStyle")
        if (containsKey) {
            val style = mMap["shopStyle"] as String
            // Example: "a,b" becomes ["a","b"] under shopStyleList, and the original comma string
            // is removed.
            val split = style.split(",")
            if (split.isNotEmpty()) {
                mMap["shopStyleList"] = split
            }
            mMap.remove("shopStyle")
        }
        if (mMap.containsKey("shopLabel")) {
            val style = mMap["shopLabel"] as String
            val split = style.split(",")
            if (split.isNotEmpty()) {
                mMap["shopLabelList"] = split
            }
            mMap.remove("shopLabel")
        }
        return mMap
    }

    /**
     * Sends a one-item blogIdList, with a null blogId sent as "", plus inspirationId. On success
     * the view gets onChangeSuc with false; addToInspiration passes true. No onError override
     * exists, so transport failures reach only BaseSubscriber's own handling.
     */
    override fun removeBlogfromInspiration(blogId: String?, inspirationId: String?) {
        val hashMap = HashMap<String, Any?>()
        var stringList = ArrayList<String>()
        stringList.add(blogId?:"")
        hashMap["blogIdList"] = stringList
        hashMap["inspirationId"] = inspirationId
        val json = GsonUtil.mGson.toJson(hashMap)
        val body = NetworkUtils.buildJsonMediaType(json)
        val o2 = mRetrofit.removeBlogfromInspiration(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<Int>>(mView){
                override fun onSuccess(mData: BaseResponse<Int>) {
                    if(mData.success==true){
                        mView?.onChangeSuc(inspirationId?:"",false)
                    }else{
                        mView?.showError(mData.errorDesc)
                    }
                }

            })
        addSubscribe(o2)

    }

    /**
     * Same request shape as removeBlogfromInspiration, but sent to addIntoInspiration. Success
     * reports onChangeSuc with true.
     */
    override fun addToInspiration(blogId: String?, inspirationId: String?) {
        val hashMap = HashMap<String, Any?>()
        var stringList = ArrayList<String>()
        stringList.add(blogId?:"")
        hashMap["blogIdList"] = stringList
        hashMap["inspirationId"] = inspirationId
        val json = GsonUtil.mGson.toJson(hashMap)
        val body = NetworkUtils.buildJsonMediaType(json)
        val o2 = mRetrofit.addIntoInspiration(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<Any>>(mView){
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if(mData.success==true){
                        mView?.onChangeSuc(inspirationId?:"",true)
                    }else{
                        mView?.showError(mData.errorDesc)
                    }
                }

            })
        addSubscribe(o2)
    }

    override fun getInspirationList(blogId: String?, start: Int) {
        // A null blogId is sent as "". start is the paging offset, and the subscriber is given
        // start == 0, which is true only for the first page.
        val o = mRetrofit.getInspirationList("3", "-3", blogId ?: "", start)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(
                mView,
                start == 0
            ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                    if (mData.success == true) {
                        val isEmpty = mData.result?.resultList.isNullOrEmpty()
                        mView?.onAddInspirationListResult(
                            mData.result?.resultList,
                            isEmpty
                        )
                    } else {
                        // On failure the error is shown and the list callback still runs. isEmpty
                        // is true whenever result or its list is null or empty.
                        mView?.showError(mData.errorDesc)
                        val isEmpty = mData.result?.resultList.isNullOrEmpty()
                        mView?.onAddInspirationListResult(
                            mData.result?.resultList,
                            isEmpty
                        )
                    }

                }

            })
        addSubscribe(o)
    }
}

/*
 * Fetches option lists for a filter widget from the backend and hands each one to the bound view
 * through onGetDataSuc or onGetDataError. Each result is tagged with the caller's key, or with the
 * fixed key "propertyValue" for property requests. Each request is an Rx stream passed through
 * rxSchedulerHelper, consumed by a BaseSubscriber built with the view, and registered through
 * addSubscribe. Some lists get fixed leading entries before delivery. Companion collections hold
 * state shared by every presenter instance, namely cached property JSON per category and the
 * latest custom shop-style list. Callbacks go through mView?, so a result that arrives while mView
 * is null reaches nobody.
 */
package com.talravel.aidata.widget.base_filter

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.base.CommonPresenter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.base_filter.bean.BaseDoubleFilterBean
import javax.inject.Inject

class BaseFilterPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : CommonPresenter<BaseFilterContract.View>(), BaseFilterContract.Presenter<BaseFilterContract.View> {

    /**
     * State here lives for the whole process and is shared by every BaseFilterPresenter instance,
     * so writes made for one screen are seen by any other.
     */
    companion object {
        // property list JSON cached per category id
        var mPropertyMap: HashMap<String, String> = hashMapOf()
        private val mGroupData: ArrayList<GroupTypeBean> = arrayListOf()
        /**
         * getUserCustom clears and refills this same list object and passes it to the view, so a
         * later call changes the contents of a list the view may still hold.
         */
        val mShopStyle: ArrayList<String> = arrayListOf()
    }

    /**
     * Every request below is issued through this helper, read from App.instance's component when
     * the presenter is created.
     */
    private var mRetrofitHelper: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()

    override fun getShopTypeList(key: String, id: String) {
        addSubscribe(
                mRetrofitHelper.getAllShopTypes(id)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<HashMap<String, String>>>(mView) {
                            override fun onSuccess(mData: BaseResponse<HashMap<String, String>>) {
                                if (mData.success == true) {
                                    // toSortedMap orders entries by their String keys, so the
                                    // names reach the view in key order. For example,
                                    // {"2":"B","1":"A"} yields [A, B]. Because the comparison is
                                    // textual, "10" sorts before "2".
                                    val array = mData.result?.toSortedMap()
                                    val shopType = array?.values
                                    val shopTypeList = arrayListOf<String>()
                                    // A null result skips this step, and the view still gets an
                                    // empty list through onGetDataSuc.
                                    shopType?.let {
                                        shopTypeList.addAll(shopType)
                                    }
                                    mView?.onGetDataSuc(key, shopTypeList)
                                } else {
                                    // A failed response without errorDesc is reported with an
                                    // empty message.
                                    mView?.onGetDataError(key, mData.errorDesc ?: "")
                                }
                            }

                            // Transport or parsing failures run the base class handling first,
                            // then report an empty message under the same key.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                mView?.onGetDataError(key, "")
                            }
                        })
        )
    }

    override fun getUserCustom(key: String, id: String) {
        // An empty id returns before any request, so the view gets neither a success nor an error
        // callback for this key.
        if (id == "") return
        addSubscribe(
            mRetrofitHelper.getUserCustom(id)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                        if (mData.success == true) {
                            // Only a non-null result replaces the shared list. When the result is
                            // null, the previous contents stay and are sent to the view again.
                            mData.result?.let{
                                mShopStyle.clear()
                                mShopStyle.addAll(mData.result!!)
                            }
                            mView?.onGetDataSuc(key, mShopStyle)
                        } else {
                            mView?.onGetDataError(key, mData.errorDesc ?: "")
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetDataError(key, "")
                    }
                })
        )
    }

    private fun addDefGroup(teamList: ArrayList<GroupTypeBean>) {
        teamList.add(GroupTypeBean("不限", "1", ""))
        teamList.add(GroupTypeBean("淘宝店", "1","-1"))
        teamList.add(GroupTypeBean("天猫店", "1","-2"))
        teamList.add(GroupTypeBean("全部竞店", "1","-3"))
        teamList.add(GroupTypeBean("我的竞店", "1","-4"))
    }
    override fun getTeamList() {
    }

    /**
     * A non-blank cached JSON string is parsed and returned at once with no network call.
     * Otherwise the list is fetched, cached and delivered. Either way the view receives it under
     * "propertyValue".
     */
    override fun getProperty(categoryId: String) {
        val string = mPropertyMap[categoryId]
        if (!string.isNullOrBlank()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PropertyBean elements rather than generic maps.
            val type = object : TypeToken<ArrayList<PropertyBean>>() {
            }.type
            val data: ArrayList<PropertyBean> = GsonUtil.mGson.fromJson(string, type)
            mView?.onGetDataSuc("propertyValue", data)
            return
        }
        addSubscribe(
            mRetrofitHelper.getProperty(categoryId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<PropertyBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<PropertyBean>>) {
                        if (mData.success == true) {
                            // The result is stored as JSON text, so each cache hit parses a new
                            // list instead of sharing one object between callers.
                            mPropertyMap[categoryId] = GsonUtil.mGson.toJson(mData.result)
                            mView?.onGetDataSuc("propertyValue", mData.result)
                        } else {
                            mView?.onGetDataError("propertyValue", mData.errorDesc ?: "")
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetDataError("propertyValue", "")
                    }
                })
        )

    }

    /**
     * The key is ignored, and the shared list from CategoryUtils itself is returned, so any change
     * the caller makes affects every user of that list.
     */
    override fun getCategoryData(key: String): ArrayList<CategoryBean> {
        return CategoryUtils.mTaobaoCategory
    }

    override fun getSeasonDate(key: String, id: String) {
        addSubscribe(
                mRetrofitHelper.getSeasonList(id)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<List<String>>>(mView, true) {
                            override fun onSuccess(mData: BaseResponse<List<String>>) {
                                if (mData.success == true) {
                                    val strings = arrayListOf<String>()
                                    // "不限" is always placed first. For example, a result [A, B]
                                    // becomes [不限, A, B], and a null result gives just [不限].
                                    strings.add("不限")
                                    mData.result?.let {
                                        strings.addAll(it)
                                    }
                                    mView?.onGetDataSuc(key, strings)
                                } else {
                                    mView?.onGetDataError(key, mData.errorDesc)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                mView?.onGetDataError(key, "")
                            }
                        })
        )
    }

    override fun getAgeData(key: String, rootCategoryId: String, categoryId: String) {
        // When categoryId is a comma-separated list, only its first id is sent. For example,
        // "12,34" sends "12", while ",34" sends an empty id because the first split part is empty.
        val newSubCategoryId = if (categoryId.contains(",")){
            categoryId.split(",").getOrElse(0){""}
        }else{
            categoryId
        }
        addSubscribe(
                mRetrofitHelper.getAgeList(rootCategoryId, newSubCategoryId)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<List<String>>>(mView, true) {
                            override fun onSuccess(mData: BaseResponse<List<String>>) {
                                if (mData.success == true) {
                                    val strings = arrayListOf<String>()
                                    // As in getSeasonDate, "不限" always comes first and a null
                                    // result leaves only that entry.
                                    strings.add("不限")
                                    mData.result?.let {
                                        strings.addAll(it)
                                    }
                                    mView?.onGetDataSuc(key, strings)
                                } else {
                                    mView?.onGetDataError(key, mData.errorDesc)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                mView?.onGetDataError(key, "")
                            }
                        })
        )
    }

    override fun getCityTree(key: String) {
        addSubscribe(
                mRetrofitHelper.getCityTree()
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<BaseAreaBean>>>(mView, true) {
                            override fun onSuccess(mData: BaseResponse<ArrayList<BaseAreaBean>>) {
                                // The list always starts with an unrestricted-region entry that
                                // has no children, followed by a fixed hot-region group of six
                                // names.
                                val data = arrayListOf<BaseDoubleFilterBean>()
                                data.add(BaseDoubleFilterBean("不限地区", arrayListOf()))
                                val hotAreaData = arrayListOf<String>()
                                hotAreaData.add("京津冀")
                                hotAreaData.add("东三省")
                                hotAreaData.add("江浙沪")
                                hotAreaData.add("珠三角")
                                hotAreaData.add("江浙沪皖")
                                hotAreaData.add("港澳台")
                                data.add(BaseDoubleFilterBean("热门地区", hotAreaData))
                                // A failed response is not reported as an error. The view still
                                // gets the two fixed entries through onGetDataSuc.
                                if (mData.success == true) {
                                    mData.result?.let {
                                        for (it in mData.result!!) {
                                            // Provinces whose cityArr is null are skipped
                                            // entirely, and a null province name becomes an empty
                                            // label. Each province that is kept adds one entry
                                            // after the fixed ones, in response order.
                                            val cityList = it.cityArr?:continue
                                            val list = arrayListOf<String>()
                                            list.addAll(cityList)
                                          data.add(BaseDoubleFilterBean(it.province?:"", list))
                                        }
                                    }
                                }
                                mView?.onGetDataSuc(key, data)
                            }

                            // A request error also ends in onGetDataSuc. It delivers the same two
                            // fixed entries, so this key never reaches onGetDataError.
                            override fun onError(e: Throwable) {
                                super.onError(e)

                                val data = arrayListOf<BaseDoubleFilterBean>()
                                data.add(BaseDoubleFilterBean("不限地区", arrayListOf()))
                                val hotAreaData = arrayListOf<String>()
                                hotAreaData.add("京津冀")
                                hotAreaData.add("东三省")
                                hotAreaData.add("江浙沪")
                                hotAreaData.add("珠三角")
                                hotAreaData.add("江浙沪皖")
                                hotAreaData.add("港澳台")
                                data.add(BaseDoubleFilterBean("热门地区", hotAreaData))

                                mView?.onGetDataSuc(key, data)
                            }
                        })
        )

    }

    override fun getTaobaoTopGoodsStyle(key: String, rootId: String, categoryId: String, shopType: String) {
        // shopType is left out of the body when it is empty rather than sent as an empty string.
        // For example, rootId "1", categoryId "2" and shopType "" give
        // {"rootCategoryId":"1","categoryId":"2"}.
        val jsonObject = JsonObject().apply {
            addProperty("rootCategoryId", rootId)
            addProperty("categoryId", categoryId)
            if (shopType.isNotEmpty()) {
                addProperty("shopType", shopType)
            }
        }
        val body = NetworkUtils.buildJsonMediaType(jsonObject.toString())
        addSubscribe(
                mRetrofitHelper.getTaobaoTopStyleList(body)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView) {
                            override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                                if (mData.success == true) {
                                    // The result list goes to the view as received, including when
                                    // it is null.
                                    mView?.onGetDataSuc(key, mData.result)
                                } else {
                                    mView?.onGetDataError(key, mData.errorDesc)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                mView?.onGetDataError(key, "")
                            }
                        })
        )
    }

    override fun getWordsCategory(key: String, rootCategoryId: String, categoryId: String) {
        // There is no onError override, so a failed request gets only BaseSubscriber's own
        // handling and no onGetDataError callback for this key.
        addSubscribe(
                mRetrofitHelper.getTopWordsCategory(rootCategoryId, categoryId)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView, true) {
                            override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                                if (mData.success == true) {
                                    mView?.onGetDataSuc(key, mData.result)
                                } else {
                                    mView?.onGetDataError(key, mData.errorDesc)
                                }
                            }
                        })
        )
    }

    override fun getProperty(rootCategoryId: String, categoryIdList: String) {
        // The request always carries entrance "4" and exactly one id field. It sends
        // rootCategoryIdList when categoryIdList is empty, and otherwise categoryIdList alone. For
        // example, ("5", "") sends {entrance=4, rootCategoryIdList=5}.
        val params = HashMap<String, String>().apply {
            this["entrance"] = "4"
            if(categoryIdList.isEmpty()){
                this["rootCategoryIdList"] = rootCategoryId
            }else{
                this["categoryIdList"] = categoryIdList
            }

        }
        // Unlike the single-category overload, this one neither reads nor writes mPropertyMap, so
        // each call makes a request. It delivers under the same "propertyValue" key.
        addSubscribe(
                mRetrofitHelper.getPropertyList(params)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<PropertyBean>>>(mView) {
                            override fun onSuccess(mData: BaseResponse<ArrayList<PropertyBean>>) {
                                if (mData.success == true) {
                                    mView?.onGetDataSuc("propertyValue", mData.result)
                                } else {
                                    mView?.onGetDataError("propertyValue", mData.errorDesc)
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                mView?.onGetDataError("propertyValue", "")
                            }
                        })
        )

    }

}

/*
 * Loads the option lists for a goods filter screen and hands each one to the attached view, mostly
 * through network calls run via rxSchedulerHelper and a BaseSubscriber, with a few lists built in
 * place. Two fields, mCurrentRootCategoryId and mCurrentCategoryId, act as a shared latest-request
 * marker: a category-based call writes one or both before subscribing, and most success handlers
 * deliver only if the marker still matches, so a reply for a category the user has left is
 * dropped. Because several methods share these fields, a newer call to one method can silence a
 * pending reply of another. Property lists are cached as JSON in a companion map, and the team
 * list is kept after its first load.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupListBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import java.util.ArrayList
import java.util.HashMap

class GoodsBaseFilterPresenter : RxPresenter<BaseGoodsFilterContract.View>(), BaseGoodsFilterContract.Presenter<BaseGoodsFilterContract.View> {
    private val mRetrofitHelper = App.getInstance().mApiComponent.getRetrofitHelper()
    /**
     * Filled by the first successful getTeamList with the default entries followed by one entry
     * per server group; while it is non-empty, getTeamList answers from it without a network call.
     */
    private val mGroupData = arrayListOf<GroupTypeBean>()

    override fun getShopTypeList(categoryId: String) {
       // Marks this root category as current; a later call of any method that writes the root
       // marker makes this reply stale.
       mCurrentRootCategoryId = categoryId

        val unsubscribe = mRetrofitHelper.getAllShopTypes(categoryId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<HashMap<String, String>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<HashMap<String, String>>) {
                        if (mData.success == true) {
                            // Values come out in key order, and keys are Strings, so ordering is
                            // lexicographic: keys "1", "10", "2" give the values for "1", then
                            // "10", then "2". A null result yields an empty list.
                            val map = mData.result?.toSortedMap()?.values
                            val list = ArrayList<String>()
                            if (map != null) {
                                list.addAll(map)
                            }
                            // The staleness check covers only the success branch; server errors
                            // and exceptions are always reported.
                            if (mCurrentRootCategoryId == categoryId) {
                                mView?.onGetShopTypeSuccess(list)
                            }
                        } else {
                            mView?.onGetShopTypeError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetShopTypeError()
                    }
                })
        addSubscribe(unsubscribe)
    }

    /**
     * Holds the last accepted style list; it is replaced only when a still-current reply carries a
     * non-null result, and it is re-sent unchanged when the server reports failure.
     */
    val mShopStyle = arrayListOf<String>()
    override fun getUserCustom(id: String) {
        // An empty id returns before touching the marker or the network.
        if (id == "") return
        mCurrentRootCategoryId = id
        val subscribe = mRetrofitHelper.getUserCustom(id)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                        if (mData.success == true) {
                            if (mCurrentRootCategoryId == id) {
                                if (mData.result != null) {
                                    mShopStyle.clear()
                                    mShopStyle.addAll(mData.result!!)
                                    mView?.onStyleSuc(mShopStyle)
                                }
                            }
                        } else {
                            mView?.onStyleSuc(mShopStyle)
                        }
                    }
                })
        addSubscribe(subscribe)
    }

    override fun getTeamList() {
        if (mGroupData.isNotEmpty()) {
            mView?.onGetGroupDataSuccess(mGroupData)
            return
        }
        val unsubscribe = mRetrofitHelper.getGroupList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<List<GroupListBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<List<GroupListBean>>) {
                        when (mData.success) {
                            true -> {
                                // Defaults are added first, so they always lead the list; server
                                // groups follow in server order, each keyed by its own groupId and
                                // given type "1".
                                addDefGroup(mGroupData)
                                if (mData.result?.isNotEmpty() ?: false) {

                                    mData.result!!.forEach { child->
                                        mGroupData.add(GroupTypeBean(child.groupName, "1", child.groupId))
                                    }
                                }
                                // Also called when the result is null or empty, in which case the
                                // view gets only the defaults.
                                mView?.onGetGroupDataSuccess(mGroupData)
                            }
                            else -> {
                                mView?.onGetGroupDataError(mData.errorDesc)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetGroupDataError()
                    }
                })
        addSubscribe(unsubscribe)
    }

    /**
     * Appends five fixed entries, all of type "1", with ids "", "-1", "-2", "-3" and "-4".
     */
    private fun addDefGroup(teamList: ArrayList<GroupTypeBean>) {
        teamList.add(GroupTypeBean("不限", "1", ""))
        teamList.add(GroupTypeBean("淘宝店", "1", "-1"))
        teamList.add(GroupTypeBean("天猫店", "1", "-2"))
        teamList.add(GroupTypeBean("全部竞店", "1", "-3"))
        teamList.add(GroupTypeBean("我的竞店", "1", "-4"))
    }

    override fun getCategoryData() {
        // Answers synchronously from the list held in CategoryUtils; no request is made.
        mView?.onGetCategoryDataSuccess(CategoryUtils.mTaobaoCategory)
    }
    private var mCurrentCategoryId = ""
    private var mCurrentRootCategoryId = ""

    companion object {
        var mCategoryListData: String? = null
        /**
         * Keyed by category id with the property list stored as a JSON string; as a companion
         * member it is shared by every presenter instance.
         */
        var mPropertyMap = HashMap<String, String>()
    }

    override fun getProperty(categoryId: String) {
        val get = mPropertyMap[categoryId]
        // A missing or blank cache entry falls through to the network. A hit answers at once and
        // becomes the current category, so a later success of an older request is dropped.
        if (!get.isNullOrBlank()) {
            mCurrentCategoryId = categoryId
            val type1 = object : TypeToken<ArrayList<PropertyBean>>() {

            }.type
            // The TypeToken keeps the generic element type for Gson; each cache hit parses again
            // and so hands the view a new list.
            val list = GsonUtil.mGson.fromJson<ArrayList<PropertyBean>>(get, type1)
            mView?.onGetPropertyDataSuccess(list)
            return
        }
        mCurrentCategoryId = categoryId
        val unsubscribe = mRetrofitHelper.getProperty(categoryId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<PropertyBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<PropertyBean>>) {
                        when (mData.success) {
                            true -> {
                                // The reply is cached before the staleness check, so even a reply
                                // that is then dropped serves the next request for that category;
                                // a failed reply stores nothing, so the next call goes to the
                                // network again.
                                mPropertyMap[categoryId] = GsonUtil.mGson.toJson(mData.result)
                                if (mCurrentCategoryId != categoryId) {
                                    return
                                }
                                mView?.onGetPropertyDataSuccess(mData.result)
                            }
                            else -> {
                                // Error replies are passed on regardless of which category is
                                // current, with a null description turned into an empty string.
                                mView?.onGetPropertyDataError(mData.errorDesc ?: "")
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetPropertyDataError("")
                    }
                })
        addSubscribe(unsubscribe)
    }

    override fun getSeasonDate(id: String) {
        // Only root ids are compared, so this reply is dropped if another method changes the root
        // marker first.
        mCurrentRootCategoryId = id
        val unsubscribe = mRetrofitHelper.getSeasonList(id)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<List<String>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<List<String>>) {
                        // When success is not true this handler sends nothing to the view.
                        if (mData.success == true) {
                            if (mCurrentRootCategoryId == id) {
                                mView?.onGetYearDateSuccess(mData.result as ArrayList<String>?)
                            }
                        }
                    }

                })
        addSubscribe(unsubscribe)
    }

    /**
     * Both ids are ignored: the view always receives the same five age range labels.
     */
    override fun getAgeData(rootCategoryId: String, categoryId: String) {
        val agerageData = arrayListOf<String>()
        agerageData.add("0-18岁")
        agerageData.add("19-23岁")
        agerageData.add("24-30岁")
        agerageData.add("31-40岁")
        agerageData.add("41岁及以上")
        mView?.onGetAgeSuccess(agerageData)

    }
    override fun getCityTree() {
        val unsubscribe = mRetrofitHelper.getCityTree()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<BaseAreaBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<BaseAreaBean>>) {
                        // The list always starts with two fixed entries, the second carrying six
                        // region labels; server areas are appended only on a successful non-empty
                        // reply, and the view is called even on failure with just the two fixed
                        // entries.
                        val mTrees = arrayListOf<BaseAreaBean>()
                        mTrees.add(BaseAreaBean(province = "不限地区"))
                        val hot = arrayListOf<String>()
                        hot.add("京津冀")
                        hot.add("东三省")
                        hot.add("江浙沪")
                        hot.add("珠三角")
                        hot.add("江浙沪皖")
                        hot.add("港澳台")
                        mTrees.add(BaseAreaBean(cityArr = hot, province = "热门地区"))
                        if (mData.success == true) {
                            if (mData.result?.isNotEmpty() ?: false) {
                                mTrees.addAll(mData.result!!)
                            }
                        }
                        mView?.onGetAreaSuc(mTrees)
                    }
                })
        addSubscribe(unsubscribe)
    }

    override fun getTaobaoTopGoodsStyle(rootId: String, categoryId: String, shopType: String) {
        val body = JsonObject()
        body.addProperty("rootCategoryId", rootId)
        body.addProperty("categoryId", categoryId)
        // An empty shopType is left out of the request body rather than sent as an empty string.
        if (shopType.isNotEmpty()) {
            body.addProperty("shopType", shopType)
        }
        // Writes both markers, so a pending reply from any method that compares either one is now
        // stale.
        mCurrentRootCategoryId = rootId
        mCurrentCategoryId = categoryId
        val requestBody = NetworkUtils.buildJsonMediaType(body.toString())
        val unsubscribe = mRetrofitHelper.getTaobaoTopStyleList(requestBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                        // Both markers must still match. A success with a null result sends
                        // nothing; a failure sends an empty list so the view can clear its styles.
                        if (mCurrentRootCategoryId == rootId && mCurrentCategoryId == categoryId) {
                            if (mData.success == true) {
                                mData.result?.let { mView?.onStyleSuc(it) }
                            } else {
                                mView?.onStyleSuc(ArrayList())
                            }
                        }
                    }
                })
        addSubscribe(unsubscribe)
    }

    override fun getWordsCategory(rootCategoryId: String, categoryId: String) {
        // Replies go to onGetShopTypeSuccess, the same view callback used by getShopTypeList.
        mCurrentRootCategoryId = rootCategoryId
        mCurrentCategoryId = categoryId
        val unsubscribe = mRetrofitHelper.getTopWordsCategory(rootCategoryId, categoryId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                        if (mCurrentRootCategoryId == rootCategoryId && mCurrentCategoryId == categoryId) {
                            if (mData.success == true) {
                                mView?.onGetShopTypeSuccess(mData.result ?: ArrayList())
                            } else {
                                // On failure a toast shows the error text when there is one, and
                                // the view still gets an empty list.
                                mData.errorDesc?.let { ToastUtils.showToast(it) }
                                mView?.onGetShopTypeSuccess(ArrayList())
                            }
                        }
                    }
                })
        addSubscribe(unsubscribe)
    }

    override fun getProperty(rootCategoryId: String, categoryIdList: String) {
        // The body asks for either the root or the listed categories: ("16", "") gives entrance
        // "4" with rootCategoryIdList "16", while ("16", "3,5") gives entrance "4" with
        // categoryIdList "3,5" and no root entry.
        val mBody = hashMapOf(
                "entrance" to "4"
        )
        if (categoryIdList.isEmpty()) {
            mBody["rootCategoryIdList"] = rootCategoryId
        } else {
            mBody["categoryIdList"] = categoryIdList
        }
        mCurrentRootCategoryId = rootCategoryId
        // The category marker stores the whole list string, so a reply counts as current only if
        // the same string is still set.
        mCurrentCategoryId = categoryIdList
        val unsubscribe = mRetrofitHelper.getPropertyList(mBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<PropertyBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<PropertyBean>>) {
                        when (mData.success) {
                            true -> {
                                // Unlike the single-category getProperty, this reply is not
                                // cached, and both markers must still match before it is shown.
                                if (mCurrentRootCategoryId != rootCategoryId || mCurrentCategoryId != categoryIdList) {
                                    return
                                }
                                mView?.onGetPropertyDataSuccess(mData.result)
                            }
                            else -> {
                                mView?.onGetPropertyDataError(mData.errorDesc ?: "")
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Exceptions report an empty description, the same as a failed reply
                        // without errorDesc.
                        mView?.onGetPropertyDataError("")
                    }
                })
        addSubscribe(unsubscribe)
    }
}

/*
 * Loads paged lists of streamers for a search screen and picks one of several backend endpoints
 * based on mEnterType. getHostList sets the page number and dispatches to one loader. Each loader
 * writes the keyword and paging values into the shared mMap, turns that map (or a copy of it) into
 * a JSON body, subscribes through rxSchedulerHelper and BaseSubscriber, and passes the resulting
 * list to the view. The public filter fields and the mMap entries are read again on every request,
 * and setKeyWords and setSort restart loading from page one. getStyleData fetches style tags on
 * its own, outside this paging flow.
 */
package com.talravel.aidata.mvp.tiktok.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeCategoryCodec
import com.talravel.aidata.mvp.tiktok.category.model.DouyinInfluencerLibraryCategoryCodec
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchHostContract
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokSearchHostPresenter @Inject constructor(mRetrofit: RetrofitHelper) :
    RxPresenter<TiktokSearchHostContract.View>(), TiktokSearchHostContract.Presenter<TiktokSearchHostContract.View> {

    private val mRetrofit = mRetrofit

    /**
     * Current page number. It is reset to 1 on a showLoading load, moved forward on any other
     * load, and sent back to the view with every result.
     */
    private var mPageNo = 1

    private var mKeyWords = ""

    private var mSortField = "monthLiveSaleVolume"

    private var mSortType = "desc"

    /**
     * Chooses the loader in getHostList. The empty string means the default search, which also
     * controls the sort and filter fields sent in searchTiktokHostList and which style endpoint
     * getStyleData calls.
     */
    var mEnterType = ""

    var mIndustry = ""

    var mStyleTag = ""

    var mQueryType = "LiveStreamerLibrary"

    var mRootCategoryId = ""

    var mCategoryId = ""

    /**
     * The two dates are sent only by getTiktokHostLibList.
     */
    var mStartDate = DateUtils.getDate(-30)

    var mEndDate = DateUtils.getDate(-1)

    var mCommerceType = ""

    /**
     * Request body shared by all loaders, so every entry written here stays in place between
     * calls. searchTiktokHostList and getTiktokHostLibList send an edited copy, while the other
     * loaders send this map itself.
     */
    var mMap = hashMapOf<String, Any>()

    override fun getHostList(showLoading: Boolean) {

        // showLoading also marks a fresh load. For example, one load with true followed by two
        // with false requests pages 1, 2 and 3.
        if (showLoading) mPageNo = 1
        else mPageNo++

        mMap["pageNo"] = mPageNo.toString()

        // Each matched branch returns, so the default search is not sent as well. An empty or
        // unrecognised enter type falls through to searchTiktokHostList.
        when (mEnterType) {
            "goodsDetailHost" -> {
                getGoodsDetailStreamerList(showLoading)
                return
            }
            "shopDetailHost" -> {
                getShopDetailHostList(showLoading)
                return
            }
            "monitorCoopHost" -> {
                getMonitorShopCoopHostList(showLoading)
                return
            }
            "hostLib" -> {
                getTiktokHostLibList(showLoading)
                return
            }
            "monitorHost" -> {
                getMonitorHostList(showLoading)
                return
            }
        }
        searchTiktokHostList(showLoading)
    }

    private fun getShopDetailHostList(showLoading: Boolean) {
        mMap["keywords"] = mKeyWords
        // If mMap has no "brand" key, the lookup gives null, and null != "" is true, so the brand
        // endpoint is used. Only an explicit empty brand selects the shop endpoint.
        val o = if (mMap["brand"] != "")
            mRetrofit.getTiktokBrandHostList(
                NetworkUtils
                    .buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
            ) else
            mRetrofit.getTiktokShopHostList(
                NetworkUtils
                    .buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
            )
        addSubscribe(o.compose(rxSchedulerHelper()).subscribeWith(object :
            BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>(mView, showLoading) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseHostBean>>) {
                if (mData.success == true) {
                    // A response that is not successful still calls back with null, so the view
                    // gets an answer for every page it requested.
                    mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                } else
                    mView?.onListSearchDataSuc(mPageNo, null)

            }
        }))
    }

    /**
     * isFirst has the same role that showLoading has in the other loaders.
     */
    private fun getGoodsDetailStreamerList(isFirst: Boolean) {
        mMap["keywords"] = mKeyWords
        addSubscribe(
            mRetrofit.getGoodsDetailStreamerList(
                NetworkUtils
                    .buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>(mView, isFirst) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseHostBean>>) {
                        if (mData.success == true) {
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else
                            mView?.onListSearchDataSuc(mPageNo, null)
                    }
                })
        )
    }

    private fun getMonitorShopCoopHostList(showLoading: Boolean) {
        // The monitor loaders write "keyword", while the shop and goods detail loaders write
        // "keywords". After a switch between entry types, both keys can exist in mMap.
        mMap["keyword"] = mKeyWords
        addSubscribe(
            mRetrofit.getMonitorShopCoopHostList(
                NetworkUtils
                    .buildJsonMediaType(GsonUtil.mGson.toJson(mMap)),getConfigHeaders()
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokCoopBean>>) {
                        if (mData.success == true) {
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else
                            mView?.onListSearchDataSuc(mPageNo, null)
                    }
                })
        )
    }

    private fun getMonitorHostList(showLoading: Boolean) {
        mMap["keyword"] = mKeyWords
        addSubscribe(
            mRetrofit.getMonitorHostOverviewList(
                NetworkUtils
                    .buildJsonMediaType(GsonUtil.mGson.toJson(mMap))
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorHostOverviewBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorHostOverviewBean>>) {
                        if (mData.success == true) {
                            mView?.onListSearchDataSuc(mPageNo, mData.result?.resultList as ArrayList<Any>?)
                        } else
                            mView?.onListSearchDataSuc(mPageNo, null)
                    }
                })
        )
    }

    private fun searchTiktokHostList(showLoading: Boolean) {

        mMap["keyword"] = mKeyWords

        // Sort fields are written only for the default entry. Because mMap persists, values
        // written earlier stay in it on later calls.
        if (mEnterType == "") {
            mMap["sortField"] = mSortField
            mMap["sortType"] = mSortType
        }

        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"

        // Working on a copy means the removals and reformatting below leave mMap unchanged, so
        // rootCategoryId and categoryId are still there for other readers.
        val map = hashMapOf<String, Any>().apply { putAll(mMap) }
        map.remove("rootCategoryId")
        map.remove("categoryId")

        // 去掉年龄段末尾的“岁”
        if (map.containsKey("fansAgeName")) {
            val age = map["fansAgeName"] as? String
            // Removes the trailing character, for example "18-24岁" becomes "18-24". Values that do
            // not end with it are sent as they are.
            if (age?.endsWith("岁") == true) {
                map["fansAgeName"] = (map["fansAgeName"] as? String ?: "0-18岁")
                    .let { it.subSequence(0, it.length - 1).toString() }
            }
        }

        //默认入口才附加行业、风格和查询类型
        if (mEnterType == "") {
            // Only values that are not empty are added, so an unset filter is left out of the body
            // entirely.
            if (mIndustry != "") map["industry"] = mIndustry
            if (mStyleTag != "") map["styleTag"] = mStyleTag
            if (mQueryType != "") map["queryType"] = mQueryType
        }
        // The rank category codec runs only for the default entry when that key is present.
        // Otherwise, either of the new category keys routes the copy through
        // DouyinHomeCategoryCodec. If neither key is present, the map is sent unchanged.
        if (mEnterType == "" && map.containsKey("zy_douyin_rank_category")) {
            DouyinRankCategoryCodec.applyStreamerSearchCategory(map)
        } else if (map.containsKey("newCategoryIdList") || map.containsKey("newRootCategoryId")) {
            DouyinHomeCategoryCodec.normalize(map)
        }

        addSubscribe(mRetrofit.searchTiktokHostList(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)),
                getConfigHeaders()
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>(mView, showLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseHostBean>>) {
                    if (mData.success == true) {
                        // This path delivers the typed list through onHostDataSuc, not the cast
                        // list through onListSearchDataSuc.
                        mView?.onHostDataSuc(mPageNo, mData.result?.resultList)
                    } else
                        mView?.onHostDataSuc(mPageNo, null)
                }
            }))
    }

    private fun getTiktokHostLibList(showLoading: Boolean) {

        mMap["keyword"] = mKeyWords
        // Unlike the default search, the host library always writes the sort fields.
        mMap["sortField"] = mSortField
        mMap["sortType"] = mSortType

        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"

        val map = hashMapOf<String, Any>().apply { putAll(mMap) }
        // The value is read from mMap but written into the copy, which gives the same trimming
        // result as the default search.
        if (mMap.containsKey("fansAgeName")) {
            val age = mMap["fansAgeName"] as? String
            if (age?.endsWith("岁") == true) {
                map["fansAgeName"] = (mMap["fansAgeName"] as? String ?: "0-18岁")
                    .let { it.subSequence(0, it.length - 1).toString() }
            }
        }

        // There is no industry here, unlike the default search, but commerceType and the date
        // range are added.
        if (mStyleTag != "") map["styleTag"] = mStyleTag
        if (mQueryType != "") map["queryType"] = mQueryType
        if (mCommerceType != "") map["commerceType"] = mCommerceType
        map["startDate"] = mStartDate
        map["endDate"] = mEndDate

        // The body actually sent is whatever the codec returns from the copy, not the copy itself.
        val requestMap = DouyinInfluencerLibraryCategoryCodec.request(map)

        addSubscribe(
            mRetrofit.getTiktokHostLibList(
                NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(requestMap)),
                    getConfigHeaders()
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseHostBean>>) {
                        if (mData.success == true) {
                            mView?.onHostDataSuc(mPageNo, mData.result?.resultList)
                        } else
                            mView?.onHostDataSuc(mPageNo, null)
                    }
                })
        )
    }

    override fun setKeyWords(keyWords: String) {
        mKeyWords = keyWords
        // A new keyword always restarts from page 1, with the loading indicator shown.
        getHostList(true)
    }

    /**
     * The sort type comes first in the arguments and the field second. Both stay in place for
     * later page loads.
     */
    override fun setSort(sortType: String, sortField: String) {
        mSortField = sortField
        mSortType = sortType
        getHostList(true)
    }

    override fun getStyleData(rootCategoryId: String) {
        // The "hostLib" entry and the default entry use getTiktokStyleListForNewRoot. Every other
        // entry type uses getTiktokStyleList.
        val o = if (mEnterType != "hostLib"&&mEnterType != "")
            mRetrofit.getTiktokStyleList(rootCategoryId) else mRetrofit.getTiktokStyleListForNewRoot(rootCategoryId)
        addSubscribe(
            o.compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                        if (mData.success == true) {
                            // Empty tags are removed. If the result is null or the response fails,
                            // the view receives an empty list instead of null.
                            mView?.onStyleDataSuc(rootCategoryId, mData.result?.filter { it != "" } as ArrayList<String>? ?: ArrayList())
                        } else mView?.onStyleDataSuc(rootCategoryId, ArrayList())
                    }
                })
        )

    }
}

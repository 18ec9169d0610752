/*
 * Loads the smart-sort filter options by sending one request for each of five dimensions (来源, 品类,
 * 设计要素, 色系, 时间). It records each reply, or null on failure, in a shared map, and builds a single
 * WorkTabSmartSortBean for the view once all five keys are present. The design-element request has
 * its own path, which drops classifyType from the shared mParam and wraps each nested list into
 * one item. Source entries are filtered, entries matching known site platforms are merged into one
 * synthetic "-999" entry, and the rest are renamed and sorted by count. The member list and
 * inspiration loads are separate single requests.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabSmartSortContract
import com.talravel.aidata.mvp.aidata.worktab.model.SmartSortMap
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ext.toArrayList

import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class WorkTabSmartSortPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<WorkTabSmartSortContract.View>(),
        WorkTabSmartSortContract.Presenter<WorkTabSmartSortContract.View> {

    /**
     * Request parameters serialized into every smart-sort body; callers fill it before
     * getSmartSortDetail, while the request methods themselves write and remove classifyType.
     */
    var mParam = hashMapOf<String, Any>()
    /**
     * Results for the current round, keyed by title; a key holding null marks a failed request.
     */
    private val mResultParams = hashMapOf<String, Any?>()
    /**
     * Its order is the order in which requests are sent, and its size is the completion count
     * checked in setDataResult.
     */
    private val mTotalTitleList = listOf("来源", "品类", "设计要素", "色系", "时间")

    /**
     * Clearing first keeps keys from an earlier round from meeting the completion check before the
     * new replies arrive.
     */
    override fun getSmartSortDetail() {
        mResultParams.clear()
        mTotalTitleList.forEach {
            getSmartSortDetailList(it)
        }
    }

    private fun getSmartSortDetailList(id: String) {
        // Set on every call because getDesignElementList removes it; in list order 来源 and 品类 send
        // it, 设计要素 drops it, and 色系 and 时间 add it back.
        mParam["classifyType"] = "1"
        val json = GsonUtil.mGson.toJson(mParam)
        val body = NetworkUtils.buildJsonMediaType(json)
        (when (id) {
            "时间" -> mRetrofit.getSmartSortTimeList(body)
            "品类" -> mRetrofit.getSmartSortCategoryList(body)
            "色系" -> mRetrofit.getSmartSortColorList(body)
            "来源" -> mRetrofit.getSmartSortSourceList(body)
            "设计要素" -> {
                // This branch has a different response shape and its own subscription, so return
                // skips the shared subscriber below.
                getDesignElementList()
                return
            }
            else -> mRetrofit.getSmartSortTimeList(body)
        }).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<WorkTabSmartSortBean.ItemBean>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<WorkTabSmartSortBean.ItemBean>) {
                        // Both outcomes call setDataResult, so a rejected request still fills its
                        // key and the round can complete; the error text is shown only when
                        // present.
                        if (mData.success == true) {
                            setDataResult(id, mData.result)
                        } else {
                            setDataResult(id, null)
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Storing null after an error keeps the five-key completion check
                        // reachable.
                        setDataResult(id, null)
                    }
                }).let {
                    addSubscribe(it)
                }

    }


    private fun getDesignElementList() {
        // The body is serialized straight away, so bodies already built for earlier dimensions
        // keep their classifyType.
        mParam.remove("classifyType")
        val json = GsonUtil.mGson.toJson(mParam)
        val body = NetworkUtils.buildJsonMediaType(json)
        mRetrofit.getSmartSortDesignElementList(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<ArrayList<WorkTabSmartSortBean.ItemBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<ArrayList<WorkTabSmartSortBean.ItemBean>>) {
                        if (mData.success == true) {
                            val result = arrayListOf<WorkTabSmartSortBean.ItemBean>()
                            // Each inner list becomes one item whose typeList holds the list, with
                            // root and classify names, type and platformId taken from its first
                            // element; an empty inner list gives an item with null fields.
                            mData.result?.forEach {
                                result.add(WorkTabSmartSortBean.ItemBean(typeList = it, rootClassifyName = it.firstOrNull()?.rootClassifyName
                                        , classifyName = it.firstOrNull()?.rootClassifyName, type = it.firstOrNull()?.type, platformId = it.firstOrNull()?.platformId))
                            }
                            setDataResult("设计要素", result)
                        } else {
                            setDataResult("设计要素", null)
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        setDataResult("设计要素", null)
                    }
                }).let { addSubscribe(it) }
    }


    /**
     * A failed request stores null, so the key is still present and failures count toward
     * completion. Entries are cleared when a new round starts in getSmartSortDetail.
     */
    fun setDataResult(type: String, result: ArrayList<WorkTabSmartSortBean.ItemBean>?) {
        // The key is stored before the scan, so the reply that arrives last is the one that
        // triggers assembly.
        mResultParams[type] = result
        val request = arrayListOf<String>()
        mTotalTitleList.forEach {
            if (mResultParams.containsKey(it)) {
                request.add(it)
            }
        }
        if (request.size == mTotalTitleList.size) {//全部请求完成
            // The site platform list is fetched only at completion, because generateSourceList
            // needs it to merge matching sources.
            SitePlatformDataSource.getMeinianPlatformSites(object : SitePlatformDataSource.OnResultCallback {
                override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
                    // The as? casts yield null for any dimension whose request failed.
                    mView?.onGetSmartSortDataSuc(WorkTabSmartSortBean(categoryList = mResultParams["品类"] as? ArrayList<WorkTabSmartSortBean.ItemBean>,
                            designList = mResultParams["设计要素"] as? ArrayList<WorkTabSmartSortBean.ItemBean>,
                            color = mResultParams["色系"] as? ArrayList<WorkTabSmartSortBean.ItemBean>,
                            sourceList = generateSourceList(sitePlatforms, mResultParams["来源"] as? List<WorkTabSmartSortBean.ItemBean>),
                            yearList = (mResultParams["时间"] as? ArrayList<WorkTabSmartSortBean.ItemBean>)?.filter {
                                // Time entries are split on the hyphen: names without "-" go to
                                // yearList and names with "-" go to monthList; a null name counts
                                // as having no hyphen.
                                !(it.classifyName?.contains("-") ?: false)
                            } as? ArrayList<WorkTabSmartSortBean.ItemBean>,
                            monthList = (mResultParams["时间"] as? ArrayList<WorkTabSmartSortBean.ItemBean>)?.filter {
                                (it.classifyName?.contains("-") ?: false)
                            } as? ArrayList<WorkTabSmartSortBean.ItemBean>
                    ))
                }
            })
        }


    }

    private fun generateSourceList(allZkSitePlatforms: List<SitePlatformBean>,
                                   sourceList: List<WorkTabSmartSortBean.ItemBean>?): ArrayList<WorkTabSmartSortBean.ItemBean>? {
        // platformId is a String here, so the constant is converted with toString before
        // comparison.
        sourceList?.filter {
            //排除平台ID为46的来源
            it.platformId != ApiConstants.PLATFORM_ID_PUBLISHED_DETAIL.toString()
        }?.run {
            mergeAllZkSitePlatforms(allZkSitePlatforms,this)?.apply {
                val itemBeanIterator = this.iterator()
                val result = mutableListOf<WorkTabSmartSortBean.ItemBean>()
                while (itemBeanIterator.hasNext()) {
                    val item = itemBeanIterator.next()
                    // A non-numeric or null platformId is looked up as 0; a blank mapped name
                    // keeps the existing rootClassifyName, and items are changed in place.
                    val displayName = SmartSortMap.mapName(item.platformId?.toIntOrNull() ?: 0)
                    item.rootClassifyName = if (displayName.isNullOrBlank()) item.rootClassifyName else displayName
                    result.add(item)
                }
                // Keeps only platform ids that SmartSortMap recognizes plus the merged "-999"
                // entry, with non-numeric ids tested as -1, then orders by totalNumber descending,
                // treating null as 0.
                return result.filter {
                    SmartSortMap.hasPlatformId(it.platformId?.toIntOrNull() ?: -1) || it.platformId == "-999"
                }.sortedByDescending {
                    it.totalNumber?:0
                }.toArrayList()
            }
        }
        // Reached only when sourceList is null, i.e. the 来源 request failed or its value was not a
        // list.
        return null
    }

    private fun mergeAllZkSitePlatforms(allZkSitePlatforms: List<SitePlatformBean>, sourcePlatforms: List<WorkTabSmartSortBean.ItemBean>): List<WorkTabSmartSortBean.ItemBean> {

        // Splits sources by whether their platformId equals the platformId of any site platform.
        val (has, no) = sourcePlatforms.partition { source ->
            allZkSitePlatforms.any {
                it.platformId == source.platformId
            }
        }

        var zkSites: WorkTabSmartSortBean.ItemBean? = null
        // Matching sources collapse into one entry; for example, matches with totals 10, null and
        // 5 give totalNumber 15 and a platforms list holding their non-null ids.
        if (has.isNotEmpty()) {
            var totalNumber = 0
            val platforms = arrayListOf<String>()
            has.forEach {
                it.platformId?.let {
                    platforms.add(it)
                }
                totalNumber += it.totalNumber?:0
            }
            zkSites = WorkTabSmartSortBean.ItemBean(rootClassifyName = "知款站点", platformId = "-999",totalNumber = totalNumber,platforms = platforms)
        }

        // Unmatched sources keep their order and the merged entry goes last; when nothing matched,
        // no "-999" entry is added.
        return no.toMutableList().apply {
            zkSites?.apply {
                add(this)
            }
        }
    }

    /**
     * Sends fixed type and queryType values; a response that is not successful leaves the view
     * without a callback.
     */
    override fun getMemberList() {
        val param = hashMapOf<String, String>()
        param["type"] = "2"
        param["queryType"] = "1"
        mRetrofit.getMemberList(param)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MemberInfoBean>>) {
                        if (mData.success == true) {
                            mView?.OnMemberListSuc(mData.result)
                        }
                    }
                }).let { addSubscribe(it) }
    }

    override fun getAllInspiration() {
        mRetrofit.getAllInspiration("3")
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<AllInspirationBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<AllInspirationBean>) {
                        if (mData.success == true) {
                            mView?.onAllInspirationResultSuc(mData.result)
                        } else {
                            // Falls back to an empty string when the response carries no
                            // errorDesc.
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }

                }).also {
                    addSubscribe(it)
                }
    }

}

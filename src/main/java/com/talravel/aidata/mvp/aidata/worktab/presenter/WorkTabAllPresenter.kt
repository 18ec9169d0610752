/*
 * Drives the all-works list screen: it builds the paged request for inspiration detail items from
 * filter parameters, rank order and paging state, and it loads the filters, gender category trees,
 * team members, collectors and inspirations the screen shows. getRequestFlow builds a new body for
 * each page and saves a copy in mFinalRequestParams. restoreFinalRequestParams can reload that
 * copy to resume paging, and onResultSuccess keeps its sortValues current. Every loader goes
 * through rxSchedulerHelper, registers its disposable with addSubscribe and reports to mView,
 * which may be null.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabAllContract
import com.talravel.aidata.mvp.aidata.worktab.model.CollectorBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.Flowable
import javax.inject.Inject

class WorkTabAllPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BasePicturePresenter<WorkTabAllContract.View>(mRetrofit), WorkTabAllContract.Presenter<WorkTabAllContract.View>{

    /**
     * Caller filters merged into each request after the defaults, so any key here overrides
     * pageSize, start or the sort fields.
     */
    var mParam: MutableMap<String, Any> = LinkedHashMap()
    /**
     * "1" selects sortOrderStatus "0"; any other value selects "1".
     */
    var mRankType = "1"
    /**
     * Sent as markStatus only when not blank.
     */
    var markStatus = ""
    /**
     * Copy of the last request body built, replaced on each build or restore.
     */
    private val mFinalRequestParams = HashMap<String, Any>()

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val map = HashMap<String, Any>()
        map["pageSize"] = 20
        map["inspirationId"] = ""
        map["start"] = mStart
        map["rankStatus"] = "1"
        // For example, mRankType "1" gives "0", and "2" gives "1".
        map["sortOrderStatus"] = if (mRankType == "1") "0" else "1"
        map.putAll(mParam)
        // The Int value -999 (all platforms) becomes platformIdList: the authorized platform ids
        // followed by -999 itself.
        if(map["platformId"] == -999){//全平台
            map.remove("platformId")
            val list = listOf(*AppUtils.getAuthorizedSitePlatformIds().toTypedArray(), -999).toMutableList()
            map["platformIdList"] = list
        }else if(map["platformId"] == 0){
            map.remove("platformId")
        }else if(map["platformId"] == 2){
            //platformId 传入2 改为传2和46
            map.remove("platformId")
            // Platform 2 is widened to the list of 2 and 46.
            val list = listOf("2","46")
            map["platformIdList"] = list
        }
        // Runs after mParam is merged, so a non-blank markStatus overrides any markStatus that
        // came from mParam.
        if(markStatus.isNotBlank()){
            map["markStatus"] = markStatus
        }
        // A null mSortValues also removes any sortValues that mParam supplied, so the key is
        // either current or absent.
        mSortValues?.let {
            map["sortValues"] = it
        }?: kotlin.run {
            map.remove("sortValues")
        }
        // The copy is taken before serialization, so it matches the JSON that is sent.
        saveFinalRequestParams(map)
        val json = GsonUtil.getMGson().toJson(map)
        val requestBody = NetworkUtils.buildJsonMediaType(json)
        mFinalRequestParamsCached = map.toMap()
        return mRetrofit.getInspirationDetailList(requestBody)
    }

    fun saveFinalRequestParams(map: HashMap<String, Any>) {
        mFinalRequestParams.clear()
        mFinalRequestParams.putAll(map)
    }

    /**
     * Reloads a saved snapshot and moves paging state back to it, so the next getRequestFlow
     * resumes from there.
     */
    fun restoreFinalRequestParams(requestParams: Map<String, Any>) {
        mFinalRequestParams.clear()
        mFinalRequestParams.putAll(requestParams)
        // A missing or non-numeric start leaves mStart unchanged.
        requestParams.getStringValue("start").toIntOrNull()?.let { mStart = it }
        (requestParams["sortValues"] as? List<*>)?.let { sortValues ->
            mSortValues = sortValues.map { it.toString() }
        }
    }

    /**
     * Returns the live map, not a copy, so later requests change what an earlier caller holds.
     */
    fun getFinalRequestParams(): Map<String, Any> = mFinalRequestParams

    /**
     * On success it hands over the filter list, then starts three separate gender category
     * requests.
     */
    override fun loadCategoryList() {
        val disposable = mRetrofit.getFliterData()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(
                    mView,true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                    if (mData.success == true) {
                        mView?.onListResultSuc(mData.result)
                        // Each response is tagged with its own gender string, so the view can
                        // match results in whatever order they arrive.
                        loadGenderList("女装")
                        loadGenderList("鞋靴")
                        loadGenderList("童装")
                    } else {
                        mView?.onListResultError(mData.result)
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(disposable)
    }

    private fun loadGenderList(gender : String) {
        val disposable = mRetrofit.getGenderCategoryList(gender)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ItemTreeValueBean>>(
                    mView,true) {
                override fun onSuccess(mData: BaseResponse<ItemTreeValueBean>) {
                    // A success flag with a null result is treated as an error.
                    if (mData.success == true && mData.result != null) {
                        mView?.onGenderListResultSuc(gender, mData.result)
                    } else {
                        mView?.onGenderListResultError(mData.result)
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(disposable)
    }

    override fun setRank(rank: String?) {
        // A null rank falls back to "1", the default.
        mRankType = rank ?: "1"
    }

    override fun onResultSuccess(
        data: BaseResponse<BasePageResponse<BasePictureBean>>,
        start: Int
    ) {
        // Reports resultCount, or 0 when the page or count is null.
        super.onResultSuccess(data, start)
        mView?.onGetStyleAmountSuccess(data.result?.resultCount?:0)
        // Runs after super, so the snapshot takes the mSortValues in effect after this page. The
        // cast allows a null value, which the map's declared non-null value type would not accept.
        @Suppress("UNCHECKED_CAST")
        (mFinalRequestParams as MutableMap<String, Any?>)["sortValues"] = mSortValues
    }

    /**
     * Fixed query: type "2", queryType "1". Failures notify the view of nothing.
     */
    override fun getMemberList() {
        val map = HashMap<String, String>()
        map["type"] = "2"
        map["queryType"] = "1"

        val disposable = mRetrofit.getMemberList(map)
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object :
                    BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(
                        mView
                    ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MemberInfoBean>>) {
                        if (mData.success == true) {
                            //查询团队成员成功
                            mView?.OnMemberListSuc(mData.result)
                        }
                    }
                }
            )
        addSubscribe(disposable)
    }

    override fun getCollectorList() {
        val disposable = mRetrofit.getCollectorList()
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object :
                    BaseSubscriber<BaseListResponse<CollectorBean>>(
                        mView
                    ) {
                    override fun onSuccess(mData: BaseListResponse<CollectorBean>) {
                        if (mData.success == true) {
                            //查询收藏人列表成功
                            mView?.onCollectorListSuc(mData.result ?: arrayListOf())
                        }
                    }
                }
            )
        addSubscribe(disposable)
    }

    override fun getAllInspiration() {
        val disposable = mRetrofit.getAllInspiration("3")
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<AllInspirationBean>>(mView,true) {
                override fun onSuccess(mData: BaseResponse<AllInspirationBean>) {
                    if (mData.success == true) {
                        mView?.onAllInspirationResultSuc(mData.result)
                    } else {
                        // On failure only a toast is shown, empty when errorDesc is null.
                        ToastUtils.showToast(mData.errorDesc ?: "")
                    }
                }
            }
            )
        addSubscribe(disposable)
    }

}

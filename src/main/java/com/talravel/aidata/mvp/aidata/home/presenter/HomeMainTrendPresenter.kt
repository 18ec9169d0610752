/*
 * Loads report tags and paged trend reports for the home trend screen. The public fields
 * mCurrentTagsId, mRankStatus, mRootCategoryId and mQuarterType hold the current filters, and
 * every getReportList request sends them. setTags and setRankStatus change one filter and reload
 * from page 1. mPageNo records the last page that loaded successfully, so paging forward depends
 * on earlier successes. For accounts whose stored cooperationType is "4", report ids are collected
 * into the shared HomePresenter.mTestIds, and reports not in that list are flagged needHide.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainTrendContract
import com.talravel.aidata.mvp.aidata.home.model.ReportTypeMappingBean
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class HomeMainTrendPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<HomeMainTrendContract.View>() , HomeMainTrendContract.Presenter<HomeMainTrendContract.View> {

    var mCurrentTagsId: String = ""
    var mRankStatus: String = "2"
    var mRootCategoryId: String = "16"
    var mQuarterType: String = ""
    private var mPageNo: Int = 1

    override fun getReportTags(isShowLoading: Boolean) {
            // Only mapping entries whose title exactly equals one of these strings are kept.
            var tagList = listOf("T台趋势", "单品趋势", "电商零售", "色彩趋势", "图案趋势","跨境电商")  //规定显示标签

        mRetrofit.getReportTypeMapping()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<ReportTypeMappingBean>>(mView,isShowLoading) {
                    override fun onSuccess(mData: BaseListResponse<ReportTypeMappingBean>) {
                        if (mData.success == true) {
                            // On success the list always starts with a synthetic "全部报告" (all
                            // reports) entry, even when result is null. The filtered entries
                            // follow in server order, not in tagList order.
                            val list=ArrayList<ReportTypeMappingBean>().apply {
                                add(ReportTypeMappingBean("","全部报告",""))
                                mData.result?.let {
                                    addAll(it.filter { tagList.contains(it.title) })
                                }
                            }
                            mView?.onGetTagsSuc(list)
                        } else {
                            mView?.onGetTagsSuc(null)
                        }
                    }
                }).apply { addSubscribe(this) }
    }


    override fun getReportList(isShowLoading: Boolean, isRefresh: Boolean?) {
        // isShowLoading also chooses the page. True restarts at page 1, and false requests the
        // next page. mPageNo advances only when that page loads successfully.
        if (isShowLoading) mPageNo = 1
        val pageNo = if (isShowLoading) 1 else mPageNo + 1
        val paramsMap = HashMap<String, Any>().apply {
            put("pageNo", pageNo)
            put("pageSize", 20)
            put("rankStatus", mRankStatus)
            put("rootCategoryId", mRootCategoryId)
            put("labelId", mCurrentTagsId)
            put("quarterType", mQuarterType)
        }
        val json = GsonUtil.mGson.toJson(paramsMap)
        mRetrofit.getTrendReport(NetworkUtils.buildJsonMediaType(json))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<ReportModel>>>(mView,if(isRefresh == true) false else isShowLoading) {

                    // Read through the SpUserInfoUtils delegate with key "cooperationType" and
                    // default "".
                    private val isTest: String by SpUserInfoUtils("cooperationType", "")

                    override fun onSuccess(mData: BaseResponse<BasePageResponse<ReportModel>>) {
                        if (mData.success == true) {
                            mPageNo = pageNo


                            //区分是否是测试账号，测试账号需要隐藏部分数据
                            if(isTest=="4"){
                                //第一次进入首页的时候存储部分报告id，供测试账号数据显示
                                if (HomePresenter.mTestIds.size == 0 &&
                                        mCurrentTagsId == "" && mQuarterType == "" && mRankStatus == "2"){
                                    // Ids are captured only while mTestIds is empty and the tag,
                                    // quarter and rank filters are at their defaults (empty,
                                    // empty, "2"). mRootCategoryId is not checked. At most six ids
                                    // are kept, and a report with a null id uses no slot. For
                                    // example, a page of 20 reports with ids stores the first 6.
                                    mData.result?.resultList?.forEachIndexed { _, it ->
                                        if(HomePresenter.mTestIds.size<6){
                                            it.id?.let { HomePresenter.mTestIds.add(it) }
                                        }
                                    }
                                }

                                //不在已存储id中的报告标记为需要隐藏
                                mData.result?.resultList?.forEachIndexed { _, it ->
                                    it.needHide=!HomePresenter.mTestIds.contains(it.id?:"")
                                }
                            }

                            // mPageNo equals pageNo here, so the view gets the number of the page
                            // just loaded.
                            mView?.onGetReportListSuc(mPageNo, mData.result?.resultList)
                        } else {
                            // On failure mPageNo is unchanged, and the view gets the page that was
                            // attempted. A later load-more asks for that same page again: with
                            // mPageNo at 3, both attempts request page 4.
                            mView?.onGetReportListSuc(pageNo, null)
                        }
                    }
                }).apply { addSubscribe(this) }
    }

     override fun setTags(tag: String) {
        // A repeated tag returns without any request. A new tag reloads page 1 with isShowLoading
        // true.
        if (mCurrentTagsId == tag) return
        mCurrentTagsId = tag;
        getReportList(true)
    }

     override fun setRankStatus(rankStatus: String) {
        // A repeated rank status is ignored in the same way, and a new one reloads page 1.
        if (mRankStatus == rankStatus) return

        mRankStatus = rankStatus
        getReportList(true)
    }

}

/*
 * Loads paged trend picture lists and runs side requests (unlike, viewed-blog recording, brand
 * types, recent bloggers) for one view. The base paging logic calls getRequestFlow, which builds a
 * JSON body from the mutable filter state (mParam, mGender, mPlatformId, mRankStatus) and the
 * inherited cursor fields mStart, mPageNo and mSortValues. Each side request posts its result to
 * mView and registers its subscription through addSubscribe. Set mPlatformId and call init before
 * loading, since both gender rewriting and endpoint choice depend on the platform.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.model.RecentBloggerBean
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.BrandTypeBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.trend.impl.InsTrendListContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

/**
 * Filter fields are public vars so the view can change them between loads, and each later page
 * reuses them.
 */
class InsTrendListPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : BasePicturePresenter<InsTrendListContract.View>(mRetrofitHelper), InsTrendListContract.Presenter<InsTrendListContract.View> {

    /**
     * Sent as gender on every request, and request building may overwrite it with "女装", so a
     * caller's value does not always survive a load.
     */
    var mGender = "女装"
    var mPlatformId = ApiConstants.PLATFORM_ID_INS
    var mTitle = "推荐"

    /**
     * Null until getBrandTypeList succeeds, and then replaced as a whole.
     */
    var mBrandTypeList: List<String>? = null
    /**
     * Kept across pages. Keys written in getRequestFlow are overwritten on each load, while keys
     * set elsewhere, such as not_show_sub_blogger_flag, stay and are sent again.
     */
    var mParam: MutableMap<String, Any> = mutableMapOf()
    /**
     * Sent as rankStatus only on the branch for platforms other than XHS and INS.
     */
    var mRankStatus: String = "1"

    override fun init(title: String?, categoryName: String) {
        // A null or blank title falls back to "推荐".
        mTitle = title?.takeIf { it.isNotBlank() } ?: "推荐"
        // The first two checks test the current mGender, not categoryName. For example, MUSINSA
        // with mGender "童装" becomes "女装" even if categoryName is something else, and SSENSE or XHS
        // with exactly "鞋靴" also becomes "女装". Any other case takes categoryName.
        mGender = if (mPlatformId == ApiConstants.PLATFORM_ID_MUSINSA && mGender.contains("童")) "女装"
        else if ((mPlatformId == ApiConstants.PLATFORM_ID_SSENSE || mPlatformId == ApiConstants.PLATFORM_ID_XHS) && mGender == "鞋靴") "女装"
        else categoryName
    }

    override fun getFirstPictureList(showLoading: Boolean) {
        // Clears the inherited cursor so the first page starts at start 0, page 1, with no
        // sortValues left over from a previous scroll.
        mStart = 0
        mPageNo = 1
        mSortValues = null
        getPictureList(showLoading)
    }

    override fun getNextPictureList() {
        super.getNextPictureList()
    }

    /**
     * Picks the endpoint by platform. XHS and INS use the recommend endpoint, and every other
     * platform uses the blog trend endpoint with config headers.
     */
    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // 生成request参数并请求数据
        return when (mPlatformId) {
            ApiConstants.PLATFORM_ID_XHS, ApiConstants.PLATFORM_ID_INS -> {
                // A shoe category on XHS is rewritten to "女装", and that rewrite stays in mGender
                // for later calls.
                if (mPlatformId == ApiConstants.PLATFORM_ID_XHS && mGender.contains("鞋")) {
                    mGender = "女装"
                }
                mParam["platformId"] = mPlatformId
                mParam["gender"] = mGender
                // The copy with start goes only into mFinalRequestParamsCached. The JSON body
                // comes from mParam, and start is passed to getRecommendList as a separate
                // argument.
                val map = mParam.toMutableMap().apply {
                    set("start", mStart)
                }

                mFinalRequestParamsCached = map
                val data = GsonUtil.mGson.toJson(mParam)
                val body = NetworkUtils.buildJsonMediaType(data)
                mRetrofitHelper.getRecommendList(body, mStart)
            }
            else -> {
                // Gender resets by platform: JIEPAI resets on "童" or "鞋", SSENSE on "鞋", and
                // MUSINSA on "童装", each to "女装".
                if (mPlatformId == ApiConstants.PLATFORM_ID_JIEPAI) {
                    if (mGender.contains("童") || mGender.contains("鞋")) {
                        mGender = "女装"
                    }
                } else if (mPlatformId == ApiConstants.PLATFORM_ID_SSENSE) {
                    if (mGender.contains("鞋")) {
                        mGender = "女装"
                    }
                } else if (mPlatformId == ApiConstants.PLATFORM_ID_MUSINSA) {
                    if (mGender.contains("童装")) {
                        mGender = "女装"
                    }
                }

                mParam["platformId"] = mPlatformId

                // sortValues is present only while the base class holds a cursor, so a first-page
                // load removes the value kept from the last page.
                if (mSortValues != null) {
                    mParam["sortValues"] = mSortValues!!
                } else {
                    mParam.remove("sortValues")
                }

                mParam["gender"] = mGender
                // The page size is fixed at 20 for this endpoint.
                mParam["pageSize"] = 20
                mParam["start"] = mStart

                mParam["rankStatus"] = mRankStatus

                // The flag conversion works on a copy, so mParam keeps not_show_sub_blogger_flag
                // for the next page.
                val map = mParam.toMutableMap()
                // 将 not_show_sub_blogger_flag 转换为接口参数 showSubBloggerFlag
                if (mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST) {
                    // A flag of "1" sends showSubBloggerFlag "0". An absent flag or any other
                    // value sends "1".
                    if (map["not_show_sub_blogger_flag"] == "1") {
                        map["showSubBloggerFlag"] = "0"
                    } else {
                        map["showSubBloggerFlag"] = "1"
                    }
                    map.remove("not_show_sub_blogger_flag")
                }

                // Stores an immutable snapshot of exactly what this request sends.
                mFinalRequestParamsCached = map.toMap()
                val data = GsonUtil.mGson.toJson(map)
                val body = NetworkUtils.buildJsonMediaType(data)
                mRetrofitHelper.getBlogTrendList(body, getConfigHeaders())
            }
        }
    }

    /**
     * Marks one image group as unliked for the current gender and platform. Only a response with
     * success true tells the view to drop the id.
     */
    override fun unlikePic(imageGroupEntityId: String) {
        val map = hashMapOf<String, Any>()
        map["entityId"] = imageGroupEntityId
        map["gender"] = mGender
        map["platformId"] = mPlatformId
        mRetrofitHelper.unlikePic(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        mView?.onUnLikeSuc(imageGroupEntityId)
                    } else {
                        // A failure with no errorDesc shows an empty toast.
                        ToastUtils.showToast(mData.errorDesc ?: "")
                    }
                }
            }).apply { addSubscribe(this) }
    }

    /**
     * 记录浏览过的博客
     */
    override fun recordViewBlog(blogIdList: ArrayList<String>) {
        // Reads the stored user id, which is 0 when none has been saved.
        val userId: Int by SpUserInfoUtils("userId", 0)
        val map = hashMapOf<String, Any>()
        map["viewBlogs"] = blogIdList
        map["gender"] = mGender
        map["platformId"] = mPlatformId
        map["userId"] = userId

        mRetrofitHelper.recordZhikuanViewBlog(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, false) {
                // The response is ignored, and the false flag passed to BaseSubscriber differs
                // from the true flag used by unlikePic.
                override fun onSuccess(mData: BaseResponse<Any>) {
                    // do nothing
                }
            }).apply { addSubscribe(this) }
    }

    /**
     * 获取品牌信息
     */
    override fun getBrandTypeList() {
        mRetrofitHelper.getBrandTypeList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<BrandTypeBean>>(mView, false) {
                override fun onSuccess(mData: BaseListResponse<BrandTypeBean>) {
                    // Keeps only non-blank brandType values in server order. A null result yields
                    // an empty list, not null.
                    val sortedList = mutableListOf<String>()
                    mData.result?.forEach {
                        if (!it.brandType.isNullOrBlank()) {
                            sortedList.add(it.brandType!!)
                        }
                    }
                    mBrandTypeList = sortedList
                }
            }).apply { addSubscribe(this) }
    }

    override fun getRecentBloggerDetailList() {
        // Platform ids are compared as literal numbers here, and each branch also needs the
        // matching platform permission. Without both, the last branch runs.
        if (mPlatformId == 11 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            mRetrofitHelper.getInsRecentBloggerList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<RecentBloggerBean>>(mView, false) {
                    override fun onSuccess(mData: BaseListResponse<RecentBloggerBean>) {
                        if (mData.success == true) {
                            val temp = ArrayList<RecentItemBean>()
                            // Keeps at most the first four bloggers, and null id, avatar or name
                            // becomes "".
                            mData.result?.forEachIndexed { index, it ->
                                if (index < 4) {
                                    temp.add(
                                        RecentItemBean(
                                            RecentItemBean.DataType.INS_BLOGGER, it.bloggerId
                                                ?: "", it.headImg ?: "", it.fullName
                                                ?: "", it.recentViewTime
                                        )
                                    )
                                }
                            }
                            mView?.onGetRecentBloggerDetailSuc(temp)
                        } else {
                            // A failed response shows the error and still calls back with null so
                            // the view can settle its recent-blogger area.
                            mView?.showError(mData.errorDesc)
                            mView?.onGetRecentBloggerDetailSuc(null)
                        }
                    }

                    // Network or parse errors also end in a null callback after the base handling.
                    override fun onError() {
                        super.onError()
                        mView?.onGetRecentBloggerDetailSuc(null)
                    }
                }).apply { addSubscribe(this) }
        } else if (mPlatformId == 37 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_xhs")) {
            mRetrofitHelper.getXhsRecentBloggerList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<RecentBloggerBean>>(mView, false) {
                    override fun onSuccess(mData: BaseListResponse<RecentBloggerBean>) {
                        if (mData.success == true) {
                            val temp = ArrayList<RecentItemBean>()
                            mData.result?.forEachIndexed { index, it ->
                                if (index < 4) {
                                    temp.add(
                                        RecentItemBean(
                                            RecentItemBean.DataType.XHS_BLOGGER, it.bloggerId
                                                ?: "", it.headImg ?: "", it.fullName
                                                ?: "", it.recentViewTime
                                        )
                                    )
                                }
                            }
                            mView?.onGetRecentBloggerDetailSuc(temp)
                        } else {
                            mView?.showError(mData.errorDesc)
                            mView?.onGetRecentBloggerDetailSuc(null)
                        }
                    }

                    override fun onError() {
                        super.onError()
                        mView?.onGetRecentBloggerDetailSuc(null)
                    }
                }).apply { addSubscribe(this) }
        } else {
            // No request is made, and null is delivered at once.
            mView?.onGetRecentBloggerDetailSuc(null)
        }
    }

}

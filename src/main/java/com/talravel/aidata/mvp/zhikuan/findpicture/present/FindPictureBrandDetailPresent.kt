/*
 * Builds paged list requests for a brand detail screen and hands the results to the view. Callers
 * set the filter fields and mParam, then call getFirstPage or getNextPageSearch. Both go through
 * getDataList, which merges mParam with fixed and type-specific keys into a JSON body. mType picks
 * one of three RetrofitHelper endpoints, and the last parameters built are cached for
 * requestSaveAccessPath.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.present

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.presenter.BaseMonitorPresenter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureBrandDetailContract
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class FindPictureBrandDetailPresent @Inject constructor(
    private val mRetrofitHelper: RetrofitHelper
) : BaseMonitorPresenter<FindPictureBrandDetailContract.View>(),
    FindPictureBrandDetailContract.Presenter<FindPictureBrandDetailContract.View> {
    /**
     * Row offset of the latest request; pages hold 20 rows, so it reads 0, 20, 40 as pages load.
     */
    var mStart = 0
    var mGender = ""
    var mBrand = ""
    var mIsMonitor = false

    /**
     * Caller-supplied filters; getDataList also writes gender, brand and subscribeType here, and
     * entries stay between calls until overwritten or removed.
     */
    val mParam: MutableMap<String, Any?> = mutableMapOf()

    //用于保存访问记录
    var mRequestParamsCache: Map<String, Any?>? = null

    var mType: String = AppUtils.getString(R.string.brand_select)
    var mSubscribeType = 1

    override fun init(selectedCategoryName: String) {
        this.mGender = selectedCategoryName

    }

    override fun getNextPageSearch() {
        // Advances before requesting, so the first call after getFirstPage asks for offset 20, and
        // appended pages pass false for the loading indicator.
        mStart += 20
        getDataList(mStart, false)
    }

    override fun getFirstPage(isShowLoading: Boolean?) {
        mStart = 0
        getDataList(mStart, isShowLoading)
    }

    var mMagazineId: String = ""

    private fun getDataList(current: Int, isShowLoading: Boolean?) {
        // Both "不限" and an empty gender remove the key, so no gender filter is sent.
        if (mGender == "不限") {
            mParam.remove("gender")
        } else if (mGender == "") {
            mParam.remove("gender")
        } else {
            mParam["gender"] = mGender
        }
        if (mIsMonitor) {
            mParam["subscribeType"] = mSubscribeType
        }

        if (mBrand.isNotEmpty()) {
            mParam["brand"] = mBrand
        }
        val param = hashMapOf<String, Any?>()
        param[ApiConstants.IS_BOOK] = "1"
        // Entries whose value is null are left out of the body.
        val recommendFiltersParams = mParam.filter {
            it.value != null
        }
        param.putAll(recommendFiltersParams)
        // For these two types, season and yearMonth are merged into one seasonList: season "A" and
        // yearMonth "B" become ["A", "B"]. If neither is a String, any seasonList is removed.
        if (mType == "大片" || mType == "杂志") {
            val seasonOrYearList = mutableListOf<String>()
            if (param.containsKey("season")) {
                val season = param["season"]
                if (season is String) {
                    seasonOrYearList.add(season)
                }
                param.remove("season")
            }
            if (param.containsKey("yearMonth")) {
                val yearMonth = param["yearMonth"]
                if (yearMonth is String) {
                    seasonOrYearList.add(yearMonth)
                }
                param.remove("yearMonth")
            }
            if (seasonOrYearList.isEmpty()) {
                param.remove("seasonList")
            } else {
                param["seasonList"] = seasonOrYearList
            }

            if (mMagazineId != "") {
                param["magazineId"] = mMagazineId
            }
        }
        saveAccessPath(param)
        mRequestParamsCache = param
        // 构建请求Body
        val queryParamsRequestBody =
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(param))

        // Any mType other than the brand-select string or "秀场", including "大片" and "杂志", goes to
        // getFashionShootsList, whose body comes before the paging arguments.
        val flow = if (mType == AppUtils.getString(R.string.brand_select)) {
            mRetrofitHelper.getBrandSelectList(
                current,
                20,
                queryParamsRequestBody,
                getConfigHeaders()
            )
        } else if (mType == "秀场") {
            mRetrofitHelper.getPublishList(
                current,
                20,
                queryParamsRequestBody,
                getConfigHeaders()
            )
        } else {
            mRetrofitHelper.getFashionShootsList(
                queryParamsRequestBody,
                current,
                20,
                getConfigHeaders()
            )
        }


        val subscriber: BaseSubscriber<BaseResponse<BasePageResponse<BrandTrendBean>>> =
            object : BaseSubscriber<BaseResponse<BasePageResponse<BrandTrendBean>>>(
                mView,
                isShowLoading
            ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandTrendBean>>) {
                    if (mData.success == true) {
                        // True when result or its list is null, as well as when the list is empty.
                        val isEmpty = mData.result?.resultList.isNullOrEmpty()
                        // Offset zero replaces the list; any other offset appends.
                        if (current == 0) {
                            mView?.onNewListResult(mData.result?.resultList, isEmpty)
                        } else {
                            mView?.onAddListResult(mData.result?.resultList, isEmpty)
                        }
                    } else {
                        // When success is not true, errorDesc is shown and an empty result is
                        // signalled.
                        mView?.showError(mData.errorDesc)
                        mView?.onListResultEmptyError()
                    }
                }
            }

        addSubscribe(flow.compose(rxSchedulerHelper()).subscribeWith(subscriber) as Disposable)
    }

    //请求保存访问记录
    fun requestSaveAccessPath() {
        // Does nothing until getDataList has run once; otherwise it sets the inherited
        // mShouldSavePath flag before saving the cached parameters.
        mRequestParamsCache?.let {
            mShouldSavePath = true
            saveAccessPath(it)
        }
    }
}

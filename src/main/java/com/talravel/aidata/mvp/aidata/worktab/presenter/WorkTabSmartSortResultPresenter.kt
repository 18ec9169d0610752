/*
 * Builds and sends the paged picture-list request for a smart-sort result screen, passes each page
 * to the view, and also fetches category or colour sub-items. getRequestFlow turns mType,
 * labelMatrix and mBaseLabel into a JSON body, lets mParamMap override it, caches the final map
 * and calls the detail-list endpoint. onResultSuccess replaces the list on the first page, appends
 * on later pages, and keeps the last item's sortValues. getSubResult reads the same mutable
 * fields, so callers must set them before either request.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import android.annotation.SuppressLint
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabSmartSortResultContract
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject

class WorkTabSmartSortResultPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : BasePicturePresenter<WorkTabSmartSortResultContract.View>(mRetrofit),
    WorkTabSmartSortResultContract.Presenter<WorkTabSmartSortResultContract.View> {

    var labelMatrix: ArrayList<String> = arrayListOf()
    var mType = 1
    var mBaseLabel: String = ""
    var mParamMap: HashMap<String, Any> = HashMap()
    var currentZkSitePlatforms: MutableList<String> = ArrayList()

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val map = hashMapOf<String, Any>(
            "pageSize" to 20,
            "start" to mStart,
            "sortOrderStatus" to "0",
            "qualityFlag" to "0",
            "duplicateFilter" to false,
            "inspirationId" to "",
        )

        // A list holding only one empty string counts as no selection, so the empty-list branches
        // below apply.
        if (labelMatrix.size == 1 && labelMatrix.getOrNull(0) == "") {
            labelMatrix.clear()
        }

        map["rankStatus"] = "1"

        // Source mode needs at least one entry: the first is either the all-platforms marker or a
        // single platform id.
        if (mType == WorkTabSmartSortAllActivity.TYPE_SOURCE) {
            map.remove("platformId")
            map.remove("platformIdList")
            // "-999" selects all current platforms
            if (labelMatrix[0] == "-999") {
                map["platformIdList"] = currentZkSitePlatforms.toList()
            } else {
                map["platformId"] = labelMatrix[0]
            }
        } else if (mType == WorkTabSmartSortAllActivity.TYPE_TIME_LIST) {
            if (labelMatrix.size == 0) {
                map["timeList"] = arrayOf(mBaseLabel)
            } else {
                // The whole list is sent as the time list, so ["a","b"] serializes as a flat JSON
                // array.
                map["timeList"] = labelMatrix
            }
        } else {
            if (labelMatrix.size != 0) {
                // Wraps the selection as a single row, so ["a","b"] serializes as [["a","b"]].
                map["labelMatrix"] = arrayOf(labelMatrix)
            }
        }
        // Outside time mode, an empty selection falls back to mBaseLabel as a one-cell matrix,
        // e.g. "x" becomes [["x"]]; time mode already used mBaseLabel above.
        if (labelMatrix.size == 0 && mBaseLabel != "" && mType != WorkTabSmartSortAllActivity.TYPE_TIME_LIST) {
            map["labelMatrix"] = arrayOf(
                arrayOf(mBaseLabel)
            )
        }

        // Merged last, so any key in mParamMap overrides the defaults above, e.g. a pageSize there
        // replaces 20.
        map.putAll(mParamMap)
        
        val param = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(param)

        // Taken after the merge, so the cached copy matches the body actually sent.
        mFinalRequestParamsCached = map.toMap()

        return mRetrofit.getInspirationDetailList(body)
    }

    override fun onResultSuccess(data: BaseResponse<BasePageResponse<BasePictureBean>>, start: Int) {
        val list = data.result?.resultList
        val isEmpty = list.isNullOrEmpty()
        // Start 0 marks the first page: the total count is reported and the list is replaced
        // rather than appended.
        if (start == 0) {
            mView?.onGetItemTotalSuc(data.result?.resultCount ?: 0)
            mView?.onNewListResult(list, isEmpty)
        } else {
            mView?.onAddListResult(list, isEmpty)
        }
        // An empty page leaves the previous sortValues in place, so the paging cursor is not
        // cleared.
        if (!isEmpty) {
            mSortValues = list?.lastOrNull()?.sortValues
        }
    }

    @SuppressLint("CheckResult")
    override fun getSubResult(name: String) {
        // The design-element type maps to "0" and every other type to "2", but only category and
        // colour types send a request below.
        val map = hashMapOf<String, Any>(
            "classifyType" to if (mType ==
                WorkTabSmartSortAllActivity.TYPE_DESIGN_ELEMENT
            ) {
                "0"
            } else {
                "2"
            }
        )
        map += mParamMap
        val param = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(param)

        val request = when (mType) {
            WorkTabSmartSortAllActivity.TYPE_CATEGORY -> {
                mRetrofit.getSmartSortCategoryList(body)
            }
            WorkTabSmartSortAllActivity.TYPE_COLOR -> {
                mRetrofit.getSmartSortColorList(body)
            }
            else -> return
        }
        request
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<WorkTabSmartSortBean.ItemBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<WorkTabSmartSortBean.ItemBean>) {
                    // A response whose success is not true produces no view callback.
                    if (mData.success == true) {
                        mView?.onGetItemListSuc(mData.result)
                    }
                }
            }).apply {
                // Registered with the presenter so the subscription can be disposed along with it.
                addSubscribe(this)
            }

    }

}

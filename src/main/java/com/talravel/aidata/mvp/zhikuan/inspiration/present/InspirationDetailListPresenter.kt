/*
 * Builds the paged JSON request for an inspiration's picture list and sends it to one of two
 * endpoints, reusing the paging flow of `BasePicturePresenter`. `init` stores the inspiration id
 * and share URL. `setMarkStatus` and `setRank` change the filters and call
 * `getFirstPictureList(true)` only when a value actually changes. `getRequestFlow` builds each
 * request from these fields plus `mParam`, then rewrites a few keys. `onResultSuccess` also passes
 * the total result count to the view.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationDetailListContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class InspirationDetailListPresenter @Inject
constructor (private val mRetrofitHelper: RetrofitHelper) : BasePicturePresenter<InspirationDetailListContract.View>(mRetrofitHelper), InspirationDetailListContract.Presenter<InspirationDetailListContract.View> {



    // Merged after the defaults, so any key here replaces one set earlier; `platformId`,
    // `childrenFlag` and `sortValues` are then post-processed below.
    var mParam: MutableMap<String, Any> = mutableMapOf()
    var mId: String = ""
    // Sent as `rankStatus` and, with `mSortOrderStatus`, changed only through `setRank`.
    var mRankType = "1"
    var mUrl: String = ""

    var mSortOrderStatus: String = "0"

    // An empty value means no filtering by mark status
    var mMarkStatus = ""

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {

        val request = hashMapOf<String, Any>(
                "pageSize" to 20
        )

        // With no share URL, the id is always sent, even when empty. With a URL, the id is sent
        // only if non-empty, and the URL also selects the endpoint in the return.
        if (mUrl == "") {
            request["inspirationId"] = mId
        } else {
            if (mId.isNotEmpty()) {
                request["inspirationId"] = mId
            }
            request["shareUrl"] = mUrl
        }

        request["start"] = mStart
        request["duplicateFilter"] = false
        request["qualityFlag"] = "0"

        if (mMarkStatus != "") {
            request["markStatus"] = mMarkStatus
        }

        request["rankStatus"] = mRankType
        request["sortOrderStatus"] = mSortOrderStatus

        // Goes last among the plain entries so caller-supplied values win over the defaults above.
        request.putAll(mParam)

        // `when` compares with `Int` literals, so only `Int` values match; a `String` "2" passes
        // through unchanged. For example, `platformId` 2 becomes `platformIdList` ["2", "46"] as
        // strings.
        when (request["platformId"]) {
            -999 -> {
                request.remove("platformId")
                val platformList = mutableListOf<Any>()
                platformList.addAll(AppUtils.getAuthorizedSitePlatformIds())
                platformList.add(-999)
                request["platformIdList"] = platformList
            }

            0 -> request.remove("platformId")

            2 -> {
                request.remove("platformId")
                request["platformIdList"] = listOf("2", "46")
            }
        }

        // Defaults to "0" only when `mParam` did not supply the key.
        if (!request.containsKey("childrenFlag")) {
            request["childrenFlag"] = "0"
        }

        // A null or empty value removes any `sortValues` taken from `mParam`, so an empty list is
        // never sent.
        val sortValues = mSortValues
        if (sortValues.isNullOrEmpty()) {
            request.remove("sortValues")
        } else {
            request["sortValues"] = mSortValues ?: arrayListOf<String>()
        }

        val json = GsonUtil.getMGson().toJson(request)

        val body = NetworkUtils.buildJsonMediaType(json)

        // Snapshot of the request exactly as sent, taken after every rewrite.
        mFinalRequestParamsCached = request.toMap()

        return if (mUrl != "") mRetrofitHelper.getInspirationDetailListByUrl(body) else mRetrofitHelper.getInspirationDetailList(body)
    }

    override fun init(id: String?, url: String?) {
        mId = id ?: ""
        mUrl = url ?: ""
    }

    override fun setMarkStatus(markStatus: String) {
        // Unchanged values return early so no reload is triggered.
        if (mMarkStatus == markStatus) return
        mMarkStatus = markStatus
        getFirstPictureList(true)
    }

    override fun setRank(type: String, sortOrderStatus: String) {
        if (mRankType == type && sortOrderStatus == mSortOrderStatus) {
            return
        }
        mRankType = type
        mSortOrderStatus = sortOrderStatus
        getFirstPictureList(true)
    }

    override fun onResultSuccess(data: BaseResponse<BasePageResponse<BasePictureBean>>, start: Int) {
        super.onResultSuccess(data, start)
        // Reports 0 when the response carries no result.
        mView?.onAllPicNumReturn(data.result?.resultCount ?: 0)
    }

}

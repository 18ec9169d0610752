/*
 * Gives the shared picture presenter the paged request for a ranked picture list. Rank type,
 * platform id and title (sent as gender) sit in fields that are read on each request, so init and
 * changeTitle apply from the next load, while changeRankStatus resets paging and reloads at once.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.toplist.impl.TopListDetailContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject

class TopListDetailPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : BasePicturePresenter<TopListDetailContract.View>(mRetrofitHelper), TopListDetailContract.Presenter<TopListDetailContract.View> {
    var mTopType: String = "1"
    var mTitle: String = ""
    var mType: Int = 11//平台选择的id
    var mParam: HashMap<String, Any> = HashMap()

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        mParam["topType"] = mTopType
        mParam["platformId"] = mType
        mParam["gender"] = mTitle
        val data = GsonUtil.mGson.toJson(mParam)
        // Sends the current start offset with a fixed page size of 20.
        return mRetrofitHelper.getTopList(mStart, 20, NetworkUtils.buildJsonMediaType(data))
    }

    override fun init(type: Int) {
        mType = type
    }

    override fun changeRankStatus(topType: String) {
        mTopType = topType
        // Clearing the sort values and the start offset makes the new ranking load from its first
        // page instead of continuing the old paging.
        mSortValues = null
        mStart = 0
        getFirstPictureList(true)
    }

    override fun changeTitle(title: String) {
        mTitle = title
    }
}

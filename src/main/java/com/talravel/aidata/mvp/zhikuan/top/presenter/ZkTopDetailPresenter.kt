/*
 * Builds the JSON body for a paged ranking list of pictures from filter fields the view sets and
 * paging state held by the base presenter. getRequestFlow assembles the parameters. When
 * mShouldSavePath is set, it saves them once as a quick-access path. It then caches a copy and
 * returns the request Flowable with headers from getConfigHeaders. The page size of 20 appears in
 * the body, the call arguments and the header.
 */
package com.talravel.aidata.mvp.zhikuan.top.presenter

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.IPagePath
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopDetailContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class ZkTopDetailPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BasePicturePresenter<ZkTopDetailContract.View>(mRetrofitHelper),
    ZkTopDetailContract.Presenter<ZkTopDetailContract.View> {

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val map = mutableMapOf<String, Any?>()
        map["pageSize"] = 20.toString()
        map["start"] = mStart.toString()
        map["gender"] = mGender
        // Entries in mMap override pageSize, start and gender. platformId and every key set below
        // overwrite any matching mMap entry.
        map.putAll(mMap)
        map["platformId"] = mPlatformId.toString()
        // Two titles map to rankType 1, two map to 2, and one each maps to 3 and 4. Any other
        // title leaves rankType unset.
        when (mTitle) {
            "热门笔记榜" -> map["rankType"] = "1"
            "热门帖子榜" -> map["rankType"] = "1"
            "笔记飙升榜" -> map["rankType"] = "2"
            "帖子飙升榜" -> map["rankType"] = "2"
            "新帖榜" -> map["rankType"] = "3"
            "赞粉比榜" -> map["rankType"] = "4"
        }
        map["blogTimeStart"] = mBlogTimeStart
        map["blogTimeEnd"] = mBlogTimeEnd
        map["qualityStatus"] = mGoodPicStatus
        val rawTypes = mutableListOf<Any>()
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(rawTypes, map)
        // Only the first entry produced from the map is sent, and if none is produced labelMatrix
        // is null.
        map["labelMatrix"] = rawTypes.firstOrNull()

        val toJson = GsonUtil.mGson.toJson(map)
        //缓存查询条件
        saveAccessPath(map)
        // toMap takes a copy, so the cached parameters keep this request's values.
        mFinalRequestParamsCached = map.toMap()
        val jsonMediaType = NetworkUtils.buildJsonMediaType(toJson)
        return mRetrofitHelper.getZkTopRankingListNew(
            jsonMediaType,
            mStart,
            20,
            getConfigHeaders()
        )
    }

    override fun getConfigHeaders(): MutableMap<String, String> {
        return super.getConfigHeaders().let {
            it["trial_limit_max_num"] = "20"
            it
        }
    }

    /**
     * Saves only while the flag is set and then clears it, so later pages of the same query are
     * not saved again. A view that is not an IPagePath gives an empty path.
     */
    private fun saveAccessPath(content: Map<String, Any?>) {
        if (mShouldSavePath) {
            val path = (mView as? IPagePath)?.getAbsolutePagePath() ?: ""
            QuickAccessManager.save(path, content, mOtherParams)
            mShouldSavePath = false
        }
    }

    var mShouldSavePath: Boolean = false
    val mOtherParams: MutableMap<String, Any?> = mutableMapOf()
    var mGender: String = "女装"
    var mPlatformId: Int = ApiConstants.PLATFORM_ID_INS
    var mTitle: String = "热门笔记榜"

    var mMap: MutableMap<String, Any> = mutableMapOf()
    var mBlogTimeStart: String = ""
    var mBlogTimeEnd: String = ""
    var mGoodPicStatus: String = "1"

}

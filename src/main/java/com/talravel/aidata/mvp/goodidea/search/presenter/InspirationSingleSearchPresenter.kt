/*
 * Drives a search inside one inspiration: the keyword, rank type and extra filters in mHashMap are
 * merged into one JSON body for the paged detail-list request, and separate calls fetch image
 * tags, move a picture to another inspiration or remove pictures from one. BasePicturePresenter
 * runs the paging cycle and calls getRequestFlow for each page, so this class only builds the body
 * and restarts from the first page through getFirstPictureList when the keyword or rank type
 * changes. The platform filter is rewritten twice, once before the request is started and once
 * while the body is built, and filters from mHashMap are merged after the fixed fields.
 */
package com.talravel.aidata.mvp.goodidea.search.presenter

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.worktab.model.MovePicBean
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSingleSearchContract
import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import com.talravel.aidata.constants.Constants

class InspirationSingleSearchPresenter @Inject
constructor(private val mRetrofit: RetrofitHelper) : BasePicturePresenter<InspirationSingleSearchContract.View>(mRetrofit),
        InspirationSingleSearchContract.Presenter<InspirationSingleSearchContract.View> {

    // Only a new, non-empty value replaces this, so once a keyword is set it cannot be cleared
    // through setKeyWords.
    private var mKeyWords: String = ""
    // Sent as sortOrderStatus and starts at "1".
    private var mRankType = "1"
    // While empty, the list and tag requests send no inspirationId field.
    var mInspirationId = ""
    // When true the list request adds upStyleFlag "1"; when false the field is left out entirely.
    var mUpStyleFlag = false

    // Caller filters copied into the request body after the fixed fields, so a key here overwrites
    // a fixed key of the same name, for example pageSize.
    var mHashMap = HashMap<String,Any?>()

    // Setting the current value does nothing; a new value reloads from the first page with loading
    // shown.
    override fun setRankType(rankType: String) {
        if (mRankType == rankType) {
            return
        }
        mRankType = rankType
        getFirstPictureList(true)
    }

    override fun getPictureList(isShowLoading: Boolean) {
        // -999 stands for all platforms: replace it with the full platform id list before requesting
        if (mHashMap["platformId"]==-999){
            // The request waits until the callback delivers the sites; the non-null ids replace
            // platformId and the method calls itself, and with the key gone that second pass goes
            // straight to the base request.
            SitePlatformDataSource.getAllPlatformSites(object : SitePlatformDataSource.OnResultCallback{
                override fun onGetData(data: List<SitePlatformBean>) {
                    mHashMap.remove("platformId")
                    mHashMap["platformIdList"] = data.map { it.platformId }.filterNotNull()
                    getPictureList(isShowLoading)
                }
            })
        } else {
            super.getPictureList(isShowLoading)
        }
    }

    // Build order matters: fixed fields, then the optional inspirationId and upStyleFlag, then
    // mHashMap, then the platformId rewrite, then sortValues, so later steps see and override what
    // earlier ones put in.
    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val paramsMap = HashMap<String, Any?>()
        paramsMap["pageSize"] = 20
        if (mInspirationId != "") {
            paramsMap["inspirationId"] = mInspirationId
        }
        // mStart is the paging offset kept by the base class.
        paramsMap["start"] = mStart
        paramsMap["duplicateFilter"] = false
        paramsMap["rankStatus"] = "1"
        paramsMap["sortOrderStatus"] = mRankType

        if (mUpStyleFlag) {
            paramsMap["upStyleFlag"] = "1"
        }

        paramsMap["keyWords"] = mKeyWords

        paramsMap.putAll(mHashMap)

        // Checked after merging: platformId 0 drops the filter altogether, 2 is replaced by the
        // fixed two-entry list, and any other value is sent unchanged.
        if (paramsMap["platformId"]==0){
            paramsMap.remove("platformId")
        } else if (paramsMap["platformId"]==2){
            paramsMap.remove("platformId")
            paramsMap["platformIdList"] = listOf("2","46")
        }
        // An empty or null mSortValues also removes any sortValues that came in through mHashMap.
        if (mSortValues.isNullOrEmpty()) {
            paramsMap.remove("sortValues")
        } else {
            paramsMap["sortValues"] = mSortValues ?: ArrayList<String>()
        }

        val params = GsonUtil.mGson.toJson(paramsMap)
        val body = NetworkUtils.buildJsonMediaType(params)
        // Stores a read-only copy of exactly the fields sent, taken before the request is made.
        mFinalRequestParamsCached = paramsMap.toMap()

        return mRetrofit.getInspirationDetailList(body)
    }

    // An empty or unchanged keyword is ignored; otherwise the list restarts from the first page.
    override fun setKeyWords(keyWord: String) {
        if (mKeyWords == keyWord || keyWord == "") {
            return
        }
        mKeyWords = keyWord
        getFirstPictureList(true)
    }

    // Looks up tags for the current inspiration; on success the result list goes to the view,
    // otherwise errorDesc is shown as a toast.
    override fun searchImgTags() {
        val params = HashMap<String, Any?>()
        if (mInspirationId.isNotEmpty()) {
            params["inspirationId"] = mInspirationId
        }
        val jsonParams = GsonUtil.mGson.toJson(params)
        val body = NetworkUtils.buildJsonMediaType(jsonParams)

        val subscription = mRetrofit.searchImgTags(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<ImgTagsBean>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<ImgTagsBean>) {
                        if (mData.success == true) {
                            mView?.onSearchTagsList(mData.result)
                        } else {
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }
                })
        addSubscribe(subscription)
    }

    // Moving to the same inspiration returns without a request; the body holds one MovePicBean
    // pairing blogId with its source inspiration, plus the target id.
    override fun editBlogFormSubInspiration(blogId: String, fromInspirationId: String, toInspirationId: String) {
        if (fromInspirationId == toInspirationId) {
            return
        }
        val params = HashMap<String, Any?>();
        val tempList = mutableListOf<MovePicBean>()
        tempList.add(MovePicBean(blogId, fromInspirationId))
        params["blogParamList"] = tempList
        params["toInspirationId"] = toInspirationId

        val jsonParams = GsonUtil.mGson.toJson(params)
        val body = NetworkUtils.buildJsonMediaType(jsonParams)

        val subscription = mRetrofit.movePicIntoInspiration(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "移动款式成功", true)
                            // event 66 carries the id of the inspiration the picture was moved out of
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "", mInspirationId))
                        } else {
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc ?: "移动款式失败，请稍后再试", true)
                        }
                    }
                })
        addSubscribe(subscription)
    }

    // A null blogId is sent as an empty string in a one-element list; on success the view gets the
    // same id back, on failure it gets errorDesc.
    override fun removeBlogfromInspiration(blogId: String?, inspirationId: String?) {
        val map = HashMap<String, Any?>()
        map["blogIdList"] = arrayListOf(blogId ?: "")
        map["inspirationId"] = inspirationId
        val json = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(json)
        val subscription = mRetrofit.removeBlogfromInspiration(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if (mData.success == true) {
                            mView?.onRemoveBlogFromInspiration(blogId ?: "")
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
        addSubscribe(subscription)

    }

}

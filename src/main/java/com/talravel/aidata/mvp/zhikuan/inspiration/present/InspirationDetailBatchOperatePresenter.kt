/*
 * Handles batch operations on the pictures of an inspiration and pages in more pictures for the
 * detail list. setRequestParams stores the list query: its start offset, its sortValues cursor and
 * a copy of the full parameters. loadMorePicItems sends a copy of that query with the offset moved
 * ahead by 20 and the last cursor attached. After a successful response it writes the new offset
 * and cursor back into the stored state. BatchImg builds its own JSON body from a caller map of
 * the same shape, with the paging keys removed. If setRequestParams is never called,
 * loadMorePicItems sends only start=20 with no filters.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationDetailBatchOperateContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.network.support.ApiConstants

class InspirationDetailBatchOperatePresenter : RxPresenter<InspirationDetailBatchOperateContract.View>(), InspirationDetailBatchOperateContract.Presenter<InspirationDetailBatchOperateContract.View> {


    val retrofitHelper: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()

    /**
     * The offset of the last page that loaded successfully; the next request asks for this value
     * plus 20.
     */
    private var mStart = 0
    /**
     * The sortValues of the last item received, sent as the cursor for the next page.
     */
    private var mSortValues: List<String>? = null
    private var mRequestParams: MutableMap<String, Any?>? = null

    /**
    isSelectAll: 是否是全选，是则传排除列表（excludeCollectIdList),否则传包含列表（collectIdList）
    idList：排除或包含列表
    operateType：操作类型
    targetInspirationId ：目标子灵感id
    clearData：图片数据是否需要同步删除（仅operateType为2时传）
     */
    override fun BatchImg(isSelectAll: Boolean, idList: ArrayList<String>, operateType: Int,
                          targetInspirationId: String?, clearData: Boolean?,
                          hashMap: Map<String, Any?>?, inspirationName: String?,inspirationId: String?) {
        val map = hashMapOf<String, Any?>()
        map["operationTargetType"] = 1
        map["operationType"] = operateType
        // These entries are copied in after the two fixed keys, so matching keys in hashMap
        // replace them. Keys set below replace these entries in turn.
        hashMap?.toNotNullValueMap()?.let { map.putAll(it) }
        // When inspirationId is null the method returns and no request is sent.
        map["inspirationId"] = inspirationId ?: run { return }
        // A null target id and an empty target id are both left out of the body.
        if ((targetInspirationId ?: "") != "") {
            map["targetInspirationId"] = targetInspirationId
        }
        if (operateType==2){
            map["clearData"]=clearData?:false
        }
        // In select-all mode, idList names the items to exclude; otherwise it names the items to
        // include.
        if (isSelectAll){
            map["excludeCollectIdList"]=idList
        }else{
            map["collectIdList"]=idList
        }
        // The caller map may be the paged list query, so its paging keys are removed from the
        // operation body.
        map.remove("start")
        map.remove("pageSize")
        map.remove("sortValues")
        addSubscribe(retrofitHelper.operateImg(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        // A success toast is shown only for operateType 1; for other types the
                        // view handles the feedback in onBatchImgSuc.
                        if (operateType==1){
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS,"操作成功",true)
                        }
                        mView?.onBatchImgSuc(mData.result,operateType,targetInspirationId?:"",inspirationName?:"")
                    } else {
                        // When errorDesc is null a fixed fallback message is shown.
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL,
                            mData.errorDesc ?: "操作失败,请稍后再试",
                            mData.errorDesc.isNullOrEmpty(),
                        )
                    }
                }
            })
        )
    }

    override fun setRequestParams(params: Map<String, Any?>?) {
        // The start value is read as a string and parsed; a missing or non-numeric value gives 0.
        mStart = params?.getStringValue("start")?.toIntOrNull() ?: 0
        (params?.get("sortValues") as? List<*>)?.let {
            mSortValues = it.map { s -> s.toString() }.toMutableList()
        }
        mRequestParams = params?.toMutableMap()
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller carry into the next
     * page request.
     */
    override fun getRequestParams(): MutableMap<String, Any?>? {
        return mRequestParams
    }


    override fun loadMorePicItems() {
        val requestParams = mRequestParams?.toMutableMap() ?: mutableMapOf()
        // mStart itself changes only on success. Example: with mStart 0 the request asks for start
        // 20, and success sets mStart to 20. A failed request leaves mStart at 0, so the next call
        // asks for 20 again.
        requestParams["start"] = mStart + 20
        mSortValues?.let {
            requestParams["sortValues"] = it
        } ?: let {
            requestParams.remove("sortValues")
        }
        mRequestParams = requestParams
        val requestParamJson = GsonUtil.mGson.toJson(requestParams)
        addSubscribe(
            retrofitHelper.getInspirationDetailList(
                NetworkUtils.buildJsonMediaType(
                    requestParamJson
                )
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
                        //过滤后图片（platformId大于0且url不为空，或platformId为-999）
                        val mPics = mData.result?.resultList?.filter {
                            (it.platformId ?: 0) > 0 && !it.mainUrl.isNullOrEmpty() || it.platformId == ApiConstants.PLATFORM_ID_ALL_SITE
                        }
                        // True when the filtered list is empty or there is no result.
                        val status = mPics?.isEmpty() ?: true
                        // The third argument is true when the page had items but the filter
                        // removed all of them, which is different from an empty page.
                        mView?.onLoadMoreResult(
                            mPics?.toMutableList(),
                            status,
                            mData.result?.resultList?.isNotEmpty() == true && mPics?.isEmpty() == true
                        )
                        mData.result?.let {
                            if (it.resultList?.isNotEmpty() == true) {
                                // The cursor comes from the last unfiltered item, so paging moves
                                // past filtered-out pictures. An empty page keeps the old cursor.
                                mSortValues = it.resultList?.lastOrNull()?.sortValues
                                mRequestParams?.put("sortValues", mSortValues)
                            }
                        }
                        // The offset moves ahead even when the page came back empty.
                        mStart += 20
                        mRequestParams?.put("start", mStart)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure the view gets a null list and two false flags, and the stored
                        // offset and cursor are left unchanged.
                        mView?.onLoadMoreResult(null, false, false)
                    }
                })
        )
    }

}

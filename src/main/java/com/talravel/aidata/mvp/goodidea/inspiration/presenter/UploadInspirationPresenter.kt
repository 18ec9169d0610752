/*
 * Picks the inspiration set to preselect when a style is uploaded. getQuickInspiration asks for
 * the quick-collect set. When that response reports failure, has no result or has an empty id, it
 * falls back to getSampleInspirationTree, which asks for the one most recently used set. Both
 * paths report through the same view callback, onGetQuickInspiration, with id, name, parent id and
 * parent name. An empty parent id there means a top-level set, and it always comes with an empty
 * parent name.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.worktab.model.InspirationTreeNodeBean
import com.talravel.aidata.mvp.goodidea.inspiration.impl.UploadInspirationContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * 上传款式时预选的灵感集：优先使用快捷采集灵感集，没有时使用最近选择过的灵感集
 */
class UploadInspirationPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<UploadInspirationContract.View>(), UploadInspirationContract.Presenter<UploadInspirationContract.View> {

    override fun getQuickInspiration() {
        addSubscribe(mRetrofit.getQuickInspiration()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<InspirationDetailBean>>(mView) {
                override fun onSuccess(mData: BaseResponse<InspirationDetailBean>) {
                    val result = mData.result
                    val id = result?.id
                    if (mData.success == true && result != null && !id.isNullOrEmpty()) {
                        // A numeric parentId of 0 or below counts as no parent. For example, 0 or
                        // null gives "", while 12 gives "12".
                        val parentId = result.parentId?.takeIf { it > 0 }?.toString() ?: ""
                        mView?.onGetQuickInspiration(id, result.name ?: "", parentId,
                            if (parentId.isEmpty()) "" else result.parentInspirationName ?: "")
                    } else {
                        // Only this success branch falls back. A quick-collect set that exists is
                        // never replaced by the recent one.
                        getSampleInspirationTree()
                    }
                }
            }))
    }

    /**
     * 最近选择过的一个灵感集
     */
    override fun getSampleInspirationTree() {
        // The body asks for a single record: start 0 with pageSize 1. The LinkedHashMap keeps the
        // JSON keys in insertion order.
        val map = LinkedHashMap<String, Any>()
        map["start"] = 0
        map["pageSize"] = 1
        map["onlyExistInspiration"] = "1"
        map["queryType"] = "3"
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        addSubscribe(mRetrofit.getRecentSampleInspiration(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<InspirationTreeNodeBean>>(mView) {
                override fun onSuccess(mData: BaseListResponse<InspirationTreeNodeBean>) {
                    // An empty or null list, or a node without an id, ends here without any view
                    // callback.
                    val node = mData.result?.firstOrNull() ?: return
                    val id = node.id ?: return
                    // The success flag is checked after the node is read. Since every early return
                    // is silent, this order does not change the outcome.
                    if (mData.success != true) return
                    // Here the parent id is a string. An empty value or "0" means top level.
                    val parentId = node.parentId?.takeIf { it.isNotEmpty() && it != "0" } ?: ""
                    // The parent name is namePath up to its last slash. For example, "A/B" gives
                    // "A" and "A/B/C" gives "A/B". A path with no slash gives "".
                    val parentName = if (parentId.isEmpty()) "" else node.namePath?.substringBeforeLast("/", "") ?: ""
                    mView?.onGetQuickInspiration(id, node.name ?: "", parentId, parentName)
                }
            }))
    }
}

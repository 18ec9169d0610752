/*
 * Loads inspiration data for a selection dialog through the Retrofit helper, reshapes the
 * responses into adapter rows or plain values, and hands them to the attached view. mStart is the
 * paging offset shared by buildSampleInspirationTreeRequest, which moves it, and
 * getSampleInspirationTree, which rolls it back when a load-more fails. getInspirationList with
 * blog ids zips a three-item recent request with a tree page into one list with section headers.
 * Each subscription is registered with addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.worktab.impl.UploadInspirationSelectDialogContract
import com.talravel.aidata.mvp.aidata.worktab.model.InspirationTreeNodeBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SubInspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.adapter.AdapterItem
import io.reactivex.Flowable
import okhttp3.RequestBody

class UploadInspirationSelectDialogPresenter : RxPresenter<UploadInspirationSelectDialogContract.View>(),
    UploadInspirationSelectDialogContract.Presenter<UploadInspirationSelectDialogContract.View> {

    /**
     * Offset of the most recent tree page request; a refresh resets it to 0 and each load-more
     * adds mPageSize.
     */
    var mStart = 0

    var mRetrofit: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()
    /**
     * Page size for tree requests only; searchInspiration below passes its own fixed 20.
     */
    var mPageSize = 20

    override fun getInspirationList(keyword: String, start: Int) {
        // Keyword search that pages by the caller's start and never touches mStart.
        mRetrofit.searchInspiration("3", "-3", keyword, start, 20)
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object :
                    BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                        if (mData.success == true) {
                            val list = mData.result?.resultList
                            val isEmpty = list.isNullOrEmpty()
                            mView?.onAddInspirationListResult(mData.result?.resultList, isEmpty)
                        } else {
                            // The list and its emptiness flag are forwarded on failure too, so the
                            // view gets a result for both outcomes; isEmpty is true when the list
                            // is null or has no items.
                            mView?.showError(mData.errorDesc)
                            val list = mData.result?.resultList
                            val isEmpty = list.isNullOrEmpty()
                            mView?.onAddInspirationListResult(mData.result?.resultList, isEmpty)
                        }
                    }
                }
            )
            .apply {
                addSubscribe(this)
            }
    }

    override fun getSubInspiration(inspirationId: String) {
        mRetrofit.getSubInspiration("1", inspirationId, "", "")
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object : BaseSubscriber<BaseResponse<ArrayList<SubInspirationBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<SubInspirationBean>>) {
                        if (mData.success == true) {
                            // The requested id is passed back with the result.
                            mView?.onSubInspirationList(inspirationId, mData.result)
                        } else {
                            // A null error description shows an empty toast.
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }
                }
            )
            .apply {
                addSubscribe(this)
            }
    }

    /**
     * Passing isRefresh as false still moves mStart forward a page through
     * buildSampleInspirationTreeRequest, and nothing here rolls it back on failure.
     */
    override fun getInspirationList(blogIds: Map<String, String>, isRefresh: Boolean) {
        // Combines the recently chosen inspirations with the first page of all inspirations
        Flowable.zip(
            getRecentSampleInspiration(blogIds),
            buildSampleInspirationTreeRequest(blogIds, isRefresh, "")
        ) { t1, t2 ->
            val list = ArrayList<AdapterItem<InspirationTreeNodeBean>>()
            // Both requests must succeed; otherwise the list stays empty and the response is
            // marked failed.
            val isSuccess = t1.success == true && t2.success == true
            if (isSuccess) {
                // The "last chosen" header, items and divider are added only when the recent list
                // has at least one item.
                t1.result?.takeIf { it.size > 0 }?.let {
                    list.add(
                        AdapterItem(
                            title = "上次选择",
                            type = 1
                        )
                    )
                    list.addAll(it.mapIndexed { index, it ->
                        if (index == 0) {
                            // Only the first recent item gets supportSelectWhenCollected, while
                            // every recent item gets supportPath.
                            it.supportSelectWhenCollected = true
                        }
                        it.supportPath = true
                        AdapterItem(
                            data = it,
                            type = 2
                        )
                    })
                    list.add(
                        AdapterItem(
                            title = "分割线",
                            type = 3
                        )
                    )
                }

                // The tree page result is added after the recent section, under the "all
                // inspiration sets" header.
                t2.result?.let {
                    list.add(
                        AdapterItem(
                            title = "全部灵感集",
                            type = 1
                        )
                    )
                    it.resultList?.let {
                        list.addAll(it.map { AdapterItem(data = it, type = 2) })
                    }
                }
            }

            // The error code and description come from the tree response only, so a failure in the
            // recent request alone gives success false with the tree's error fields.
            BaseListResponse(
                success = isSuccess,
                errorCode = t2.errorCode,
                errorDesc = t2.errorDesc,
                result = list,
            )
        }
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object : BaseSubscriber<BaseListResponse<AdapterItem<InspirationTreeNodeBean>>>(
                    mView, true
                ) {
                    override fun onSuccess(mData: BaseListResponse<AdapterItem<InspirationTreeNodeBean>>) {
                        if (mData.success == true) {
                            // A failed combined response is not reported to the view here.
                            mData.result?.let { mView?.onRefreshSampleInspirationSuccess(it) }
                        }
                    }
                }
            )
            .apply {
                addSubscribe(this)
            }
    }

    /**
     * The body asks for the first three recent items (start 0, pageSize 3) with
     * onlyExistInspiration "1".
     */
    override fun getRecentSampleInspiration(blogIds: Map<String, String>): Flowable<BaseListResponse<InspirationTreeNodeBean>> {
        val map = LinkedHashMap<String, Any>()
        map["start"] = 0
        map["pageSize"] = 3

        map["onlyExistInspiration"] = "1"
        map["queryType"] = "3"

        // The blog ids go in last, so a key with the same name replaces the fixed values above.
        map.putAll(blogIds)

        val body: RequestBody =
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        return mRetrofit.getRecentSampleInspiration(body)
    }

    private fun buildSampleInspirationTreeRequest(
        blogIds: Map<String, String>,
        isRefresh: Boolean,
        keyword: String
    ): Flowable<BaseResponse<BasePageResponse<InspirationTreeNodeBean>>> {
        // Example: a refresh sets 0, and two load-mores then request 20 and 40.
        if (isRefresh) {
            mStart = 0
        } else {
            mStart += mPageSize
        }
        val map = LinkedHashMap<String, Any>()
        // The likeName filter is sent only for a non-blank keyword.
        if (keyword.isNotBlank()) {
            map["likeName"] = keyword
        }
        map["start"] = mStart
        map["pageSize"] = mPageSize

        map["onlyExistInspiration"] = "0"
        map["queryType"] = "3"

        map.putAll(blogIds)

        val body: RequestBody =
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        return mRetrofit.getSampleInspirationTree(body)
    }


    override fun getSampleInspirationTree(
        blogId: Map<String, String>,
        isRefresh: Boolean,
        keyword: String
    ) {
        val isSearch = keyword.isNotBlank()
        val request = buildSampleInspirationTreeRequest(blogId, isRefresh, keyword)
        // The offset this request used is kept so a rollback happens only if no later call has
        // moved mStart since.
        val requestStart = mStart
        request
            .map {
                val list = ArrayList<AdapterItem<InspirationTreeNodeBean>>()
                // The "search results" header appears only on the first page of a search that
                // returned items.
                if (isSearch && isRefresh && it.result?.resultList.isNullOrEmpty().not()) {
                    list.add(
                        AdapterItem(
                            title = "搜索结果",
                            type = 1
                        )
                    )
                }
                // supportPath is true only while searching; rows use AdapterItem's default type.
                it.result?.resultList?.let { list.addAll(it.map { node -> node.supportPath = isSearch; return@map AdapterItem(data = node) }) }
                BaseListResponse<AdapterItem<InspirationTreeNodeBean>>(
                    success = it.success,
                    errorCode = it.errorCode,
                    errorDesc = it.errorDesc,
                    result = list
                )
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object : BaseSubscriber<BaseListResponse<AdapterItem<InspirationTreeNodeBean>>>(
                    mView, false
                ) {
                    override fun onSuccess(mData: BaseListResponse<AdapterItem<InspirationTreeNodeBean>>) {
                        val result = mData.result
                        if (mData.success == true && result != null) {
                            if (isRefresh) {
                                mView?.onRefreshSampleInspirationSuccess(result, isSearch)
                            } else {
                                mView?.onLoadMoreSampleInspirationSuccess(result)
                            }
                        } else {
                            // Example: a load-more at 40 fails while mStart is still 40, so it
                            // drops back to 20 and the next load-more asks for 40 again; if a
                            // refresh has reset mStart to 0 meanwhile, nothing is changed.
                            if (!isRefresh && mStart == requestStart) mStart -= mPageSize
                            mView?.onGetSampleInspirationFailed(isRefresh)
                        }
                    }

                    // Errors get the same rollback before the base handling runs.
                    override fun onError(e: Throwable) {
                        if (!isRefresh && mStart == requestStart) mStart -= mPageSize
                        super.onError(e)
                    }
                }
            )
            .apply {
                addSubscribe(this)
            }
    }

    override fun getInspirationBlogNum(rootInspirationId: String) {
        mRetrofit.getInspirationDetail(rootInspirationId)
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object : BaseSubscriber<BaseResponse<InspirationDetailBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<InspirationDetailBean>) {
                        if (mData.success == true) {
                            // A missing or non-numeric blogNum is shown as 0.
                            mView?.showInspirationBlogNum(mData.result?.blogNum?.toIntOrNull() ?: 0)
                        } else {
                            // Server failures go through onError, so they get the same toast; a
                            // null errorDesc leaves the message null and the toast empty.
                            onError(Exception(mData.errorDesc))
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastUtils.showToast(e.message ?: "")
                    }
                }
            )
            .apply {
                addSubscribe(this)
            }
    }
}

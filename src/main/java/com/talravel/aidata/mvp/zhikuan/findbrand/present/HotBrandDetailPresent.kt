/*
 * Pages through a hot brand list and loads the filter options for it. The selected style, type,
 * area and industry lists plus a sub-brand flag become a JSON request body. getFirstPageSearch and
 * getNextPageSearch set the shared mStart offset and then call doSearch. doSearch passes its
 * offset to the callbacks, which either replace or append the view's list, and roll the offset
 * back when a later page fails. getFilterItemList caches the option tree in mFilterBeanList.
 * Without the visibility auth, the "小红书" type entry is removed both from the options and from the
 * selected types that are sent.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.findbrand.impl.HotBrandDetailContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.getNameListInItemTreeValueBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class HotBrandDetailPresent @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<HotBrandDetailContract.View>(), HotBrandDetailContract.Presenter<HotBrandDetailContract.View> {

    companion object {
        /**
         * Page size and offset step: the third page starts at offset 40.
         */
        const val SIZE = 20
    }

    /**
     * Offset of the most recently requested page. It is advanced before the request, not after it
     * succeeds.
     */
    var mStart = 0

    /**
     * A null or empty filter list means no constraint, and its key is left out of the body.
     */
    var mStyleList: List<String>? = null
    var mTypeList: List<String>? = null
    var mAreaList: List<String>? = null
    var mIndustryList: List<String>? = null
    var showSubBrandFlag = true

    /**
     * Stays null until a filter fetch succeeds. Until then getFilterItemListByItemName returns an
     * empty list.
     */
    private var mFilterBeanList: List<FliterDataBean>? = null

    /**
     * Both arguments are ignored. The call just restarts paging at offset 0.
     */
    override fun setSearchParams(sourceType: Int?, title: String?) {
        getFirstPageSearch()
    }

    fun getFirstPageSearch() {
        mStart = 0
        doSearch(true)
    }

    override fun getNextPageSearch() {
        mStart += SIZE
        doSearch(false)
    }

    fun doSearch(isShowLoading: Boolean) {
        // Snapshot of the offset, because another page call can change mStart before this response
        // arrives.
        val start = mStart
        val conditionMap = mutableMapOf<String, Any>()
        // Stops the removed type entry from being sent when the auth check fails.
        val optionType = filterXhsTypeOption(mTypeList)
        if (!mStyleList.isNullOrEmpty()) {
            conditionMap["styleList"] = mStyleList!!
        }
        if (!optionType.isNullOrEmpty()) {
            conditionMap["brandTypeNameList"] = optionType
        }
        if (!mAreaList.isNullOrEmpty()) {
            conditionMap["regionNameList"] = mAreaList!!
        }
        if (!mIndustryList.isNullOrEmpty()) {
            conditionMap["industryList"] = mIndustryList!!
        }
        // Always sent, as the string "1" or "0".
        if (showSubBrandFlag) {
            conditionMap["showSubBrandFlag"] = "1"
        } else {
            conditionMap["showSubBrandFlag"] = "0"
        }

        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(conditionMap))
        mRetrofit.getHotBrandList(body, start, SIZE)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BrandMainInfoBean>>>(mView, isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandMainInfoBean>>) {
                        if (mData.success == true) {
                            onResultSuccess(mData, start)
                        } else {
                            onResultError(mData.errorDesc, start)
                        }
                    }

                    // After the base handling, a thrown error counts as a failure with no message.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onResultError(null, start)
                    }
                }).apply { addSubscribe(this) }
    }

    private fun onResultError(errMsg: String?, start: Int) {
        mView?.showError(errMsg)

        // A failed first page means there is no list to keep, so the view shows its empty error
        // state.
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            // Rolls back only if no newer page moved the offset. If the request at 40 fails while
            // mStart is still 40, it drops to 20 and the next call retries 40. If mStart has
            // reached 60, it is left alone.
            if (mStart == start) {
                mStart -= SIZE
            }
            mView?.onListResultNextError()
        }
    }

    private fun onResultSuccess(data: BaseResponse<BasePageResponse<BrandMainInfoBean>>, start: Int) {
        val dataList = data.result?.resultList
        // Lets the view see that a page came back empty or null.
        val isListEmpty = dataList.isNullOrEmpty()
        if (start == 0) {
            mView?.onNewListResult(dataList, isListEmpty)
        } else {
            mView?.onAddListResult(dataList, isListEmpty)
        }
    }

    override fun getFilterItemList() {
        mRetrofit.getFindTitle2("zk_recommend_brand")
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                        if (mData.success == true) {
                            // Options are cached and shown only on success with a non-null result.
                            // Otherwise the earlier cache stays.
                            mData.result?.let { result ->
                                val filterBeanList = filterTypeItemXhsOption(result)
                                mFilterBeanList = filterBeanList
                                // Only the "品牌风格" group goes to the view here. Other groups are
                                // read later by name.
                                mView?.onShowStyleList(filterBeanList.getNameListInItemTreeValueBean("品牌风格").toMutableList())
                            }
                        }
                    }
                })
                .apply { addSubscribe(this) }
    }

    private fun filterTypeItemXhsOption(list: List<FliterDataBean>): List<FliterDataBean> {
        if (AppUtils.checkHasVisibleXhsAuth()) {
            return list
        }
        return list.map { bean ->
            if (bean.itemName == "类型") {
                // A Gson round trip gives a separate tree, so pruning does not touch the original
                // bean. If parsing fails, the unpruned original is used.
                val json = GsonUtil.mGson.toJson(bean.itemTreeValue)
                val copiedValue = runCatching {
                    GsonUtil.mGson.fromJson(json, ItemTreeValueBean::class.java)
                }.getOrNull()
                copiedValue?.apply {
                    children = filterXhsChildren(children)
                }
                bean.copy(itemTreeValue = copiedValue ?: bean.itemTreeValue)
            } else {
                bean
            }
        }
    }

    private fun filterXhsChildren(children: ArrayList<ChildrenBean>?): ArrayList<ChildrenBean>? {
        // Recursive: a matching node is dropped at any depth, together with its subtree. Surviving
        // nodes have their own children pruned in place.
        return children?.mapNotNull { item ->
            if (item.name == "小红书") {
                null
            } else {
                item.apply {
                    this.children = filterXhsChildren(this.children)
                }
            }
        }?.toCollection(ArrayList())
    }

    fun filterSelectedTypeList(list: List<String>): List<String> {
        return filterXhsTypeOption(list)
    }

    private fun filterXhsTypeOption(list: List<String>?): List<String> {
        // A null or empty input gives an empty list, so doSearch omits brandTypeNameList.
        if (list.isNullOrEmpty()) {
            return emptyList()
        }
        if (AppUtils.checkHasVisibleXhsAuth()) {
            return list
        }
        return list.filter { it != "小红书" }
    }

    override fun getFilterItemListByItemName(itemName: String): List<String> {
        val filterBeanList = mFilterBeanList ?: return emptyList()
        return filterBeanList.getNameListInItemTreeValueBean(itemName)
            .filter { item -> !item.checkIsUnLimit() }
    }

}

/*
 * Loads the top hosts by fan count and hands them to the view. getHostRank sorts the chosen
 * industries into root and second-level lists by matching them against the cached industry tree.
 * It then sends them as JSON and registers the subscription with the presenter. On failure the
 * view gets null and then the error text.
 */
package com.talravel.aidata.mvp.zxh.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.home.impl.ZxhHomeContract
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ZxhHomePresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<ZxhHomeContract.View>(), ZxhHomeContract.Presenter<ZxhHomeContract.View> {
    /**
     * Expects classify values; any value that matches neither a root nor a child is left out of
     * the request.
     */
    override fun getHostRank(industryList: ArrayList<String>) {
        val map = hashMapOf<String, Any>()
        //行业
        setIndustryParams(map, industryList)

        map["metricDate"] = "recent_1"

        // Sorting by fan count, descending, with page 1 of size 3, yields the three largest hosts.
        map["sortField"] = "aggFanNum"
        map["sortOrder"] = "desc"
        map["pageNo"] = "1"
        map["pageSize"] = "3"

        val subscription = mRetrofit.searchZxhStreamerList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(
                    map
                )
            )
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<ZxhBaseHostBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<ZxhBaseHostBean>>) {
                    // A null success counts as failure; on success a null resultList is passed on
                    // unchanged.
                    if (mData.success == true) {
                        mView?.onGetHostRankDataListSuc(mData.result?.resultList)
                    } else {
                        // The list callback still runs, with null, before the error message is
                        // shown.
                        mView?.onGetHostRankDataListSuc(null)
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(subscription)
    }

    /**
     * For example, with industryList ["A","a1"], where A is a root and a1 is a child of A, this
     * gives rootSeoList [A] and secondSeoList [a1].
     */
    private fun setIndustryParams(map: HashMap<String, Any>, industryList: ArrayList<String>?) {
        val rootSeoList = arrayListOf<String>()
        // Each duplicate in industryList that matches a root is added again.
        industryList?.forEach { industry ->
            CategoryUtils.mZxhIndustry.any {
                (it.classifyValue == industry)
            }.let { isRoot ->
                if (isRoot) {
                    rootSeoList.add(industry)
                }
            }
        }

        // Left out entirely rather than sent as an empty list.
        if (rootSeoList.isNotEmpty()) {
            map["rootSeoList"] = rootSeoList
        }

        val secondSeoList = arrayListOf<String>()

        // Only one level deep: a child's own childList is never inspected.
        CategoryUtils.mZxhIndustry.forEach { root ->
            if (root.childList?.any {
                    industryList?.contains(it.classifyValue) ?: false
                } == true) {
                root.childList?.forEach {
                    if (industryList?.contains(it.classifyValue) ?: false) {
                        it.classifyValue?.let { it1 -> secondSeoList.add(it1) }
                    }
                }
            }
        }

        if (secondSeoList.isNotEmpty()) {
            map["secondSeoList"] = secondSeoList
        }

        // 去除行业参数
        map.remove("industry")
    }
}

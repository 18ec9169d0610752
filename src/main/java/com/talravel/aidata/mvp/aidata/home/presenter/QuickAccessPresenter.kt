/*
 * Loads the recent and frequent access-path lists together, turns each into at most one labelled
 * section of up to MAX_SHOW_COUNT valid paths, and passes the sections to the view. The recent
 * section comes first and leaves out paths that are also frequent. Each path name goes through
 * transOldNameToNewName before QuickAccessManager.checkPathEffect checks it, so the check sees the
 * rewritten name. If the combined request fails, the view gets an empty list instead.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.aidata.home.impl.QuickAccessContract
import com.talravel.aidata.mvp.aidata.home.model.AccessPathBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.QuickAccessEntity
import com.talravel.aidata.mvp.aidata.home.view.adapter.QuickPathEntity
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy.path_route.PathRouteStrategyFactory
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject

class QuickAccessPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<QuickAccessContract.View>(), QuickAccessContract.Presenter<QuickAccessContract.View> {

    override fun getQuickAccessPathList() {
        // zip emits once both requests have emitted, pairing their responses; if either source
        // errors, the whole stream errors and onError runs.
        Flowable.zip(mRetrofit.getLastAccessPath(), mRetrofit.getFrequentlyAccessPath(), { lastAccessRes, frequentlyAccessRes ->
            val quickAccessEntityList = ArrayList<QuickAccessEntity>()
            val recentlyList = lastAccessRes.result?: emptyList()
            val commonList = frequentlyAccessRes.result?: emptyList()
            val frequentlyAccessIdList = commonList.map { it.id }
            //最近访问需要过滤掉在常用访问列表中的路由
            val recentlyEntity = generateQuickAccessEntity(recentlyList, 0, "最近访问") { !frequentlyAccessIdList.contains(it.id) }
            recentlyEntity?.run { quickAccessEntityList.add(this) }
            val commonEntity  = generateQuickAccessEntity(commonList, 1, "最常访问")
            commonEntity?.run { quickAccessEntityList.add(this) }
            // The merged sections are wrapped as a list response so they match the subscriber's
            // type.
            BaseListResponse(null, null, quickAccessEntityList, true)
        }).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseListResponse<QuickAccessEntity>>(mView, true) {
            override fun onSuccess(mData: BaseListResponse<QuickAccessEntity>) {
                mView?.showQuickAccessPathList(mData.result ?: emptyList())
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.showQuickAccessPathList(emptyList())
            }
        }).also { addSubscribe(it) }

    }

    /**
     * Steps run as custom filter, rename, validity check, then cap, so invalid paths don't use up
     * slots: 8 candidates with 2 invalid yield 5 of the 6 valid. Returns null when nothing
     * survives, and the caller then leaves that section out.
     */
    private fun generateQuickAccessEntity(origins: List<AccessPathBean>, pathType: Int, pathTypeName: String, otherFilterCondition: (AccessPathBean) -> Boolean={ true }): QuickAccessEntity? {
        val newPathEntityList = origins.filter { otherFilterCondition(it) }.map { QuickPathEntity(pathType, transOldNameToNewName(it.path?: ""), it.content ?: "") }.filter {
            QuickAccessManager.checkPathEffect(it)
        }.take(MAX_SHOW_COUNT)
        return if (newPathEntityList.isNotEmpty())
            QuickAccessEntity(pathTypeName, newPathEntityList)
        else null
    }

    /**
     * A matching route strategy takes priority. Otherwise every "/今日" in the name is replaced with
     * "/实时", so "/今日/x" becomes "/实时/x". Any other name is returned unchanged.
     */
    private fun transOldNameToNewName(name: String): String {
        return "/今日".let { it ->
            val pathRouteStrategy = PathRouteStrategyFactory.getPathRouteStrategy(name)
            if (pathRouteStrategy != null) {
                pathRouteStrategy.mapToOriginPath(name)
            } else if (name.contains(it)) {
                name.replace(it, "/实时")
            } else {
                name
            }
        }
    }

    companion object {
        /**
         * Limits the paths shown in each section, not the total across sections.
         */
        const val MAX_SHOW_COUNT = 5
    }
}

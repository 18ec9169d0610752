/*
 * Presenter for the Tiktok goods library that fetches category lists and the host group through
 * RetrofitHelper. Each request runs through rxSchedulerHelper and is registered with addSubscribe.
 * The Douyin category tree goes through DouyinCategoryStore: a successful response updates the
 * store, and the view receives the store's roots. A response that is unsuccessful, or for which
 * update returns no metrics, falls back to any tree the store already holds. The host group is
 * fetched only when both of HomePresenter's cached host lists are empty, and the result is saved
 * through AppUtils rather than sent to the view.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokGoodsLibraryContract
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class HomeTiktokGoodsLibraryPresenter : RxPresenter<HomeTiktokGoodsLibraryContract.View>,
    HomeTiktokGoodsLibraryContract.Presenter<HomeTiktokGoodsLibraryContract.View> {
    private val mRetrofit: RetrofitHelper

    @Inject
    constructor(mRetrofit: RetrofitHelper) : super() {
        this.mRetrofit = mRetrofit
    }

    override fun getTiktokCategoryData() {
        mRetrofit.getTiktokCategoryList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                    // A response whose success is false or null is dropped without any view
                    // callback.
                    if (mData.success == true) {
                        mView?.onGetTiktokCategoryDataSuccess(mData.result)
                    }
                }
            })
            .apply { addSubscribe(this) }
    }

    override fun getDouyinCategoryData() {
        mRetrofit.getTiktokCategoryListV2()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<DouyinCategoryNode>>>(mView, false) {
                override fun onSuccess(mData: BaseResponse<ArrayList<DouyinCategoryNode>>) {
                    if (mData.success == true) {
                        // The store's tree is delivered only when update returns non-null metrics.
                        // A null result falls through to the cache fallback below.
                        val metrics = DouyinCategoryStore.update(mData.result)
                        if (metrics != null) {
                            KhLog.e(
                                "DouyinCategoryV2 roots=${metrics.rootCount}, nodes=${metrics.nodeCount}, " +
                                    "depth=${metrics.maxDepth}"
                            )
                            mView?.onGetDouyinCategoryDataSuccess(DouyinCategoryStore.roots, metrics)
                            // Returning here skips the fallback, so the view gets exactly one
                            // callback for this response.
                            return
                        }
                    }
                    // Reached on an unsuccessful response or on null metrics. The server's
                    // errorDesc takes priority over the fixed message.
                    deliverCachedTreeOrFailure(mData.errorDesc ?: "品类数据加载失败，请稍后重试")
                }

                override fun onError(e: Throwable) {
                    // super.onError runs the base subscriber's handling first. The cache fallback
                    // then gives the view either a tree or a failure message.
                    super.onError(e)
                    deliverCachedTreeOrFailure("品类数据加载失败，请稍后重试")
                }
            })
            .apply { addSubscribe(this) }
    }

    // Falls back to the cached category tree if one is available, otherwise reports the failure.
    private fun deliverCachedTreeOrFailure(message: String) {
        val roots = DouyinCategoryStore.roots
        val metrics = DouyinCategoryStore.metrics
        // Both a non-empty root list and metrics are needed, because
        // onGetDouyinCategoryDataSuccess takes both. For example, roots that are present with null
        // metrics still report failure.
        if (roots.isNotEmpty() && metrics != null) {
            mView?.onGetDouyinCategoryDataSuccess(roots, metrics)
        } else {
            mView?.onGetDouyinCategoryDataFailure(message)
        }
    }

    override fun getTiktokGroup() {
        // If either cached host list is non-empty, the group counts as loaded and no request is
        // made. The request goes out only when both lists are null or empty.
        if (!HomePresenter.mTiktokHostMyList.isNullOrEmpty()
            || !HomePresenter.mTiktokHostTeamList.isNullOrEmpty()) {
            return
        }

        mRetrofit.getTiktokHostGroup()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                    if (mData.success == true) {
                        // The group is stored through AppUtils under a fixed label instead of
                        // being passed to the view, which has no callback for it.
                        AppUtils.saveGroupMessage(mData.result, "抖音达人")
                    }
                }
            })
            .apply { addSubscribe(this) }
    }
}

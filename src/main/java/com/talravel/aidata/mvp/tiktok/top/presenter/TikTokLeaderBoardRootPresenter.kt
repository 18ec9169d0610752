/*
 * Backs the TikTok leaderboard root screen. It hands the view the category list held by
 * CategoryUtils. It then loads two sets of activity data, the library activity list and the
 * top-activity detail, each with its own request. Both callbacks treat only success == true as
 * success and otherwise pass errorDesc to showError.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.selection.impl.TaoBaoLeaderBoardRootContract
import com.talravel.aidata.mvp.tiktok.top.impl.TikTokLeaderBoardRootContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopActivityBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TikTokLeaderBoardRootPresenter @Inject constructor(val mRetrofit: RetrofitHelper) :
        RxPresenter<TikTokLeaderBoardRootContract.View>(),
        TaoBaoLeaderBoardRootContract.Presenter<TikTokLeaderBoardRootContract.View> {

    companion object {
        var mCategoryList = ArrayList<CategoryBean>()
    }

    override fun getCategoryData() {
        // No network call is made; the view gets whatever CategoryUtils holds at this moment.
        mView?.onCategoryDataSuc(CategoryUtils.mTiktokCategory)
    }

    override fun getActivities() {
        // The two requests run independently, so the list and the detail callbacks can reach the
        // view in either order.
        mRetrofit.getTiktokLibraryActivity()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                        if (mData.success == true) {
                            // A null result becomes an empty list, so the view always receives a
                            // list on success.
                            mView?.onTiktokLibraryActivityDetailSuc(mData.result ?: ArrayList())
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
                .apply {
                    addSubscribe(this)
                }
        //获取活动返回的参数
        getTopActivities()
    }

    private fun getTopActivities() {
        mRetrofit.getTiktokTopActivity()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TiktokTopActivityBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<TiktokTopActivityBean>) {
                    if (mData.success == true) {
                        // Unlike the list call, a null result on success gives the view no
                        // callback at all.
                        mData.result?.let { mView?.onTiktokTopActivityDetailSuc(it) }
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
            .apply {
                addSubscribe(this)
            }
    }

}

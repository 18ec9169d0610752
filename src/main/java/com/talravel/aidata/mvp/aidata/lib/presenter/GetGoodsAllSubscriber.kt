/*
 * Routes a paged goods response to the presenter's view. When a successful response is for the
 * first page under the default ranking, the list first passes through addResourcePicIntoGoodsList
 * and is then delivered. Other successful pages reach the view unchanged. A failed response and a
 * thrown error both end in onGetGoodsListError for the presenter's current page.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.lib.impl.HomeGoodsLibraryDetailContract

/**
 * 获取所有商品
 */
class GetGoodsAllSubscriber(
    private val presenter: HomeGoodsLibraryDetailPresenter,
    private val isShowLoading: Boolean,
    view: HomeGoodsLibraryDetailContract.View?
) : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(view, isShowLoading) {
    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
        // Only an explicit true counts as success; false or null goes to the error branch with
        // errorDesc.
        if (mData.success == true) {
            if (presenter.mPageNo == 1) {
                if (presenter.mView?.checkIsDefRank() == true) {
                    //判断当前排序是否是默认，并加载商品排品位置信息
                    if (presenter.mResourceList == null) {
                        // With no resource list held yet, delivery waits for this callback, and
                        // mPageNo is read when the callback runs.
                        presenter.loadResourceUrl {
                            presenter.mView?.onGetGoodsListSuccess(
                                presenter.mPageNo,
                                presenter.addResourcePicIntoGoodsList(mData.result?.resultList)
                            )
                        }
                    } else {
                        presenter.mView?.onGetGoodsListSuccess(
                            presenter.mPageNo,
                            presenter.addResourcePicIntoGoodsList(mData.result?.resultList)
                        )
                    }
                    // Stops the raw list from also reaching the view below.
                    return
                }
            }
            //非默认排序或加载更多
            presenter.mView?.onGetGoodsListSuccess(presenter.mPageNo, mData.result?.resultList)
        } else {
            presenter.mView?.onGetGoodsListError(presenter.mPageNo, mData.errorDesc)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.mView?.onGetGoodsListError(presenter.mPageNo)
    }
}

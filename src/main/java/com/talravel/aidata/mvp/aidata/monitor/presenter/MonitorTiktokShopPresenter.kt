/*
 * Loads pages of monitored shops and the shop group list for the attached view. It passes a
 * parameter map directly rather than a JSON body. getShopList(true) starts at page 1 and
 * getShopList(false) asks for the next page. Paging, sort and group keys are rewritten into the
 * shared mMap on every call, and the callback reads mPageNo to choose between replacing and
 * extending the view's list. getTiktokGroup serves the groups cached on HomePresenter and fetches
 * them only when both cached lists are empty.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.monitor.impl.MonitorTiktokShopContract
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class MonitorTiktokShopPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BaseMonitorPresenter<MonitorTiktokShopContract.View>(), MonitorTiktokShopContract.Presenter<MonitorTiktokShopContract.View> {
    private var mPageNo = 1
    var mSortField = "1"
    /**
     * Integer sort direction, sent as its string form; for example, 1 becomes "1".
     */
    var mSortType = 1
    var mGroupId = "-4"
    /**
     * Caller filters persist here across calls, and only the keys set in getShopList are
     * overwritten.
     */
    val mMap = HashMap<String, Any>()

    override fun getShopList(showLoading: Boolean) {
        if (showLoading) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["sortType"] = mSortType.toString()
        mMap["sortField"] = mSortField
        // The group goes out as a single string, for example "-4" by default, not as a list.
        mMap["groupId"] = mGroupId
        // Any date_type a caller placed in mMap is removed before every request, so it is never
        // sent.
        mMap.remove("date_type")

        saveAccessPath(mMap)
        mRetrofit.getMonitorShopList(mMap)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseShopBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseShopBean>>) {
                        if (mData.success == true) {
                            if (mPageNo == 1) {
                                // Fewer than 20 rows, with a null list counted as 0, tells the
                                // view there is no further page.
                                mView?.onNewListResult(mData.result?.resultList, (mData.result?.resultList?.size
                                        ?: 0) < 20)
                            } else {
                                mView?.onAddListResult(mData.result?.resultList, (mData.result?.resultList?.size
                                        ?: 0) < 20)
                            }
                        } else {
                            // A failed first page shows the empty-list error, and a failed later
                            // page shows the load-more error.
                            if (mPageNo == 1) {
                                mView?.onListResultEmptyError()
                            } else {
                                mView?.onListResultNextError()
                            }
                        }
                    }

                })
                .apply { addSubscribe(this) }
    }



    override fun getTiktokGroup() {
        // The network is used only when both cached lists are empty. Otherwise the cached lists
        // are passed as they are.
        if (HomePresenter.mTiktokShopTeamList.isEmpty() && HomePresenter.mTiktokShopMyList.isEmpty()) {
            mRetrofit.getTiktokShopGroup()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                            if (mData.success == true) {
                                AppUtils.saveGroupMessage(mData.result, "抖音店铺")
                                mView?.onGetTiktokGroupSuc(mData.result)
                            } else {
                                // On failure the view is still called back, with null, so it is
                                // not left waiting.
                                mView?.onGetTiktokGroupSuc(null)
                            }
                        }
                    })
                    .apply { addSubscribe(this) }
        } else {
            mView?.onGetTiktokGroupSuc(TypeGroupBean(HomePresenter.mTiktokShopMyList, HomePresenter.mTiktokShopTeamList))
        }
    }
}

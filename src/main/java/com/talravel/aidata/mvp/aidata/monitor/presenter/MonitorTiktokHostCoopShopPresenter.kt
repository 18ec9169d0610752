/*
 * Builds paged requests for the host cooperation-shop list and loads host group lists, keeping
 * page, sort, type and group filters in fields. getCoopList writes them into the shared mMap,
 * sends it as a JSON body and hands the reply to CoopListSubscriber, which reads mPageNo back to
 * choose between replacing and appending rows.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class MonitorTiktokHostCoopShopPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    BaseMonitorPresenter<MonitorTiktokHostCoopShopContract.View>(), MonitorTiktokHostCoopShopContract.Presenter<MonitorTiktokHostCoopShopContract.View> {
    /**
     * CoopListSubscriber reads this when the reply arrives, so it is set before the request goes
     * out.
     */
    internal var mPageNo = 1//当前页码
    var mSortField = "coopSaleVolume"//排序字段
    var mSortType = "desc"//排序顺序
    var mType = "liveCoop"//合作类型
    var mGroupId = "-4"//抖音达人分组ID
    /**
     * mMap is never cleared, so any key not rewritten in getCoopList keeps its value from earlier
     * calls.
     */
    var mMap: MutableMap<String, Any> = mutableMapOf()//请求参数

    override fun getCoopList(showLoading: Boolean) {
        DouyinMonitorIndustryCodec.normalize(mMap)
        // For example, after pages 1 and 2 have loaded, getCoopList(false) requests page 3, while
        // getCoopList(true) goes back to page 1.
        mPageNo = if (showLoading) {
            1
        } else {
            mPageNo + 1
        }
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        mMap["sortType"] = "${mSortType}"
        mMap["sortField"] = mSortField
        mMap["coopType"] = mType
        // The group id is sent as a one-element list.
        mMap["streamerGroupIds"] = listOf(mGroupId)

        // An industryList holding only an empty string is removed, so the key is not sent at all.
        if (mMap["industryList"] == listOf("")) {
            mMap.remove("industryList")
        }

        val json = GsonUtil.mGson.toJson(mMap)

        saveAccessPath(mMap)

        addSubscribe(
            mRetrofit.getMonitorHostCoopShopList(NetworkUtils.buildJsonMediaType(json), getConfigHeaders())
                .compose(rxSchedulerHelper())
                .subscribeWith(CoopListSubscriber(this@MonitorTiktokHostCoopShopPresenter, showLoading, mView))
        )
    }

    override fun getTiktokGroup() {
        //抖音达人 "我的/团队"分组未缓存时从接口获取，否则直接使用缓存
        if (HomePresenter.mTiktokHostMyList.isEmpty() && HomePresenter.mTiktokHostTeamList.isEmpty()) {
            addSubscribe(
                mRetrofit.getTiktokHostGroup()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object :
                        BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                        override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                            if (mData.success == true) {
                                AppUtils.saveGroupMessage(
                                    mData.result,
                                    "抖音达人"
                                )
                                // The group result is saved under this label before the view is
                                // notified. A reply without success true reaches the view as null.
                                this@MonitorTiktokHostCoopShopPresenter.mView?.onGetTiktokGroupSuc(mData.result)
                            } else {
                                this@MonitorTiktokHostCoopShopPresenter.mView?.onGetTiktokGroupSuc(null)
                            }
                        }
                    })
            )
        } else {
            mView?.onGetTiktokGroupSuc(
                TypeGroupBean(
                    HomePresenter.mTiktokHostMyList,
                    HomePresenter.mTiktokHostTeamList
                )
            )
        }
    }

    override fun setRank(field: String, type: String) {
        // This only stores the new order and fetches nothing, so the change takes effect on the
        // next getCoopList call.
        if (mSortField == field && mSortType == type) {
            return
        }
        mSortField = field
        mSortType = type
    }
}

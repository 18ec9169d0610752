/*
 * Fetches the team member summary and broadcasts its review count over the default EventBus
 * instead of calling the view. Only a response with success true posts an event; a failed response
 * posts nothing.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.impl.HomeMineContract
import com.talravel.aidata.mvp.aidata.team.model.TeamStatusBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class HomeMinePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<HomeMineContract.View>() ,HomeMineContract.Presenter<HomeMineContract.View>{
    override fun getMemberList(queryType: String) {
        mRetrofit.getMemberSummary()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TeamStatusBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<TeamStatusBean>) {
                        if (mData.success == true) {
                            // A null result or a null reviewCount is posted as 0.
                            refreshInviteCount(mData.result?.reviewCount ?: 0)
                        }
                    }
                }).apply { addSubscribe(this) }    }
    /**
     * Posts a BaseEventBean with Constants.EVENT_REFRESH_INVITE_COUNT and the count, so
     * subscribers on the default EventBus for that event type receive it.
     */
    private fun refreshInviteCount(number: Int) {
        // 70: 刷新团队邀请数量的事件类型
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INVITE_COUNT, number))
    }

}

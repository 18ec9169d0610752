/*
 * Loads one palette board's info for the detail view. The request for the given board id is
 * composed with rxSchedulerHelper and registered through addSubscribe. The response is checked
 * before the bean is handed to the view.
 */
package com.talravel.aidata.mvp.zhikuan.palette.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.palette.impl.PinterestPaletteDetailContact
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class PaletteDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<PinterestPaletteDetailContact.View>(), PinterestPaletteDetailContact.Presenter<PinterestPaletteDetailContact.View> {

    override fun getPaletteDetail(boardId: String) {
        addSubscribe(
            mRetrofit.getPinterestBoardInfo(boardId).compose(
                rxSchedulerHelper()
            ).subscribeWith(object : BaseSubscriber<BaseResponse<PinterestPaletteBean>>(mView, isShowLoading = true) {
                override fun onSuccess(mData: BaseResponse<PinterestPaletteBean>) {
                    // Only a response whose success is exactly true and whose result is non-null
                    // reaches the view. A false or null flag, or a missing result, produces no
                    // callback at all.
                    if (mData.success == true) {
                        mData.result?.let {
                            mView?.onGetDetailInfoSuccess(it)
                        }
                    }
                }
            })
        )
    }

}

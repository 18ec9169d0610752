/*
 * Fetches the tag list for one picture entity and hands it to the attached view. The request is
 * scheduled with rxSchedulerHelper and held by RxPresenter through addSubscribe, with false passed
 * as BaseSubscriber's second argument.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailInfoContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class InspirationPictureDetailInfoPresenter @Inject constructor(private val mRetrofit: RetrofitHelper)
    : RxPresenter<InspirationPictureDetailInfoContract.View>(),
    InspirationPictureDetailInfoContract.Presenter<InspirationPictureDetailInfoContract.View>{

    override fun getPicTags(entityId: String) {

        addSubscribe(mRetrofit.getPicTags(entityId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object:BaseSubscriber<BaseListResponse<PicTagBean>>(mView,false){
                    override fun onSuccess(mData: BaseListResponse<PicTagBean>) {
                        // Unlike the tag request in PictureDetailPresenter, a refused response
                        // here shows errorDesc rather than passing null to the view. A network
                        // error is left entirely to BaseSubscriber, so onGetTagSuccess is not
                        // called then.
                        if (mData.success==true){
                            mView?.onGetTagSuccess(mData.result)
                        }else{
                            mView?.showError(mData.errorDesc)
                        }
                    }

                }))
    }
}

/*
 * Loads the duplicate-style data for one collection id and passes it to the attached view through
 * onGetDataListSuc. The request is scheduled with rxSchedulerHelper and held by RxPresenter
 * through addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailStyleDuplicationContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class InspirationPictureDetailStyleDuplicationPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<InspirationPictureDetailStyleDuplicationContract.View>(),
    InspirationPictureDetailStyleDuplicationContract.Presenter<InspirationPictureDetailStyleDuplicationContract.View> {

    override fun getDataList(collectId: String) {
        // An empty collectId returns before any request, so the view receives no callback in that
        // case.
        if(collectId.isEmpty()){
            return
        }
        addSubscribe(mRetrofit.getDuplicateImageList(collectId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object:BaseSubscriber<BaseResponse<DuplicateStyleBean>>(mView){
                override fun onSuccess(mData: BaseResponse<DuplicateStyleBean>) {
                    if(mData.success==true){
                        mView?.onGetDataListSuc(mData.result)
                    }else{
                        // A refused response still calls onGetDataListSuc, with null, so the view
                        // is answered whether or not the server accepted the request.
                        mView?.onGetDataListSuc(null)
                        // Error text is shown for every refused response except one whose
                        // errorCode is "INS0067"; that case gets only the null result.
                        if(mData.errorCode!="INS0067"){
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }
            }))
    }

}

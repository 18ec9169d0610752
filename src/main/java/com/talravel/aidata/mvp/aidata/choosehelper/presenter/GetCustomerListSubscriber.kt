/*
 * Receives one page reply for ChooseHelperFindPresenter and passes it back with the offset the
 * request used, so the presenter can tell a first page from a load-more.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperFindContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerListBean

class GetCustomerListSubscriber(
        private val presenter: ChooseHelperFindPresenter,
        private val current: Int, isShowLoading: Boolean,
        view: ChooseHelperFindContract.View?) :
        BaseSubscriber<BaseResponse<BasePageResponse<ChooseCustomerListBean>>>(view, isShowLoading) {
    override fun onSuccess(mData: BaseResponse<BasePageResponse<ChooseCustomerListBean>>) {
        // Only an explicit true counts as success. A false or null goes to the error path with the
        // server's errorDesc.
        if (mData.success == true){
            presenter.onGetPageListSuccess(mData.result, current)
        }else{
            presenter.onGetPageListError(mData.errorDesc, current)
        }
    }

    override fun onError(e: Throwable) {
        // Base handling runs first. A null message then stops the presenter from adding error
        // text, but it still updates the list state.
        super.onError(e)
        presenter.onGetPageListError(null, current)
    }
}

/*
 * Handles the result of a status update. On success it notifies the view, then calls the presenter
 * to reload the sample detail and the dynamic list, which starts two new requests. Otherwise it
 * only shows a failure toast.
 */
package com.talravel.aidata.mvp.goodidea.sample.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.goodidea.sample.impl.SampleDetailContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.utils.ToastUtils

/**
 * The view is only handed to BaseSubscriber, and the true flag used elsewhere is not passed;
 * onSuccess reads presenter.mView, so it uses whatever view the presenter holds when the response
 * arrives.
 */
class UpdateSampleStatusSubscriber(
        private val presenter: SampleDetailPresenter,
        private val sampleId: String,
        view: SampleDetailContract.View?) :
        BaseSubscriber<BaseResponse<SamplePicInfoBean>>(view) {

    override fun onSuccess(mData: BaseResponse<SamplePicInfoBean>) {
        if (mData.success == true) {
            presenter.mView?.onUpdateSampleStatusSuccess()
            presenter.reFreshData(sampleId)
            presenter.getSampleDynamicList(sampleId)
            ToastUtils.showToast("操作成功")
        } else {
            ToastUtils.showToast("操作失败")
        }
    }

}

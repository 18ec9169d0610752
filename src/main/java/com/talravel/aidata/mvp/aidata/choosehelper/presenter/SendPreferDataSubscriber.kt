/*
 * Handles the reply to a preference save by toasting the success or failure string. On success it
 * also asks the presenter to recount the saved preferences.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperFindContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.MyPreferBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class SendPreferDataSubscriber(private val presenter: ChooseHelperFindPresenter,
                               private val customerId: String,
                               private val bean: MyPreferBean,
                               view: ChooseHelperFindContract.View?) : BaseSubscriber<BaseResponse<Any>>(view, true) {

    override fun onSuccess(mData: BaseResponse<Any>) {
        if (mData.success == true){
            ToastUtils.showToast(AppUtils.resource.getString(R.string.edit_prefer_suc))
            // The reply body is ignored, so the count is built from the bean captured when the
            // save was sent.
            presenter.computePerferCount(customerId, bean)
        }else{
            ToastUtils.showToast(AppUtils.resource.getString(R.string.edit_prefer_error))
        }
    }

}

/*
 * Delivers a fetched preference set for one customer team to the view, keyed by the id it was
 * requested with, or shows a fixed failure toast when the reply is not marked successful.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperFindContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.MyPreferBean
import com.talravel.aidata.utils.ToastUtils

class GetCustomerPreferSubscriber(
        private val presenter: ChooseHelperFindPresenter,
        private val customerTeamId: String,
        view: ChooseHelperFindContract.View?) : BaseSubscriber<BaseResponse<MyPreferBean>>(view) {
    override fun onSuccess(mData: BaseResponse<MyPreferBean>) {
        if (mData.success == true){
            // Reads the presenter's current view at delivery time, not the view given to the
            // constructor.
            presenter.mView?.onGetPreferSuc(customerTeamId, mData.result)
        }else{
            ToastUtils.showToast("获取客户偏好设置失败")
        }
    }

}

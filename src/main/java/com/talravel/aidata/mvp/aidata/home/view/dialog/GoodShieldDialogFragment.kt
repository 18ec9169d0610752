/*
 * Confirmation dialog that either shields or unshields one goods item, with the mode chosen by a
 * boolean argument. onCreate picks the title and message for that mode, and onConfirmClick sends
 * the matching request through GoodsShieldPresenter. The presenter answers through one of four
 * success or failure callbacks, and each one shows a toast, notifies mCallback and dismisses the
 * dialog.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.os.Bundle
import com.talravel.aidata.mvp.aidata.home.impl.GoodsShieldContract
import com.talravel.aidata.mvp.aidata.home.presenter.GoodsShieldPresenter
import com.talravel.aidata.utils.ToastUtils

class GoodShieldDialogFragment : BaseShieldDialogFragment<GoodsShieldContract.View, GoodsShieldContract.Presenter<GoodsShieldContract.View>>(), GoodsShieldContract.View {

    private var mIsShieldFunction = true

    private var mId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without any arguments the mode defaults to shield. A Bundle that lacks EXTRA_KEY_TYPE
        // makes getBoolean return false, which selects unshield. A missing id falls back to an
        // empty string.
        val isShieldFunction = arguments?.getBoolean(EXTRA_KEY_TYPE) ?: true
        mId = arguments?.getString("id") ?: ""
        if (isShieldFunction) {
            mTitle = "确认屏蔽商品？"
            mMessage = "屏蔽后将不会出现在商品列表中"
        } else {
            mTitle = "是否取消屏蔽商品？"
            mMessage = ""
        }
        mIsShieldFunction = isShieldFunction
    }



    /**
     * The mode fixed in onCreate picks which request is sent for mId.
     */
    override fun onConfirmClick() {
        if (mIsShieldFunction) {
            mPresenter.requestShieldGoods(mId)
        } else {
            mPresenter.requestUnmaskGoods(mId)
        }
    }

    /**
     * mCallback may be null, and then only the toast and the dismiss happen.
     */
    override fun onShieldSuccess() {
        ToastUtils.showToast("屏蔽成功，管理屏蔽商品请前往pc端个人设置-屏蔽管理")
        mCallback?.onSuccess()
        dismiss()
    }

    override fun onUnmaskSuccess() {
        ToastUtils.showToast("取消屏蔽成功")
        mCallback?.onSuccess()
        dismiss()
    }

    override fun onShieldFailed() {
        ToastUtils.showToast("屏蔽失败")
        mCallback?.onFailed()
        dismiss()
    }

    override fun onUnmaskFailed() {
        ToastUtils.showToast("取消屏蔽失败")
        mCallback?.onFailed()
        dismiss()
    }

    override fun initPresenter(): GoodsShieldContract.Presenter<GoodsShieldContract.View> {
        return GoodsShieldPresenter()
    }

    override fun initData() {

    }
    companion object {
        /**
         * Argument key for the mode flag. true shows the shield prompt and false the unshield
         * prompt.
         */
        const val EXTRA_KEY_TYPE = "extra_key_show_shield_function"
    }
}

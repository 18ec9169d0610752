/*
 * A confirmation dialog that blocks or unblocks one shop, set up from fragment arguments: a
 * boolean picks the mode and its wording, and the "id" string names the shop. On confirm, the
 * presenter sends the matching request. Each success or failure callback shows a toast, notifies
 * the optional callback and closes the dialog. onShopStatusSuccess and initData do nothing here.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.os.Bundle
import com.talravel.aidata.mvp.aidata.home.impl.ShopShieldContract
import com.talravel.aidata.mvp.aidata.home.presenter.ShopShieldPresenter
import com.talravel.aidata.utils.ToastUtils

class ShopShieldDialogFragment :
    BaseShieldDialogFragment<ShopShieldContract.View, ShopShieldContract.Presenter<ShopShieldContract.View>>(),
    ShopShieldContract.View {


    private var mIsShieldFunction = true

    private var mId = ""

    companion object {

        const val EXTRA_KEY_TYPE = "extra_key_show_shield_function"

    }

    override fun initData() {


    }

    override fun initPresenter(): ShopShieldContract.Presenter<ShopShieldContract.View> {
        return ShopShieldPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments exist but lack the key, getBoolean returns false and the dialog opens
        // in unblock mode. Only a null bundle falls back to block mode.
        val isShieldFunction = arguments?.getBoolean(EXTRA_KEY_TYPE)?:true
        // A missing id becomes an empty string, and that empty string is still sent to the
        // presenter.
        mId = arguments?.getString("id")?:""
        if (isShieldFunction) {
            mTitle = "确认屏蔽店铺？"
            mMessage = "屏蔽后将不会出现在商品库和找店铺中"
        } else {
            mTitle = "是否取消屏蔽店铺？"
            mMessage = ""
        }
        // Kept so that onConfirmClick sends the same request that the shown wording describes.
        mIsShieldFunction = isShieldFunction
    }

    override fun onConfirmClick() {
        if (mIsShieldFunction) {
            mPresenter.requestShieldShop(mId)
        } else {
            mPresenter.requestUnmaskShop(mId)
        }
    }

    override fun onShieldSuccess() {
        ToastUtils.showToast("屏蔽成功，管理屏蔽店铺请前往pc端个人设置-屏蔽管理")
        // mCallback may be null, in which case only the toast and the dismiss take effect.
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


    override fun onShopStatusSuccess(result: Boolean) {

    }

}

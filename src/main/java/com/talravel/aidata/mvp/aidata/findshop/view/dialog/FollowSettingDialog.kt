/*
 * A bottom sheet that offers two actions on one shop; each hands the current shop id to a callback
 * supplied by the caller and then closes the sheet, and a third button only closes it. initView
 * wires the buttons and caches two of their views. initHideShopSetting relies on those cached
 * views, so it should only be called after initView has run. setShopId lets one instance be reused
 * for a different shop.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogShopSettingBinding
import com.talravel.aidata.utils.AppUtils

//店铺设置、取消监控
class FollowSettingDialog(context: Context,
                          shopId: String,
                          onSetting : (String) -> Unit,
                          onCancelFollow : (String) -> Unit) : BaseBottomDialog<DialogShopSettingBinding>(context, R.layout.dialog_shop_setting,
    DialogShopSettingBinding::inflate) {

    private var mTvCancelMonitor: View?=null
    private var mTvShopSetting: View?=null

    /**
     * These are mutable so a caller can swap them later. The click listeners read them when a
     * click happens, not when the listeners are wired.
     */
    var mOnSetting : (String) -> Unit = onSetting
    var mShopId: String = shopId
    var mOnCancelFollow : (String) -> Unit = onCancelFollow

    override fun initView(rootView: View) {
        mBinding.mTvCancelMonitor.setOnClickListener {
            mOnCancelFollow.invoke(mShopId)
            dismiss()
        }
        mBinding.mTvShopSetting.setOnClickListener {
            mOnSetting.invoke(mShopId)
            dismiss()
        }
        mTvCancelMonitor = mBinding.mTvCancelMonitor
        mTvShopSetting = mBinding.mTvShopSetting
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun initHideShopSetting(isVisiable: Boolean) {
        mTvShopSetting?.visibility = if(isVisiable) View.VISIBLE else View.GONE
        (mTvCancelMonitor as TextView).setTextColor(AppUtils.getColor(R.color.black_21))
    }

    fun setShopId(shopId : String) {
        mShopId = shopId
    }

}

/*
 * Shows a bottom sheet with two actions for one shop and a cancel button; each action passes the
 * current shop id to its callback and then closes the dialog. setIsShieldShop and
 * initHideShopSetting work only after initView has stored the views, because until then the held
 * references are null and both calls do nothing.
 */
package com.talravel.aidata.mvp.aidata.shop.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogShopDetailShieldSettingBinding

class ShieldShopSettingDialog(
    context: Context,
    shopId: String,
    onSetting:(String)->Unit,
    onShieldShopFunction:(String)->Unit
) : BaseBottomDialog<DialogShopDetailShieldSettingBinding>(
    context, R.layout.dialog_shop_detail_shield_setting,
    DialogShopDetailShieldSettingBinding::inflate
) {

    var mOnShieldShopSetting: (String)->Unit = onShieldShopFunction

    var mOnSetting : (String)->Unit = onSetting

    /**
     * Read when a button is clicked, so setShopId after construction changes the id that later
     * clicks report.
     */
    var mShopId: String = shopId

    private var mTvShopShield: TextView ?= null

    private var mTvShopSetting: View ?= null

    override fun initView(rootView: View) {
        mBinding.mTvShieldShop.setOnClickListener {
            mOnShieldShopSetting.invoke(mShopId)
            dismiss()
        }
        mBinding.mTvShopSetting.setOnClickListener {
            mOnSetting.invoke(mShopId)
            dismiss()
        }
        mTvShopShield = mBinding.mTvShieldShop
        mTvShopSetting = mBinding.mTvShopSetting
        mBinding.mTvCancel.setOnClickListener { dismiss() }
    }

    /**
     * When isShield is true, the fixed undo label is shown and title is ignored.
     */
    fun setIsShieldShop(isShield:Boolean,title:String = "屏蔽店铺") {
        mTvShopShield?.text = if (isShield) "取消屏蔽" else title
    }

    /**
     * Uses GONE instead of INVISIBLE, so the hidden row takes up no space.
     */
    fun initHideShopSetting(isVisiable:Boolean) {
        mTvShopSetting?.visibility = if (isVisiable) View.VISIBLE else View.GONE
    }

    fun setShopId(shopId:String) {
        this.mShopId = shopId
    }
}

/*
 * Full-width guide overlay whose confirm button and close icon both run the same callback and then
 * dismiss. When the flag is true, a specific background image is loaded into the background view.
 * The callback is a public var, so callers may replace it after construction.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.DialogDesignClickGuideBinding
import com.talravel.aidata.utils.AppUtils

class GuideDesignClickDialog(
    context: Context,
    iszk: Boolean? = false,
    onConfirm: () -> Unit
) : BaseDialogV2<DialogDesignClickGuideBinding>(
    context,
    R.layout.dialog_design_click_guide, DialogDesignClickGuideBinding::inflate
) {
    var mOnConfirm = onConfirm
    private val mIsZK = iszk

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only an explicit true loads the image; null or false keeps whatever the layout defines.
        if (mIsZK == true) {
            Glide.with(mBinding.mIvBg)
                .load(R.drawable.bg_zk_picture_detail)
                .into(mBinding.mIvBg)
        }


        mBinding.mTvConfirm.setOnClickListener {
            mOnConfirm.invoke()
            dismiss()
        }

        mBinding.mIconClose.setOnClickListener {
            // Closing runs the same callback as confirming, so either action counts as
            // acknowledging the guide.
            mOnConfirm.invoke()
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        rootView.layoutParams?.let {
            it.width = AppUtils.getScreenWidth()
        }
        rootView.layoutParams?.let {
            // For example, a 2340px screen with a 72px status bar gives a 2268px tall dialog.
            it.height =
                AppUtils.getScreenHeight() - StatusBarUtil.getStatusBarHeight(context)
        }
        window?.setBackgroundDrawableResource( android.R.color.transparent)
    }
}

/*
 * Bottom dialog that shows one block of detail text at a height the caller chooses. Tapping the
 * close label dismisses it. The height and the text are applied in show, after the base show call.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.dialog

import android.content.Context
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogBrandDetailInfoBinding

class BrandDetailInfoDialog constructor(
        context: Context, private var mHeight:Int, private var mDetail:String
) : BaseBottomDialog<DialogBrandDetailInfoBinding>( context,R.layout.dialog_brand_detail_info,
        DialogBrandDetailInfoBinding::inflate
) {

    override fun initView(rootView: View) {
        mBinding.tvClose.setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
        // If layoutParams is null, the height is skipped and the text is still set.
        mBinding.cl.layoutParams?.height = mHeight
        mBinding.tvDetail.text = mDetail
    }
}

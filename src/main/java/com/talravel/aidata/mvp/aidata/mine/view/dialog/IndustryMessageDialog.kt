/*
 * Bottom dialog that shows a title and an industry text; initView caches both TextViews from the
 * binding, and setData writes into them.
 */
package com.talravel.aidata.mvp.aidata.mine.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogIndustryMessageBinding

class IndustryMessageDialog(context: Context) : BaseBottomDialog<DialogIndustryMessageBinding>(context, R.layout.dialog_industry_message, DialogIndustryMessageBinding::inflate) {

    private var mTvMessage: TextView? = null
    private var mTvTitle: TextView? = null

    override fun initView(rootView: View) {
        mTvTitle = mBinding.tvTitle
        mTvMessage = mBinding.tvOpenIndustry
    }

    /**
     * Uses safe calls, so if initView has not yet run, the texts are skipped without error.
     */
    fun setData(title: String, industry: String) {
        mTvTitle?.text = title
        mTvMessage?.text = industry
    }

}

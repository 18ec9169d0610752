/*
 * Confirmation dialog that shows one collector's name and purchase date, picked from a list of
 * collection records, and reports the user's choice through a Boolean callback. Confirm passes
 * true and cancel passes false, and both close the dialog. onCreate fills the text and wires the
 * two buttons, while initView sizes the root to the screen width minus 40 dp by 200 dp and makes
 * the window background transparent.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogInspriationCollectUserTipsBinding
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationCollectUserBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils

class InspirationUserTipsDialog(context: Context, list: MutableList<InspirationCollectUserBean>, onConfirm: (Boolean) -> Unit) :
    BaseDialogV2<DialogInspriationCollectUserTipsBinding>(
        context,
        R.layout.dialog_inspriation_collect_user_tips,
        DialogInspriationCollectUserTipsBinding::inflate
    ) {

    var mOnConfirm:(Boolean) -> Unit
    var mList: MutableList<InspirationCollectUserBean>
    init {
        this.mOnConfirm = onConfirm
        this.mList = list
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var collectPerson = ""
        var purchaseTime = "1970-01-01"
        // Walks every record, replacing the kept name and date whenever DateUtils.getDateDays of
        // the record's time against the kept date is positive, so the last record to pass wins.
        // Null names and times count as empty strings. An empty list leaves an empty name and
        // 1970-01-01.
        mList.forEach {
            if (DateUtils.getDateDays(it.purchaseTime ?: "", purchaseTime) > 0) {
                collectPerson = it.name ?: ""
                purchaseTime = DateUtils.formatToYMD(it.purchaseTime ?: "")
            }
        }
        mBinding.mTvDetail.text = String.format(context.getString(R.string.uncollect_tips),
            collectPerson,
            purchaseTime)
        mBinding.tvConfirm.setOnClickListener {
            mOnConfirm(true)
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            mOnConfirm(false)
            dismiss()
        }
    }
    override fun initView(rootView: View) {
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
        rootView?.layoutParams?.height = AppUtils.dp2px(200f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}

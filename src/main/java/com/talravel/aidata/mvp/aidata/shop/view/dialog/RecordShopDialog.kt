/*
 * Shows a confirmation dialog whose message is the record_suc_message string formatted with the
 * given date. Either of its two buttons closes it.
 */
package com.talravel.aidata.mvp.aidata.shop.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogRecordShopSucBinding
import com.talravel.aidata.utils.AppUtils

class RecordShopDialog(context: Context, private val date: String) :
    BaseDialogV2<DialogRecordShopSucBinding>(
        context,
        R.layout.dialog_record_shop_suc,
        DialogRecordShopSucBinding::inflate
    ) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvConfirm.setOnClickListener {
            dismiss()
        }
        mBinding.mTvClose.setOnClickListener {
            dismiss()
        }

        // String.format puts date into the placeholder of the localized resource text.
        mBinding.mTvMessage.text = String.format(context.getString(R.string.record_suc_message), date)
    }

    override fun initView(rootView: View) {
        // If layoutParams is null, the safe calls leave the size alone. Otherwise the root spans
        // the full screen width and is 300dp tall, converted to pixels.
        rootView.layoutParams?.width = AppUtils.getScreenWidth()
        rootView.layoutParams?.height = AppUtils.dp2px(300f)
        window?.setBackgroundDrawableResource(android.R.color.transparent);
    }

}

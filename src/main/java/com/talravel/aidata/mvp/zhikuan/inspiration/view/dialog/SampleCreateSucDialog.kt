package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.content.Context
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogSampleCreateSucBinding

/**
 * Tells that a sample was created from the picture, with its code. onResult gets true when the
 * user stays (close or 继续编辑), false when they go on to sample management.
 */
class SampleCreateSucDialog(
    context: Context,
    private val sampleCode: String,
    private val onResult: (Boolean) -> Unit
) : BaseDialogV2<DialogSampleCreateSucBinding>(
    context,
    R.layout.dialog_sample_create_suc,
    DialogSampleCreateSucBinding::inflate
) {

    // Runs inside the base constructor; the texts and listeners are set in show().
    override fun initView(rootView: View) {
    }

    override fun show() {
        mBinding.mTvTitle.text = "样衣创建成功"
        mBinding.mTvSubTitle.text = if (sampleCode.isEmpty()) "可在样衣管理中查看" else "样衣编号：$sampleCode"
        mBinding.mTvEdit.text = "继续编辑"
        mBinding.mTvManage.text = "前往样衣管理"
        mBinding.mIconClose.setOnClickListener {
            dismiss()
            onResult(true)
        }
        mBinding.mTvEdit.setOnClickListener {
            dismiss()
            onResult(true)
        }
        mBinding.mTvManage.setOnClickListener {
            dismiss()
            onResult(false)
        }
        super.show()
    }
}

/*
 * Tip dialog whose text is built once in onCreate from the type and two counts, with a close
 * button and a fixed size set in initView.
 */
package com.talravel.aidata.mvp.aidata.mine.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogMyBloggerTipsBinding
import com.talravel.aidata.utils.AppUtils

class MyBloggerTipsDialog(context: Context, private val mType: String, private val mIncludedNumber: String, private val mIncludingNumber: String) : BaseDialogV2<DialogMyBloggerTipsBinding>(context, R.layout.dialog_my_blogger_tips, DialogMyBloggerTipsBinding::inflate) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Type PIN gets a fixed Pinterest line with only the included count; any other type names
        // itself and shows both counts, e.g. type X with 12 and 3 gives "X博主监控数 ：已收录12 / 收录中3".
        mBinding.mTvInfo.text = if(mType =="PIN"){
                "收录中博主不会展示在下方列表中，收录成功后将正常显示。\n\n" +
                    "Pinterest博主监控数：" +
                    "已监控${mIncludedNumber}"

        }else{
                "收录中博主不会展示在下方列表中，收录成功后将正常显示。\n\n" +
                    "${mType}博主监控数 ：" +
                    "已收录$mIncludedNumber" +
                    " / 收录中$mIncludingNumber"

        }

        mBinding.mTvClose.setOnClickListener { dismiss() }
    }

    override fun initView(rootView: View) {
        // Screen width less 40dp, with a fixed 150dp height.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
        rootView.layoutParams?.height = AppUtils.dp2px(150f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

    }
}

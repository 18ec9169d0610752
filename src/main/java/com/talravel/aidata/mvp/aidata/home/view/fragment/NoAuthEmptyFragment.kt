/*
 * Shows an empty-state screen whose tip text depends on an integer "type" argument, and opens a
 * CallPhoneDialog with the dialog_account_preview layout when mTvBuy is tapped. initWidget picks
 * the tip and wires the click. show creates the dialog and keeps it in mCallPhoneDialog so that
 * onDestroyView can dismiss it when the view goes away.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.login.view.dialog.CallPhoneDialog
import com.talravel.aidata.utils.AppUtils

class NoAuthEmptyFragment : BaseFragment() {
    //联系客服弹窗
    private var mCallPhoneDialog: CallPhoneDialog? = null
    override fun initWidget() {
        super.initWidget()
        // A missing bundle and a missing key both give 1, which no branch matches, so the tip text
        // from the layout stays. For example, type 3 shows no_category_auth_tips.
        when (arguments?.getInt("type", 1) ?: 1) {
            2 -> requireView().findViewById<TextView>(R.id.mTvNoAuthTips)
                .apply {
                    text = AppUtils.getString(R.string.no_goods_auth_tips)
                }
            3 -> requireView().findViewById<TextView>(R.id.mTvNoAuthTips)
                .apply {
                    text = AppUtils.getString(R.string.no_category_auth_tips)
                }
            4 -> requireView().findViewById<TextView>(R.id.mTvNoAuthTips)
                .apply {
                    text = getString(R.string.no_zk_auth_tips)
                }
        }
        requireView().findViewById<TextView>(R.id.mTvBuy).setOnClickListener {
            show()
        }
    }

    private fun show() {
        mCallPhoneDialog = CallPhoneDialog(activity!!, R.layout.dialog_account_preview)
        mCallPhoneDialog?.show()
    }

    override fun onDestroyView() {
        mCallPhoneDialog?.dismiss()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_no_auth

}

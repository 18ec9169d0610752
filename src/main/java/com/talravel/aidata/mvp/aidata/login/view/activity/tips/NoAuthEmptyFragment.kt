/*
 * Empty-state fragment for missing access rights. The "type" argument chooses which tip text to
 * show, and the buy button opens a phone dialog. With no arguments or no "type" key the value is
 * 1. Type 1, and any value outside 2 to 6, leaves the layout's default tip text in place.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity.tips

import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.login.view.dialog.CallPhoneDialog
import com.talravel.aidata.utils.AppUtils

class NoAuthEmptyFragment : BaseFragment() {

    private var mCallPhoneDialog: CallPhoneDialog? = null

    override fun initWidget() {
        super.initWidget()
        val type = arguments?.getInt("type", 1)?:1
        when (type) {
            2 -> {
                // Types 2 and 3 resolve their text through AppUtils.getString, while types 4 to 6
                // use the fragment's own getString. Both are given a string resource id.
                view!!.findViewById<TextView>(R.id.mTvNoAuthTips).text = AppUtils.getString(R.string.no_goods_auth_tips)
            }
            3 -> {
                view!!.findViewById<TextView>(R.id.mTvNoAuthTips).text = AppUtils.getString(R.string.no_category_auth_tips)
            }
            4 -> {
                view!!.findViewById<TextView>(R.id.mTvNoAuthTips).text = getString(R.string.no_zk_auth_tips)
            }
            5 -> {
                view!!.findViewById<TextView>(R.id.mTvNoAuthTips).text = getString(R.string.no_tiktok_auth_tips)
            }
            6 -> {
                view!!.findViewById<TextView>(R.id.mTvNoAuthTips).text = getString(R.string.no_tiktok_team_auth_tips)
            }
        }

        // view!! requires initWidget to run after the fragment's view has been created, otherwise
        // it throws.
        view!!.findViewById<TextView>(R.id.mTvBuy).setOnClickListener {
            show()
        }
    }

    private fun show(){
        mCallPhoneDialog = CallPhoneDialog(requireActivity(), R.layout.dialog_account_preview)
        mCallPhoneDialog?.show()
    }

    override fun onDestroyView() {
        // Dismissed together with the view so the dialog does not stay on screen after the
        // fragment's view is destroyed.
        mCallPhoneDialog?.dismiss()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_no_auth
    }
}

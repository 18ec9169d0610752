/*
 * Shows a bottom dialog that compares two access tiers row by row. It builds on BaseBottomDialog
 * with view binding. initView sizes the container, wires the back, info and contact actions, and
 * fills a RecyclerView with a fixed list of AuthCompareBean rows. initWindow adds a show listener
 * that makes the mCl view visible once the dialog appears.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogAuthCompareBinding
import com.talravel.aidata.mvp.aidata.about.view.AboutZhiYiDialogFragment
import com.talravel.aidata.mvp.aidata.home.model.AuthCompareBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.AuthCompareAdapter
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.utils.AppUtils

class AuthCompareDialog(private val mActivity: Activity) :
    BaseBottomDialog<DialogAuthCompareBinding>(
        mActivity,
        R.layout.dialog_auth_compare,
        DialogAuthCompareBinding::inflate
    ) {

    override fun initView(rootView: View) {
        mBinding.mTvBack.setOnClickListener {
            dismiss()
        }

        // Makes the container 68dp shorter than the screen. For example, 2340 px at 3x density
        // gives 2340 - 204 = 2136 px. The height is set on the existing layout params, so it
        // applies at the next layout pass.
        mBinding.mCl.layoutParams.height = AppUtils.getScreenHeight() - AppUtils.dp2px(68f)

        mBinding.mTvInfo.setOnClickListener {
            // The about dialog goes to the activity's fragment manager, not to this dialog, so
            // dismissing this one afterwards leaves it showing.
            showAboutDialog()
            dismiss()
        }
        mBinding.mTvContractUs.setOnClickListener {
            // Unlike the other actions, this one does not dismiss, so the dialog is still open
            // when the user returns.
            mActivity.startActivity(Intent(mActivity, ContractUsActivity::class.java))
        }


        // Each bean takes a feature name followed by one value per tier. The last four rows pass
        // empty strings for both tiers, so how they look depends on AuthCompareAdapter.
        val list = ArrayList<AuthCompareBean>()
        list.add(AuthCompareBean("可查看数据源范围", "最多 3个", "16个"))
        list.add(AuthCompareBean("商品详情信息展示", "基本数据", "更全"))
        list.add(AuthCompareBean("店铺详情信息展示", "基本数据", "更全"))
        list.add(AuthCompareBean("看趋势/行业洞察", "基本数据", "更全"))
        list.add(AuthCompareBean("排行榜数据查看范围", "前 20条", "全部"))
        list.add(AuthCompareBean("趋势报告查看范围", "6份", "全部"))
        list.add(AuthCompareBean("官方灵感集", "6份", "全部"))
        list.add(AuthCompareBean("图搜展示图源数", "8个", "11+"))
        list.add(AuthCompareBean("数据导出", "", ""))
        list.add(AuthCompareBean("采集工具", "", ""))
        list.add(AuthCompareBean("品类专区", "", ""))
        list.add(AuthCompareBean("智能试衣", "", ""))

        val adapter= AuthCompareAdapter()

        mBinding.mRvAuthList.adapter = adapter
        mBinding.mRvAuthList.layoutManager = LinearLayoutManager(context)

        // Data is set after the adapter is attached, so this call both replaces the data and
        // refreshes the list.
        adapter.setNewData(list)
    }

    private fun showAboutDialog() {
        val fragment = AboutZhiYiDialogFragment()
        // mActivity must be a BaseActivity here, or the cast throws ClassCastException.
        val manager = (mActivity as BaseActivity).supportFragmentManager
        fragment.show(manager, "AboutZhiYiDialogFragment")
    }

    override fun initWindow() {
        super.initWindow()
        window?.let {
            // The listener is registered only when the window exists. The safe call skips the
            // change if no mCl view is found.
            setOnShowListener {
                findViewById<LinearLayout>(R.id.mCl)?.visibility = View.VISIBLE
            }
        }
    }
}

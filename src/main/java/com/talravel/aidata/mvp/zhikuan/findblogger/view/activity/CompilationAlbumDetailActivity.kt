/*
 * Shows a compilation album detail screen whose title, content fragment and source id come from
 * the intent extras that launch sets. initWidget wires the back button, the title and the menu
 * icon, then hosts a single fragment, chosen by the "type" extra, in mFlBaseRoot. The menu icon
 * opens a full-screen popup with a one-entry list that returns to the first activity. The popup is
 * built on first use and kept in mSettingWindow for later taps.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityCompilationAlbumDetailBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.home.support.LocalDeepLinkMapper
import com.talravel.aidata.mvp.aidata.lib.view.fragment.zk.site.ZkSitePackFilterFragment
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.BloggerLibListFragment
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.BrandPackFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.FragmentHelper

class CompilationAlbumDetailActivity : BaseActivity() {

    private val mBinding: ActivityCompilationAlbumDetailBinding by viewBinding(ActivityCompilationAlbumDetailBinding::inflate)
    /**
     * Stays null until the menu icon is first tapped, then holds the same popup for every later
     * show.
     */
    private var mSettingWindow: PopupWindow? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_compilation_album_detail
    }

    override fun initStatusBar() {
        // -1 is the opaque-white color int.
        StatusBarUtil.setColor(this, -1, 0)
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        // A missing title extra leaves the title empty.
        mBinding.mTvTitle.text = intent.getStringExtra("title") ?:""
        mBinding.mIconMenu.setOnClickListener {
            showMenuPopWindow()
        }
        initFragment()
    }

    private fun initFragment() {
        // The fragment is identified by the tag "CompilationAlbum" and is supplied by
        // getSubFragment through the lambda.
        FragmentHelper.addOrShowFragment(supportFragmentManager, R.id.mFlBaseRoot, "CompilationAlbum", { getSubFragment() }) { }
    }

    /**
     * An explicit DEEP_LINK_PARAMS extra wins; otherwise a link is generated from id. launch never
     * sets that extra, so its intents always use the generated link.
     */
    private fun getSubFragment(): BaseFragment {
        val type = intent.getStringExtra("type") ?: ""
        val id = intent.getStringExtra("id") ?: ""
        var deepLinkParams = intent.getStringExtra(ApiConstants.DEEP_LINK_PARAMS)
        // Any type other than "1", "2" or "3", including a missing one, falls to the else branch.
        return when (type) {
            "1" -> {
                val params = if (deepLinkParams != null) {
                    deepLinkParams
                } else {
                    LocalDeepLinkMapper.generateBloggerPackDeepLink(id, "1") ?: ""
                }
                BloggerLibListFragment.newInstance(5, 37, 4, false, deepLinkParams = params)
            }
            "2" -> {
                // Brand packs take the raw id as an argument instead of a deep link.
                BrandPackFragment().apply {
                    arguments = Bundle().apply {
                        putString("id", id)
                    }
                }
            }
            "3" -> {
                // For example, type "3", id "42" and no deep-link extra pass
                // generateBloggerPackDeepLink("42", "1"), or "" if that returns null.
                FragmentHelper.newInstance(
                    ZkSitePackFilterFragment::class.java,
                    mapOf(
                        ApiConstants.DEEP_LINK_PARAMS to (deepLinkParams ?: LocalDeepLinkMapper.generateBloggerPackDeepLink(id, "1") ?: "")
                    )
                )
            }
            else -> {
                // Unlike types "1" and "3", the generated link here uses "0" as its second
                // argument.
                BloggerLibListFragment.newInstance(1, 11, 4, false, deepLinkParams = deepLinkParams ?: LocalDeepLinkMapper.generateBloggerPackDeepLink(id, "0") ?: "")
            }
        }
    }

    private fun showMenuPopWindow() {
        if (mSettingWindow == null) {
            val popView = layoutInflater.inflate(R.layout.system_menu_list, null)
            val binding = SystemMenuListBinding.bind(popView)
            initMenuSystemAdapter(binding)
            // -1 is MATCH_PARENT for both sizes, so the popup covers the screen, and tapping its
            // background mCl dismisses it.
            mSettingWindow = PopupWindow(popView, -1, -1)
            mSettingWindow?.setOnDismissListener {

            }
            binding.mCl.setOnClickListener {
                mSettingWindow!!.dismiss()
            }
            mSettingWindow?.isOutsideTouchable = true
            // Being focusable lets the popup take key and touch focus while it is shown.
            mSettingWindow?.isFocusable = true
            // The top margin of svUp is the icon's top margin plus the icon height plus the status
            // bar height, e.g. 10 + 44 + 24 = 78 px. It is computed once, when the popup is first
            // built.
            val layoutParams = mBinding.mIconMenu.layoutParams as ConstraintLayout.LayoutParams
            (binding.svUp.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                layoutParams.topMargin + mBinding.mIconMenu.height + StatusBarUtil.getStatusBarHeight(
                    this@CompilationAlbumDetailActivity
                )
        }
        mSettingWindow?.showAtLocation(mBinding.mIconMenu, Gravity.TOP, 0, 0)
    }

    private fun initMenuSystemAdapter(binding: SystemMenuListBinding) {
        val adapter = SystemMenuAdapter()
        binding.mRvList.layoutManager = LinearLayoutManager(this)
        binding.mRvList.adapter = adapter
        val list = mutableListOf<String>()
        list.add("返回首页")
        val layoutParams = binding.mLlContent.layoutParams as ConstraintLayout.LayoutParams
        // Fixes the content height at 65dp, converted to pixels.
        layoutParams.height = AppUtils.dp2px(65f)
        adapter.setOnItemClickListener { adapter, view, position ->
            if (list[position] == "返回首页") App.getInstance().backToFirstActivity()
            mSettingWindow?.dismiss()
        }
        adapter.setNewData(list)
    }

    companion object {

        fun launch(context: Context, type: String, id: String, title: String) = context.startActivity(Intent(context, CompilationAlbumDetailActivity::class.java).apply {
            putExtra("type", type)
            putExtra("id", id)
            putExtra("title", title)
        })
    }
}

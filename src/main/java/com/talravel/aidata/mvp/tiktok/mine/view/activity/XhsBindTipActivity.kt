/*
 * Shows a scrolling tip page for binding, with a back control that closes the page and a menu
 * icon. The title text stays hidden while the scroll view sits at the top and appears once the
 * content is scrolled down. The menu icon opens a popup, created once and then reused, whose only
 * entry returns to the first activity.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.activity

import android.graphics.Color
import android.view.View

import androidx.core.widget.NestedScrollView

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityXhsBindTipBinding
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager

class XhsBindTipActivity : BaseActivity() {
    private val mBinding: ActivityXhsBindTipBinding by viewBinding(ActivityXhsBindTipBinding::inflate)

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mIconMenu.setOnClickListener {
            showMenuPopWindow()
        }

        mBinding.mTvBack.setOnClickListener { finish() }
        // scrollY is the vertical offset. Any value above 0, such as 1 pixel, reveals the title,
        // and scrolling back to 0 hides it again.
        mBinding.mSv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0)
                mBinding.mTvTitle.visibility = View.VISIBLE
            else
                mBinding.mTvTitle.visibility = View.GONE
        })
    }

    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null
    private fun showMenuPopWindow() {
        // The popup manager is created on the first tap and anchored to the menu icon each time it
        // is shown.
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                override fun onBindData(data: MutableList<String>) {
                    data.add(getString(R.string.back_to_home))
                }

                override fun onItemClickListener(item: String) {
                    // Matched by display text, so this must be the same string that onBindData
                    // adds.
                    if (item == getString(R.string.back_to_home))
                        App.getInstance().backToFirstActivity()
                }

            })
        }

        mSimpleMenuPopupManager?.showPopupWindow(mBinding.mIconMenu)
    }

    override fun getLayoutId(): Int = R.layout.activity_xhs_bind_tip
}

/*
 * Shows a collapsing tips screen with two tabs that exclude each other, each revealing a different
 * detail image, plus a back button and an overflow menu. initWidget wires all listeners. The app
 * bar offset listener shows the title once the header is nearly collapsed, and each tab's checked
 * listener unchecks the other tab and swaps text colour, the bottom drawable and which image is
 * visible. The "position" extra picks the starting tab. initStatusBar lets the window draw under
 * the status bar and moves the title and content down by its height.
 */
package com.talravel.aidata.mvp.tiktok.record.view.activity

import android.view.View
import android.view.ViewGroup

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import kotlinx.android.synthetic.main.activity_record_host_tips.*
import kotlin.math.abs

class RecordHostTipsActivity : BaseActivity() {
    /**
     * Built on the first menu tap and kept, so later taps reuse the same popup instead of creating
     * another.
     */
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null

    override fun initWidget() {
        super.initWidget()
        mTvBack.setOnClickListener { finish() }
        // Only 1 is acted on below; any other value, including the default 0 when the extra is
        // missing, leaves the tabs as the layout sets them.
        val checkedPosition = intent.getIntExtra("position", 0)
        mAbl.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= mAbl.totalScrollRange - 2) {//折叠后显示标题
                mTvTitle.visibility = View.VISIBLE
            } else {
                mTvTitle.visibility = View.GONE
            }
        }
        mRbMine.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            // Clearing the other tab fires its listener with isChecked false, which returns at
            // once.
            mRbHost.isChecked = false
            mRbMine.setTextColor(resources.getColor(R.color.black_21))
            mRbHost.setTextColor(resources.getColor(R.color.gray_85))
            mRbMine.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                resources.getDrawable(R.drawable.icon_rg_selected)
            )
            mRbHost.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // The mine tab shows mIvDetail and hides mIvMainDetail; the host tab below does the
            // reverse.
            mIvMainDetail.visibility = View.GONE
            mIvDetail.visibility = View.VISIBLE
        }
        mRbHost.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            mRbMine.isChecked = false
            mRbHost.setTextColor(resources.getColor(R.color.black_21))
            mRbMine.setTextColor(resources.getColor(R.color.gray_85))
            mRbMine.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mRbHost.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                resources.getDrawable(R.drawable.icon_rg_selected)
            )
            mIvMainDetail.visibility = View.VISIBLE
            mIvDetail.visibility = View.GONE
        }
        // Runs after both listeners are attached, so the host listener fires and applies the host
        // styling and image.
        if (checkedPosition == 1) {
            mRbHost.isChecked = true
        }
        mIvMenu.setOnClickListener { showMenuPopWindow() }
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        val statusBarHeight: Int = StatusBarUtil.getStatusBarHeight(this)
        val maskerPar = mCl.layoutParams
        val maskerParam =
            if (maskerPar is ViewGroup.MarginLayoutParams) maskerPar else null
        // The content's top margin grows by the title bar height plus the status bar height, e.g.
        // 0 + 48 + 24 = 72 px, so it starts below the overlaid title; the same value then becomes
        // its minimum height.
        maskerParam?.topMargin =
            maskerParam?.topMargin!! + mClTitle.layoutParams.height + statusBarHeight
        maskerParam?.let { mCl.minimumHeight = it.topMargin }
        val titlePar = mClTitle.layoutParams
        val titleParam =
            if (titlePar is ViewGroup.MarginLayoutParams) titlePar else null
        // The title bar moves down by the status bar height so it sits below the transparent
        // status bar.
        titleParam?.topMargin = titleParam?.topMargin!! + statusBarHeight
        // The title background grows by the same amount, filling the strip behind the status bar.
        mViewTitleBg.layoutParams.height += statusBarHeight
    }

    /**
     * 显示菜单
     */
    private fun showMenuPopWindow() {
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager =
                SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                    override fun onBindData(data: MutableList<String>) {
                        // The popup offers a single item, the back-to-home text.
                        data.add(this@RecordHostTipsActivity.getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(item: String) {
                        // Items are matched by their displayed text, so this must compare against
                        // the same string resource added in onBindData.
                        if (item == this@RecordHostTipsActivity.getString(R.string.back_to_home)) {
                            App.getInstance().backToFirstActivity()
                        }
                    }
                })
        }
        mSimpleMenuPopupManager?.showPopupWindow(mIvMenu)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_record_host_tips
    }
}

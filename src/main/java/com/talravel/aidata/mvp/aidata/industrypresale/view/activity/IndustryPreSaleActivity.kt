/*
 * An activity screen that creates one detail fragment for each title in a string-array resource
 * and pages through them in a ViewPager tied to a tab strip. The selected tab's title is enlarged.
 * The title bar is moved below a transparent status bar. A menu icon opens a full-screen popup.
 * The popup is built once and then reused, and its single entry returns to the app's first
 * activity.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.view.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.IndustryPreSaleDetailFragment
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.activity_industry_presale.*

class IndustryPreSaleActivity : BaseActivity() {

    companion object

    // Stays null until the first showPopWindow call builds it, so the popup's view and adapter are
    // inflated only once.
    private var mSettingWindow: PopupWindow? = null
    // Holds one fragment per title, added in the same order as the titles, so that page position
    // and tab position match.
    private val mFragment = ArrayList<Fragment>()
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        val mClTitleParams = mClTitle.layoutParams as ConstraintLayout.LayoutParams
        // Because the window is transparent under the status bar, this margin of exactly the
        // status-bar height keeps the title row from being drawn beneath it.
        mClTitleParams.topMargin = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun initWidget() {
        super.initWidget()
        mTvBack.setOnClickListener { finish() }
        val mTitle = resources.getStringArray(R.array.array_industry_presale_title)
        for (value in mTitle) {
            val fragment = IndustryPreSaleDetailFragment()
            val bundle = Bundle()
            // Only the tab with this exact title gets the categoryId extra, and only when that
            // extra is non-null and non-empty. Every tab gets its title.
            if (value == "新品预热") {
                val categoryId = intent.getStringExtra("categoryId")
                if (!categoryId.isNullOrEmpty()) {
                    bundle.putString("categoryId", categoryId)
                }
            }
            bundle.putString("title", value)
            fragment.arguments = bundle
            mFragment.add(fragment)
        }
        val mAdapter = FragmentAdapter(supportFragmentManager, mTitle, mFragment, false)
        mVp.adapter = mAdapter
        mStl.setViewPager(mVp, mTitle)
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        mVp.offscreenPageLimit = 3
        // Tab taps and page swipes (below) apply the same styling. For example, selecting position
        // 2 of four tabs sets tab 2 to 20sp and tabs 0, 1 and 3 to 16sp.
        mStl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                for (i in mTitle.indices) {
                    mStl.getTitleView(i).textSize = if (i == position) 20f else 16f
                }
                mStl.invalidate()
            }

            override fun onTabReselect(position: Int) {
            }

        })
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(position: Int) {
                for (i in mTitle.indices) {
                    mStl.getTitleView(i).textSize = if (i == position) 20f else 16f
                }
                mStl.invalidate()
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }


        })
        // Switching to tab 1 and back to 0 changes the selected page twice. This fires the
        // listeners above so tab 0 gets the enlarged size at startup. It assumes there are at
        // least two titles.
        mStl.setCurrentTab(1)
        mStl.setCurrentTab(0)
        mIconMenu.setOnClickListener {
            showPopWindow()
        }
    }
    private fun showPopWindow() {
        if (mSettingWindow == null) {
            val contentView =
                layoutInflater.inflate(R.layout.system_menu_list, null)
            initSettingSystemAdapter(contentView)
            mSettingWindow =
                PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    setOnDismissListener { }
                }
            // Tapping the popup's root layout closes the menu.
            contentView.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener {
                mSettingWindow!!.dismiss()
            }
            //设置可以点击外面和点击返回键都消失
            mSettingWindow?.isOutsideTouchable = true
            mSettingWindow?.isFocusable = true
            val layoutParams = mIconMenu.layoutParams
            val svUp = contentView.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            // The list is pushed below the icon. For example, a 44px icon height, a 24px status
            // bar and 15dp at 3x density (45px) give a 113px top margin.
            val statusHeight = layoutParams.height + StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(15f)
            svUp.topMargin = statusHeight
        }
        mSettingWindow?.showAtLocation(mIconMenu, Gravity.TOP, 0, 0)
    }

    private fun initSettingSystemAdapter(view: View) {
        val mSystemMenuAdapter = SystemMenuAdapter()
        view.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(this)
        view.findViewById<RecyclerView>(R.id.mRvList).adapter = mSystemMenuAdapter
        // The click handler matches on this label text, so the entry here and the branch below
        // must use the same string.
        val menuList = arrayListOf("返回首页")
        val mLlContentParam = view.findViewById<LinearLayout>(R.id.mLlContent).layoutParams as ConstraintLayout.LayoutParams
        // The content height is fixed at 65dp, which fits the one menu entry.
        mLlContentParam.height = AppUtils.dp2px(65f)
        mSystemMenuAdapter.setOnItemClickListener { _, _, position ->
            when (menuList[position]) {
                "返回首页" -> {
                    App.getInstance().backToFirstActivity()
                }
            }
            // The popup closes after any item click.
            mSettingWindow?.dismiss()
        }
        mSystemMenuAdapter.setNewData(menuList)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_industry_presale
    }
}

/*
 * Builds the home screen as a ViewPager with two pages, HomeMainSubFragment and HomeTrendFragment,
 * titled from R.array.array_home_main and bound to the tab strip mStl. Moving to the second page
 * calls load() on the trend fragment, and the search button opens TypeSearchActivity.
 * setSearchVisity lets other code show or hide that button.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.search.view.activity.TypeSearchActivity
import com.talravel.aidata.mvp.aidata.trend.view.fragment.HomeTrendFragment
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.fragment_home_main.*

/**
 * 首页界面
 */

class HomeMainFragment : BaseFragment() {
	// Pages in adapter order; index 1 must stay the HomeTrendFragment, because the page listener
	// casts it.
	private var mFragment = ArrayList<Fragment>()


	/**
	 * @return 该 fragment 的布局 id
	 */
	override fun getLayoutId(): Int {
		return R.layout.fragment_home_main
	}

	/**
	 * 初始化控件
	 */
	override fun initWidget() {
		// After the base setup, the mViewStatus spacer is given the status bar's height.
		super.initWidget()

		(mViewStatus.layoutParams as ConstraintLayout.LayoutParams).height =
			StatusBarUtil.getStatusBarHeight(context!!)

		val titles = resources.getStringArray(R.array.array_home_main)

		val fragmentOne = HomeMainSubFragment()
		mFragment.add(fragmentOne)
		val fragmentThree = HomeTrendFragment()
		mFragment.add(fragmentThree)
		val fragmentAdapter = FragmentAdapter(childFragmentManager, titles, mFragment, false)
		mVp.adapter = fragmentAdapter
		mStl.setSelectTextsize(20f)
		mStl.setTextsize(20f)
		mStl.setViewPager(mVp, titles)
		mStl.onPageSelected(0)
		// A limit of 2 keeps both pages alive, so switching tabs does not recreate either
		// fragment.
		mVp.offscreenPageLimit = 2

		// 点击搜索跳转页面
		mTvSearch.setOnClickListener {
			// If the fragment has no activity, this throws instead of starting the search screen.
			startActivity(Intent(activity ?: throw NullPointerException(), TypeSearchActivity::class.java))
		}

		mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) {

			}

			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

			}

			override fun onPageSelected(position: Int) {

				// Reacts only when the pager lands on a tab other than the one mStl shows; landing
				// on index 1 runs the trend fragment's load() before the tab styles refresh.
				if (position != mStl.currentTab) {
					if (position == 1) {
						(mFragment[1] as HomeTrendFragment).run {
							load()
						}
					}
					mStl.updateTabStyles()
				}
			}

		})
	}

	/**
	 * 搜索去详情搜索栏控制
	 */
	fun setSearchVisity(isShow: Boolean) {
		// Visibility is written only when it would change; hiding uses GONE, so the button gives
		// up its layout space.
		if (isShow) {
			if (mTvSearch.visibility != View.VISIBLE) {
				mTvSearch.visibility = View.VISIBLE
			}
		} else {
			if (mTvSearch.visibility == View.VISIBLE) {
				mTvSearch.visibility = View.GONE
			}
		}
	}
}

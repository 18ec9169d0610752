/*
 * Sets up a screen that pages between three child fragments under a tab bar. It first sizes a
 * spacer view to the status bar height. It then builds the pages, giving the first one a copy of
 * this fragment's arguments, and binds them through an adapter to a pager where swiping is turned
 * off. The tab layout takes its titles from the same string array and is set to start on the first
 * page.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.ControlScrollViewPager
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperFindPageContract
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperFindPagePresenter
import com.talravel.aidata.widget.ChooseAnimationSlidingTabLayout

class ChooseHelperFindPageFragment : BaseInjectFragment<ChooseHelperFindPagePresenter>(), ChooseHelperFindPageContract.View{

    /**
     * Pages in tab order; index i is shown under the i-th title of array_find_customer.
     */
    private var mFragment = ArrayList<Fragment>()

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()

        //状态栏高度
        val statusView = getView()?.findViewById<View>(R.id.view_status)
        // The layout must contain view_status or the !! throws; setting its height to the status
        // bar height pushes the content below the status bar.
        val params = statusView!!.getLayoutParams() as ConstraintLayout.LayoutParams
        params.height = StatusBarUtil.getStatusBarHeight(requireContext())

        val array = resources.getStringArray(R.array.array_find_customer)
        // Swiping is disabled, so the page changes only when driven from code or the tab layout.
        getView()?.findViewById<ControlScrollViewPager>(R.id.mVp)!!.isScrollEnabled(false)

        val chooseHelperFindFragment=ChooseHelperFindFragment()
        val bundle=Bundle()
        // Copies this fragment's own arguments into a new Bundle, so the first page gets the same
        // extras without sharing the Bundle object.
        arguments?.let { bundle.putAll(it) }
        chooseHelperFindFragment.setArguments(bundle)
        mFragment.add(chooseHelperFindFragment)
        mFragment.add(ChooseHelperFindCategoryFragment())
        mFragment.add(ChooseHelperFindCategoryFragment())
        // Uses childFragmentManager so the pages live in this fragment's own fragment manager.
        val mAdapter= FragmentAdapter(childFragmentManager, array, mFragment,false)
        getView()?.findViewById<ControlScrollViewPager>(R.id.mVp)!!.adapter = mAdapter


        getView()?.findViewById<ChooseAnimationSlidingTabLayout>(R.id.mStl)!!.setSelectTextsize(24f)
        getView()?.findViewById<ChooseAnimationSlidingTabLayout>(R.id.mStl)!!.setChangeTabEnable(false)
        getView()?.findViewById<ChooseAnimationSlidingTabLayout>(R.id.mStl)!!.setTextsize(16f)
        // The titles come from the same array as the adapter's, so the tab count follows that
        // array.
        getView()?.findViewById<ChooseAnimationSlidingTabLayout>(R.id.mStl)!!.setViewPager(getView()?.findViewById<ViewPager>(R.id.mVp), array)
        // Marks the first tab as selected at start, matching the pager's first page.
        getView()?.findViewById<ChooseAnimationSlidingTabLayout>(R.id.mStl)!!.onPageSelected(0)


    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_helper_find_page
    }



}

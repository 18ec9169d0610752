/*
 * Hosts four pages (榜单, 上新, 品类, 智选) in a ViewPager under a tab strip and changes the header
 * actions to match the current page. initWidget registers with EventBus, moves the header below
 * the status bar, builds the pager, then the tabs, and wires the header buttons. Page changes
 * restyle the tab titles and recompute which header buttons show. EventBus events toggle the intro
 * and search entries. A "title" argument, or a later changeCurrentTab call, opens a page and
 * passes it platform and ranking parameters.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentHomeSelectionBinding
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateHelper
import com.talravel.aidata.mvp.aidata.choose_template.view.activity.CreateChooseTemplateActivity
import com.talravel.aidata.mvp.aidata.choose_template.view.dialog.ShowChooseItemDetailDialog
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.IScrollToTop
import com.talravel.aidata.mvp.aidata.selection.model.SupportFunctionChangedEvent
import com.talravel.aidata.mvp.aidata.selection.model.SupportIntroFunctionEvent
import com.talravel.aidata.mvp.aidata.selection.view.fragment.category.CategoryRootFragment
import com.talravel.aidata.mvp.aidata.selection.view.fragment.choosetemplate.ChooseTemplateFragment
import com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product.NewProductRootFragment
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.LeaderBoardRootFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.changeVisibleState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeSelectionFragment : BaseFragment(), IScrollToTop, INestScrollLayoutScrollStateChanged {


    companion object {
        /**
         * 榜单
         */
        const val TAB_TYPE_RANK = "tab_type_rank"

        /**
         * 上新
         */
        const val TAB_TYPE_NEW = "tab_type_new"

        /**
         * 品类分析
         */
        const val TAB_TYPE_CATEGORY = "tab_type_category"

        /**
         * 智选
         */
        const val TAB_TYPE_SELECTION = "tab_type_opt"

        /**
         * Preference key read through the SpUtils delegate in initWidget, with 8 as the default
         * when nothing is stored.
         */
        private const val SP_CATEGORY_TYPE = "selection_category_type"
    }

    /**
     * Titles in page order, so each index matches mFragmentList; pages are found by title in
     * onPageSelected, initTabLayout, the intro event and changeCurrentTab.
     */
    private lateinit var mTitleList: Array<String>

    /**
     * Filled once by initViewPager. The last entry must stay a ChooseTemplateFragment, because the
     * info, add and 智选 handlers cast mFragmentList[size - 1] to it.
     */
    private val mFragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * 品类分析
     */
    private lateinit var mCategoryRootFragment: CategoryRootFragment

    /**
     * 榜单
     */
    private lateinit var mLeaderBoardRootFragment: LeaderBoardRootFragment
    override fun getLayoutId(): Int = R.layout.fragment_home_selection

    /**
     * Assigned in createViewByViewBinding; every other method reads it, so it must be set before
     * initWidget runs.
     */
    lateinit var mBinding: FragmentHomeSelectionBinding

    override fun createViewByViewBinding() {
        val binding: FragmentHomeSelectionBinding by viewBinding {
            FragmentHomeSelectionBinding.bind(it)
        }
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)

        (mBinding.mCL.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Sets the top margin to the status bar height so mCL sits below the status bar; if
            // the params are not MarginLayoutParams, the safe cast gives null and nothing changes.
            it.topMargin = StatusBarUtil.getStatusBarHeight(supportActivity)
        }
        // Must come before initTabLayout, which reads mTitleList and needs the pager adapter
        // already set.
        initViewPager()
        initTabLayout()
        mBinding.llIntro.setOnClickListener {
            showLeaderBoardIntro()
        }
        mBinding.mIconSearch.setOnClickListener {
            navigateToSearch()
        }
        mBinding.mIconRecommendInfo.setOnClickListener {
            val dialog =
                ShowChooseItemDetailDialog(requireActivity())
            (mFragmentList[mFragmentList.size - 1] as ChooseTemplateFragment).getCurrentTemplate()?.let { template ->
                dialog.setData(template)
                    .setCallback { templateId ->
                        context?.let {
                            CreateChooseTemplateActivity.editTemplate(it, templateId, "")
                        }
                    }.show()
            }
        }
        mBinding.mIconChooseTemplateAdd.setOnClickListener {
            // Passes the current template count; when creation is refused, a toast shows the
            // maximum and no activity starts.
            if (!ChooseTemplateHelper.canCreateTemplate((mFragmentList[mFragmentList.size - 1] as ChooseTemplateFragment).getTemplateSize())) {
                ToastUtils.showToast("最多支持创建${ChooseTemplateHelper.mMaxChooseTemplateCount}个模板,建议点击下方\"管理模板\"")
                return@setOnClickListener
            }
            activity?.let {
                CreateChooseTemplateActivity.createTemplate(it)
            }
        }
        mBinding.llCategory.setOnClickListener {
            mCategoryRootFragment.showCategorySelector(object :
                CategoryRootFragment.OnCategorySelectedCallback {
                override fun onSelect(tag: String) {
                    // Only the tag "tag_tao_bao" gives 淘系; any other tag gives 抖音.
                    mBinding.mTvCategoryTitle.text = if (tag == "tag_tao_bao") "淘系" else "抖音"
                }
            })
        }
        // On start the label comes from the stored platform id: 淘系 only when it equals
        // PLATFORM_ID_TAOBAO, otherwise 抖音.
        val platformId: Int by SpUtils(SP_CATEGORY_TYPE, 8)
        mBinding.mTvCategoryTitle.text =
            if (platformId == ApiConstants.PLATFORM_ID_TAOBAO) "淘系" else "抖音"
    }

    private fun navigateToSearch() {
        // getOrNull guards the index; only the leaderboard page reacts to search, and taps on
        // other pages do nothing.
        val fragment = mFragmentList.getOrNull(mBinding.mVp.currentItem) ?: return
        when (fragment) {
            is LeaderBoardRootFragment -> {
                fragment.navigateToSearch()
            }
        }
    }

    /**
     * Shows the info icon only when size is positive and the last page (智选) is current; for
     * example, size 3 on index 3 gives VISIBLE, and size 3 on index 0 gives GONE.
     */
    fun setCurrentInfoStatus(size: Int) {
        if (size <= 0 || mBinding.mVp.currentItem != mFragmentList.size - 1) {
            mBinding.mIconRecommendInfo.visibility = View.GONE
        } else {
            mBinding.mIconRecommendInfo.visibility = View.VISIBLE
        }
    }

    /**
     * 显示榜单介绍
     */
    private fun showLeaderBoardIntro() {
        mLeaderBoardRootFragment.showLeaderBoardIntro()
    }

    private fun initViewPager() {
        val titleList = ArrayList<String>()

        val title1 = "榜单"
        titleList.add(title1)
        mLeaderBoardRootFragment = LeaderBoardRootFragment()
        // Arguments go to the leaderboard only when the requested title is 榜单. If arguments exist
        // but lack "platformId", Bundle.getInt returns 0, so 999 applies only when arguments is
        // null.
        if (arguments?.getString("title") == "榜单") {
            val bundle = Bundle()
            bundle.putInt("platformId", arguments?.getInt("platformId") ?: 999)
            bundle.putString("topType", arguments?.getString("topType") ?: "商品")
            bundle.putString("subPage", arguments?.getString("subPage") ?: "")
            bundle.putString(ApiConstants.REQUEST_PARAMS, arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: "")
            mLeaderBoardRootFragment.arguments = bundle
        }
        mFragmentList.add(mLeaderBoardRootFragment)

        val title2 = "上新"
        titleList.add(title2)
        val newProductFragment = NewProductRootFragment()
        // The same forwarding for 上新, which carries only platformId.
        if (arguments?.getString("title") == "上新") {
            val bundle = Bundle()
            bundle.putInt("platformId", arguments?.getInt("platformId") ?: 999)
            newProductFragment.arguments = bundle
        }
        mFragmentList.add(newProductFragment)

        val title3 = "品类"
        titleList.add(title3)
        mCategoryRootFragment = CategoryRootFragment()
        mFragmentList.add(mCategoryRootFragment)

        val title4 = "智选"
        titleList.add(title4)
        mFragmentList.add(ChooseTemplateFragment())

        mTitleList = titleList.toTypedArray()
        val pagerAdapter = RemoveableFragmentAdapter(childFragmentManager, mTitleList, mFragmentList, false)
        // A limit equal to the page count keeps every page's fragment alive while the user
        // switches tabs.
        mBinding.mVp.offscreenPageLimit = mTitleList.size
        mBinding.mVp.adapter = pagerAdapter
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Each selection restyles the tabs, recomputes the header buttons and, for the 上新
            // page, calls sendViewHistory again every time it becomes current.
            override fun onPageSelected(position: Int) {
                changeTabLayoutSelectState(position)
                changeFunctionEnableState(mTitleList[position])
                if (mFragmentList[position] is NewProductRootFragment) {
                    (mFragmentList[position] as NewProductRootFragment).sendViewHistory()
                }

            }
        })

        // An unknown title gives index -1 and leaves the pager on page 0. A valid index set here
        // fires onPageSelected, because the listener is already added; index 0 fires nothing,
        // since it is already current.
        if (!arguments?.getString("title").isNullOrEmpty()) {
            val currentIndex =
                mTitleList.indexOf(arguments?.getString("title") ?: title1)
            if (currentIndex < 0) {
                return
            }
            mBinding.mVp.currentItem = currentIndex
        }

    }

    /**
     * 改变tab 所支持的功能列表
     */
    private fun changeFunctionEnableState(title: String) {
        // All four optional actions are hidden first, then the matching page turns its own on. 上新
        // matches no case, so it shows none of them.
        mBinding.llIntro.visibility = View.GONE
        mBinding.llCategory.visibility = View.GONE
        mBinding.mIconChooseTemplateAdd.visibility = View.GONE
        mBinding.mIconRecommendInfo.visibility = View.GONE
        when (title) {
            "榜单" -> {
                mBinding.llIntro.visibility = View.VISIBLE
            }
            "智选" -> {
                // The add button needs any one of the four permission checks to pass; the info
                // icon also depends on the template count through setCurrentInfoStatus.
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") || AppUtils.checkHasDlPlatformAuth(
                        "dl_mobile_platform_dy"
                    ) || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") || AppUtils.checkHasVisibleXhsAuth()
                ) {
                    setCurrentInfoStatus((mFragmentList[mFragmentList.size - 1] as ChooseTemplateFragment).getTemplateSize())
                    mBinding.mIconChooseTemplateAdd.visibility = View.VISIBLE
                }
            }
            "品类" -> {
                mBinding.llCategory.visibility = View.VISIBLE
            }
        }
    }

    private fun initTabLayout() {
        mBinding.mTabLayout.setViewPager(mBinding.mVp)
        changeTabLayoutSelectState(mBinding.mVp.currentItem)
        // Sets the initial tab styling and buttons here, because onPageSelected does not fire for
        // a page that is already current, such as page 0 with no "title" argument.
        changeFunctionEnableState(mTitleList[mBinding.mVp.currentItem])
        mBinding.mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            // Only restyles the tabs; the pager change that follows a tab tap runs onPageSelected,
            // which restyles again and updates the buttons.
            override fun onTabSelect(position: Int) {
                changeTabLayoutSelectState(position)
            }
        })
    }

    /**
     * 改变选中状态
     */
    private fun changeTabLayoutSelectState(position: Int) {
        val tabLayout = mBinding.mTabLayout
        // A "title" argument selects its page before setViewPager has built the tabs, and that
        // onPageSelected has no title views to style yet; initTabLayout styles them afterwards.
        if (tabLayout.tabCount == 0) return
        // The selected title gets 20f and fake bold; every other title gets 16f and plain text.
        for (index in mFragmentList.indices) {
            if (position == index) {
                tabLayout.getTitleView(index).textSize = 20f
                tabLayout.getTitleView(index).paint.isFakeBoldText = true
            } else {
                tabLayout.getTitleView(index).textSize = 16f
                tabLayout.getTitleView(index).paint.isFakeBoldText = false
            }
        }
    }

    @Subscribe
    fun onSupportIntroFunctionEvent(event: SupportIntroFunctionEvent) {
        // The intro shows only when the event allows it and 榜单 is current; getOrNull avoids an
        // out-of-range current index.
        if (event.isEnableIntro && mTitleList.getOrNull(mBinding.mVp.currentItem) == "榜单") {
            mBinding.llIntro.visibility = View.VISIBLE
        } else {
            mBinding.llIntro.visibility = View.GONE
        }
    }

    @Subscribe
    fun onSupportFunctionEvent(event: SupportFunctionChangedEvent) {
        // Search icon visibility follows the flag in each event, whichever page is current.
        mBinding.mIconSearch.changeVisibleState(event.isEnableListSearch)
    }

    /**
     * 跳转到指定tab
     * @param title 目标tab的title
     */
    fun changeCurrentTab(title: String, platformId: Int, topType: String, subTitle: String, params: Map<String, Any?>? = null) {
        // An unknown title returns without any change. Otherwise the pager jumps without animation
        // and the target page receives the values; REQUEST_PARAMS is taken from params as a
        // string, or "" when it is missing.
        val currentIndex = mTitleList.indexOf(title)
        if (currentIndex < 0) {
            return
        }
        mBinding.mVp.setCurrentItem(currentIndex, false)
        when (val fragment = mFragmentList[currentIndex]) {
            is LeaderBoardRootFragment -> {
                fragment.selectTitle(
                    platformId,
                    topType,
                    subTitle,
                    params?.get(ApiConstants.REQUEST_PARAMS)?.toString() ?: "")
            }
            is NewProductRootFragment -> {
                fragment.selectTitle(platformId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initWidget, so that events stop arriving once the view
        // is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun collapsed() {
        // Collapses the app bar for the nested-scroll callback.
        mBinding.mAbl.setExpanded(false)
    }

    override fun scrollToTop() {

    }
}

/*
 * Shows a set of ranking tabs, one ZkTopTitleFragment per title from a string array, in a
 * ViewPager linked to a sliding tab layout under a collapsing app bar. The app bar offset decides
 * whether the header shows the fixed overall title or the current tab's title, and whether the
 * tabs are visible. A menu popup offers returning to the first activity or a bottom dialog that
 * explains the current tab's rankings. A second popup picks a category value, kept in mGender,
 * pushed to every child fragment and saved through CategoryUtils; an EventBus category-change
 * event reloads it. initWidget has to run before either popup, since it fills mTitleList and
 * mFragments, which both popups index into.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.top.model.TopInfoModel
import com.talravel.aidata.mvp.aidata.top.view.activity.TopManageActivity
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopInfoBottomDialog
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopContract
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopPresenter
import com.talravel.aidata.utils.AnimationUtil.setRankAnimation
import com.talravel.aidata.utils.AppUtils.dp2px
import com.talravel.aidata.utils.AppUtils.screenHeight
import com.talravel.aidata.utils.CategoryUtils
import kotlinx.android.synthetic.main.activity_taobao_top.*
import kotlinx.android.synthetic.main.pop_window_single_rank_list.view.*
import kotlinx.android.synthetic.main.system_menu_list.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs
import com.talravel.aidata.network.support.ApiConstants

/**
 * 小红书排行榜页
 */
class XhsTopFragment : BaseInjectFragment<ZkTopPresenter>(), ZkTopContract.View {
    /**
     * Child pages, in the same order as mTitleList; setGender is applied to every one of them
     * whenever the category changes.
     */
    private val mFragments = ArrayList<ZkTopTitleFragment>()
    private var mFragmentAdapter: FragmentAdapter? = null
    private var mSettingWindow: PopupWindow? = null
    private var mSingleCategoryWindow: PopupWindow? = null
    /**
     * Assigned only in initSingleCategoryView, the first time showSingleCategoryPopWindow builds
     * its window; initSingleCategoryRv relies on it being set by then.
     */
    private lateinit var mSingleAdapter: TopCategoryAdapter
    /**
     * Current category value, empty until initWidget reads it; each new child copies it into its
     * "gender" argument.
     */
    private var mGender = ""
    private val mTitleList = mutableListOf<String>()

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }


    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_taobao_top
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initWidget, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    private fun initViewPager() {
        // Titles are appended, not replaced, so this is meant to run once per view setup, from
        // initWidget.
        mTitleList.addAll(resources.getStringArray(R.array.array_xhs_top).toList())

        (mViewBg.layoutParams as ConstraintLayout.LayoutParams).height =
            StatusBarUtil.getStatusBarHeight(requireActivity())

        // Null when the fragment has no arguments; the calls at the end fall back to page 0.
        val position = arguments?.getInt("position", 0)

        mTitleList.forEach {
            val fragment = ZkTopTitleFragment().apply {
                arguments = Bundle().apply {
                    putString("type", it)
                    putInt("platformId", ApiConstants.PLATFORM_ID_XHS)
                    // mGender is already loaded by initWidget before this runs, so each child
                    // starts with the saved category.
                    putString("gender", mGender)
                }
            }
            mFragments.add(fragment)
        }

        mFragmentAdapter = FragmentAdapter(childFragmentManager, mTitleList.toTypedArray(), mFragments, false)
        mVp.adapter = mFragmentAdapter
        mSlTl.setViewPager(mVp)
        // The limit equals the tab count, so every page stays alive; with 3 titles, all 3 children
        // are kept.
        mVp.offscreenPageLimit = mTitleList.size
        mSlTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // While the header shows the overall title (app bar not fully collapsed) it is
                // left alone; otherwise the selected tab's title is shown, and getOrNull falls
                // back to the overall title if position is out of range.
                mTvTopTitle.text = if (mTvTopTitle.text == "小红书排行榜") {
                    "小红书排行榜"
                } else {
                    mTitleList.getOrNull(position) ?: "小红书排行榜"
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Same rule as the tab listener, applied when the page is changed by swiping.
                mTvTopTitle.text = if (mTvTopTitle.text == "小红书排行榜") {
                    "小红书排行榜"
                } else {
                    mTitleList.getOrNull(position) ?: "小红书排行榜"
                }
            }
        })

        mVp.setCurrentItem(position ?: 0, false)
        // Tells the tab layout directly which page is selected, so its indicator matches even when
        // setCurrentItem fires no change, as when position is already 0.
        mSlTl.onPageSelected(position ?: 0)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // Read before initViewPager because the child fragments copy mGender into their arguments.
        mGender = CategoryUtils.getCurrentCategoryName("zk")

        initViewPager()

        // Set after initViewPager; the tab and page listeners compare against this exact string.
        mTvTopTitle.text = "小红书排行榜"
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= mAbl.totalScrollRange - dp2px(20F)) {
                mSlTl.visibility = View.INVISIBLE
            } else {
                mSlTl.visibility = View.VISIBLE
            }

            // Only at exact full collapse does the title switch to the current tab and the down
            // arrow hide; the modulo keeps the index inside mTitleList.
            mTvTopTitle.text = if (abs(verticalOffset) == mAbl.totalScrollRange) {
                mIvDown.visibility = View.GONE
                mTitleList[mVp.currentItem % mTitleList.size ]
            } else {
                mIvDown.visibility = View.VISIBLE
                "小红书排行榜"
            }
        })
        mIconMenu.setOnClickListener {
            showPopWindow()
        }

        mTvBack.setOnClickListener {
            activity?.finish()
        }
        mLlTopTitle.setOnClickListener {
            // Acts only while the overall title is shown. The host must be a TopManageActivity,
            // because the cast throws otherwise.
            if (mTvTopTitle.text != "小红书排行榜") return@setOnClickListener
            val views = arrayListOf<View>().apply {
                add(mIvDown)
                add(mTvTopTitle)
                add(mTvBack)
                add(mIconMenu)
                add(mIvBg)
            }
            (activity as TopManageActivity).changeTopType("小红书排行榜", mIvDown, views)
        }
        // The title row starts hidden, so this click handler only fires if something shows the row
        // again.
        mLlTopTitle.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
    }

    private fun showPopWindow() {

        // The menu window is built once and reused; later opens only refresh its item list for the
        // current tab.
        if (mSettingWindow == null) {
            val rootView = layoutInflater.inflate(R.layout.system_menu_list, null)

            initSettingSystemAdapter(rootView)

            mSettingWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mSettingWindow?.setOnDismissListener { }
            rootView.mCl.setOnClickListener { mSettingWindow!!.dismiss() }
            mSettingWindow?.isOutsideTouchable = true
            mSettingWindow?.isFocusable = true

            val layoutParams = mIconMenu.layoutParams

            val layoutParam = rootView.svUp.layoutParams
            layoutParam as ConstraintLayout.LayoutParams
            // Places the menu box below the icon: the icon's layout height plus 44dp.
            layoutParam.topMargin = layoutParams.height + dp2px(44F)

        } else {
            updateSettingSystemAdapter(mSettingWindow!!.contentView)
        }
        mSettingWindow?.showAtLocation(mIconMenu, Gravity.TOP, 0, 0)
    }

    private fun updateSettingSystemAdapter(rootView: View) {
        val adapter1 = rootView.mRvList.adapter
        (adapter1 as? SystemMenuAdapter)?.let {
            // The "热词" tab gets only the return item. The box height is 50dp per item plus 15dp,
            // so 1 item gives 65dp and 2 items give 115dp, matching the first-build height.
            val titleList = when (mTitleList[mVp.currentItem % mTitleList.size]) {
                "热词" -> {
                    arrayListOf("返回首页")
                }
                else -> {
                    arrayListOf("返回首页", "榜单说明")
                }
            }
            (rootView.mLlContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = (dp2px(50F)) * (titleList.size) + dp2px(15F)
            }
            // Position 0 is the return item in both lists, so clicks still map correctly against
            // the two-item list captured in initSettingSystemAdapter.
            it.setNewData(titleList)
        }
    }

    private fun initSettingSystemAdapter(rootView: View) {
        val adapter = SystemMenuAdapter()
        rootView.mRvList.layoutManager = LinearLayoutManager(activity)
        rootView.mRvList.adapter = adapter
        val titleList = arrayListOf("返回首页", "榜单说明")

        (rootView.mLlContent.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = dp2px(115F)
        }

        // Clicks are resolved against the titleList captured here, not the adapter's current data.
        adapter.setOnItemClickListener { _, _, position ->
            when (titleList[position]) {
                "返回首页" -> {
                    App.getInstance().backToFirstActivity()
                }
                "榜单说明" -> {
                    val list = arrayListOf<TopInfoModel>()
                    // Indexes without modulo; any tab other than the three listed gets an empty
                    // explanation list.
                    when (mTitleList[mVp.currentItem]) {
                        "博主" -> {
                            list.add(TopInfoModel("博主涨粉榜", "计算博主增加的粉丝数，取粉丝增量前200的博主"))
                            list.add(TopInfoModel("涨粉飙升榜", "计算博主粉丝增量环比，取环比前200的博主"))
                            list.add(TopInfoModel("博主互动榜", "计算博主互动增量，取互动增量前200的博主"))
                            list.add(TopInfoModel("互动飙升榜", "计算博主互动增量环比，取环比前200的博主"))
                            list.add(TopInfoModel("新人榜", "计算粉丝数少于1万的博主互动增量，取互动增量前200的博主"))
                        }
                        "帖子" -> {
                            list.add(TopInfoModel("热门帖子榜", "计算帖子点赞量，取点赞量前1000的帖子"))
                            list.add(TopInfoModel("帖子飙升榜", "计算帖子点赞增量环比，取点赞增量环比前1000的帖子"))
                            list.add(TopInfoModel("赞粉比榜", "计算帖子的赞粉比，取点赞粉比前1000的帖子"))
                            list.add(TopInfoModel("新帖榜", "发布帖子的累计点赞，取点累计点赞前1000的帖子"))
                        }
                        "品牌" -> {
                            list.add(TopInfoModel("热门品牌榜", "计算品牌关联笔记的互动量，取互动量前100的品牌"))
                            list.add(TopInfoModel("品牌飙升榜", "计算品牌关联笔记的互动量环比，取环比前100的品牌"))
                            list.add(TopInfoModel("服饰品牌榜", "计算服饰品牌及服饰供应商类型账号的互动增量，取互动增量前100的博主"))
                        }
                    }
                    TopInfoBottomDialog(requireActivity()).run {
                        // The dialog is shown before initInfo fills it with the filter label and
                        // the list.
                        show()
                        initInfo("在筛选范围内", list)
                    }

                }

            }
            // Runs after every item, so the menu closes whichever entry was chosen.
            mSettingWindow?.dismiss()
        }
        adapter.setNewData(titleList)
    }

    fun showSingleCategoryPopWindow(gender: String, view: TextView, iconView: IconFontTextView, isSupportChild: Boolean? = false) {
        // Built once; the anchor views differ per call, so the dismiss listener is replaced on
        // every call.
        if (mSingleCategoryWindow == null) {
            val rootView = layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)

            mSingleCategoryWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                initSingleCategoryView(rootView)
                rootView.mSingleCl?.setOnClickListener { mSingleCategoryWindow?.dismiss() }
                isOutsideTouchable = true
                isFocusable = true
            }
        }

        mSingleCategoryWindow?.setOnDismissListener {
            setRankAnimation(view, iconView, false)
        }


        val location = IntArray(2)
        view.getLocationOnScreen(location)
        (mSingleCategoryWindow?.contentView?.mSingleCl)?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + dp2px(35F), 0, 0)

        initSingleCategoryRv(gender, isSupportChild == true)
        // Caps the list so it fits below the anchor: screen height minus (anchor y + 30dp), minus
        // another 44dp.
        mSingleCategoryWindow?.contentView?.mRvSingleList?.setMaxHeight((screenHeight - (location[1] + dp2px(30F))).toFloat() - dp2px(44F))
        // Open animation; the dismiss listener runs the same animation with false to reverse it.
        setRankAnimation(view, iconView, true)
        mSingleCategoryWindow?.showAtLocation(view, Gravity.TOP, 0, 0)

    }

    private fun initSingleCategoryView(rootView: View) {
        rootView.mRvSingleList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        mSingleAdapter = TopCategoryAdapter().apply {
            mIsNeedSelect = false
            setOnItemClickListener { _, _, position ->
                val bean = mSingleAdapter.data[position] as CategoryBean
                // The entry's first name serves as the category value, and an empty name becomes
                // "".
                val gender = bean.first?.name ?: ""
                mSingleCategoryWindow?.dismiss()
                // Choosing the value already active just closes the popup, with no reload of the
                // children.
                if (mGender == gender) return@setOnItemClickListener

                mGender = gender

                mSingleAdapter.mSelectedId = gender
                mFragments.forEach {
                    it.setGender(gender)
                }


                mSingleAdapter.notifyDataSetChanged()

                // Saved under "zk", the same key initWidget reads with getCurrentCategoryName.
                CategoryUtils.changeSavedId(mGender, "zk")
            }
        }
        rootView.mRvSingleList.adapter = mSingleAdapter
    }

    /**
     * isSupportChild chooses between two string arrays, and each string becomes both the id and
     * the name of a CategoryBean.
     */
    private fun initSingleCategoryRv(gender: String, isSupportChild: Boolean) {
        val data = mutableListOf<CategoryBean>().apply {
            val textArray = if (isSupportChild) {
                resources.getStringArray(R.array.array_xhs_top_gender)
            } else {
                resources.getStringArray(R.array.array_zk_top_gender)
            }
            textArray.forEach {
                add(CategoryBean(first = CategoryBean.First(it, it)))
            }
        }
        // Marks the entry whose id equals the passed gender as the current one.
        mSingleAdapter.mSelectedId = gender
        mSingleAdapter.setNewData(data)

    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        // Reloads the value stored under "zk" and pushes it to every child, so pages follow a
        // category changed elsewhere.
        mGender = CategoryUtils.getCurrentCategoryId("zk")

        mFragments.forEach {
            it.setGender(mGender)
        }
    }


}

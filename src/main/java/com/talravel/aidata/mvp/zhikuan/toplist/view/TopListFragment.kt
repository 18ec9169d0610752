/*
 * Shows a hot-item top list whose pager is built only after the presenter's category request
 * succeeds. After the enter animation, the presenter loads categories. `onListResultSuc` takes the
 * item named "性别", converts its tree through Gson and keeps only the children "女装" and "男装". It
 * uses the first remaining child as the selected category and then builds three pages: two
 * `TopListDetailFragment` pages and one `TopListDesignFragment`. Tab and pager listeners keep the
 * bold title, the subtitle and the category label in step, and the category popup pushes a new
 * name into the two detail pages.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.search.view.SearchFragment
import com.talravel.aidata.mvp.zhikuan.toplist.impl.TopListContract
import com.talravel.aidata.mvp.zhikuan.toplist.present.TopListPresent
import com.talravel.aidata.mvp.zhikuan.toplist.view.dialog.DesignCategoryDialog
import com.talravel.aidata.popupwindow.FindOptCategoryWindow
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.fragment_top_list.*

/**
 * @Description: 热款top榜 vp
 */
class TopListFragment : BaseZkInjectFragment<TopListPresent>(), TopListContract.View {

    // Index order matters: 0 and 1 are `TopListDetailFragment`, and 2 is `TopListDesignFragment`.
    // It is assigned only in `initViewPage`, so reading it earlier throws
    // `UninitializedPropertyAccessException`.
    private lateinit var mFragments: ArrayList<Fragment>
    // Copied from the hosting `ZkHomeActivity`, not from the presenter's list; while null, clicks
    // on the title row do nothing.
    private var mCategoryData: ArrayList<FliterDataBean>? = null
    private lateinit var mFragmentAdapter: FragmentAdapter
    // Passed to each page as its "title" argument and to the popup so it can mark the current
    // choice.
    private var mSelectedCategoryName: String = ""
    // Tab shown first when the pager is built; 2 hides the category label and arrow.
    private var mSelectPosition: Int = 0
    // Created on the first title click and reused afterwards, so it keeps the children list it was
    // built with.
    private var mCategoryWindow: FindOptCategoryWindow? = null
    // Filtered category tree; the popup cannot be created while this is null.
    private var mCategoryWindowData: ItemTreeValueBean? = null
    private var mCategoryTypeDialog: DesignCategoryDialog? = null

    //设计灵感 数据列表
    private var mCategoryDesignData: ArrayList<String>? = null

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching lets the presenter call back into `onListResultSuc` and `onListResultError`.
        mPresenter.attachView(this)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Loading starts only after the enter animation, so the pager appears after the result
        // arrives.
        mPresenter.loadCategoryList()
    }

    override fun initWidget() {
        super.initWidget()
        // The status bar spacer takes the real bar height, which is why `initStatusBar` zeroes the
        // base class spacer.
        mViewFindStatus.layoutParams.height = StatusBarUtil.getStatusBarHeight(activity!!)
        //设置viewpage与整体的高度
        mVpTop.layoutParams.height = AppUtils.screenHeight - AppUtils.dp2px(44F)
        mTvBack.setOnClickListener { pop() }
        mTvSearch.setOnClickListener { start(SearchFragment()) }
        mLlTitle.setOnClickListener {
            // The popup needs the activity's category data, so clicks before it arrives are
            // ignored.
            mCategoryData ?: return@setOnClickListener
            showCategoryPop(mCategoryData!!)
        }
        mTvBack.setOnClickListener { pop() }
        mAbl.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                // The offset is negative while collapsing; with `totalScrollRange` 300, an offset
                // of -300 means fully collapsed, so the subtitle replaces the title row.
                if (Math.abs(i) >= mAbl.totalScrollRange) {
                    mTvSubTitle.visibility = View.VISIBLE
                    mLlTitle.visibility = View.GONE
                } else {
                    mTvSubTitle.visibility = View.GONE
                    mLlTitle.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * 填充ViewPage
     */
    fun initViewPage() {
        mFragments = arrayListOf()
        //标题list
        val titles = arrayListOf<String>()
        // The `run` block fills titles and fragments side by side and returns the titles as an
        // array, so the titles and pages share indices.
        val titleArray = arrayOf(
                getString(R.string.ins_hot),
                getString(R.string.wb_hot)
        ).run {
            forEach {
                titles.add(it)
                TopListDetailFragment().apply {
                    arguments = Bundle().apply {
                        // The page type is the localized tab title itself.
                        putString("type", it)
                        putString("title", mSelectedCategoryName)
                    }
                    mFragments.add(this)
                }
            }
            // Third tab: the design page gets only the category name and no type.
            titles.add(AppUtils.getString(R.string.design_consideration))
            TopListDesignFragment().apply {
                arguments = Bundle().apply {
                    putString("title", mSelectedCategoryName)
                }
                mFragments.add(this)
            }
            titles.toTypedArray()
        }
        mFragmentAdapter = FragmentAdapter(childFragmentManager, titleArray, mFragments, false)
        //配置ViewPage
        mVpTop.adapter = mFragmentAdapter
        // With three pages, a limit of 3 keeps every page alive, so `setName` in the popup
        // callback reaches pages that are not on screen.
        mVpTop.offscreenPageLimit = 3

        mSlTl.setViewPager(mVpTop, titleArray)
        mSlTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Bolds the newly tapped title and resets the one stored as current in the tab
                // layout.
                mSlTl.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                mSlTl.getTitleView(mSlTl.currentTab).typeface = Typeface.DEFAULT
                // Same subtitle and visibility rules as `onPageSelected`, so a tap and a swipe
                // leave the header in the same state.
                mTvSubTitle.text = if (position == 0) {
                    mTvCategoryTitle.visibility = View.VISIBLE
                    mTvDown.visibility = View.VISIBLE
                    getString(R.string.ins_hot)
                } else if (position == 1) {
                    mTvCategoryTitle.visibility = View.VISIBLE
                    mTvDown.visibility = View.VISIBLE
                    getString(R.string.wb_hot)
                } else {
                    mTvCategoryTitle.visibility = View.GONE
                    mTvDown.visibility = View.GONE
                    AppUtils.getString(R.string.design_consideration)
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mVpTop.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Walks every title so that only the selected one stays bold.
                titles.forEachIndexed { index, _ ->
                    if (position == index) {
                        mSlTl.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                    } else {
                        mSlTl.getTitleView(index).typeface = Typeface.DEFAULT
                    }
                }
                // Only the two hot lists use the category, so the design page hides the category
                // label and arrow.
                when (position) {
                    0 -> {
                        mTvSubTitle.text = getString(R.string.ins_hot)
                        mTvCategoryTitle.visibility = View.VISIBLE
                        mTvDown.visibility = View.VISIBLE
                    }
                    1 -> {
                        mTvSubTitle.text = getString(R.string.wb_hot)
                        mTvCategoryTitle.visibility = View.VISIBLE
                        mTvDown.visibility = View.VISIBLE
                    }
                    else -> {
                        mTvSubTitle.text = AppUtils.getString(R.string.design_consideration)
                        mTvCategoryTitle.visibility = View.GONE
                        mTvDown.visibility = View.GONE
                    }
                }
            }
        })
        //设置默认首页
        mSlTl.currentTab = mSelectPosition
        // `mSelectPosition` must be 0 to 2; any other value makes this lookup throw.
        mTvSubTitle.text = titles[mSelectPosition]
        mSlTl.getTitleView(mSelectPosition).typeface = Typeface.DEFAULT_BOLD
        if (mSelectPosition == 2) {
            mTvCategoryTitle.visibility = View.GONE
            mTvDown.visibility = View.GONE
        } else {
            mTvCategoryTitle.visibility = View.VISIBLE
            mTvDown.visibility = View.VISIBLE
        }
    }

    /**
     * 展示筛选弹窗
     */
    private fun showCategoryPop(item: ArrayList<FliterDataBean>) {
        // The window is built once with the filtered children and a callback that updates the name
        // and the pages.
        if (mCategoryWindow == null) {
            mCategoryWindowData ?: return
            mCategoryWindow = FindOptCategoryWindow(supportActivity, mLlTitle, AppUtils.dp2px(65F), mTvDown, mCategoryWindowData?.children, mViewBg) {
                mSelectedCategoryName = it.name ?: ""
                // Updates the header label before the pages refresh.
                setCategoryName(it.name)
                //刷新数据
                mFragments.forEachIndexed { index, _ ->
                    if (index != 2) {
                        mFragments[index].run {
                            (this as TopListDetailFragment).setName(mSelectedCategoryName)
                        }
                    }
                }
            }
        }
        // Passes the current name so the popup can show which entry is selected.
        mCategoryWindow?.showPopWindow(mSelectedCategoryName)
    }

    private fun setCategoryName(name: String?) {
        mTvCategoryTitle.text = name
    }

    override fun initStatusBar(viewStatus: View?) {
        // Keeps the base class spacer at zero height because `initWidget` sizes `mViewFindStatus`
        // instead.
        viewStatus?.layoutParams?.height = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_top_list
    }

    override fun onListResultSuc(list: ArrayList<FliterDataBean>?) {
        // Casting assumes the host is `ZkHomeActivity` and throws if it is not.
        mCategoryData = (activity as ZkHomeActivity).categoryData
        list?.forEach {
            //给分类赋值给name
            if (it.itemName == "性别") {
                //Json转换
                mCategoryWindowData = GsonUtil.mGson.fromJson(GsonUtil.mGson.toJson(it.itemTreeValue), ItemTreeValueBean::class.java).apply {
                    // The Gson round trip turns the untyped `itemTreeValue` into
                    // `ItemTreeValueBean`; filtering keeps the original order of the two kept
                    // children.
                    val list = arrayListOf<ChildrenBean>()
                    //只保留男装 和 女装
                    children?.forEach {
                        if (it.name == "女装" || it.name == "男装")
                            list.add(it)
                    }
                    children = list
                }

                // The first kept child becomes the default category shown in the header and passed
                // to the pages.
                mSelectedCategoryName = mCategoryWindowData?.children?.get(0)?.name.toString()
                mTvCategoryTitle.text = mSelectedCategoryName
                // The pager is built once for each list item whose `itemName` matches, and is not
                // built if no item matches.
                initViewPage()
            }
        }
    }

    override fun onListResultError(list: ArrayList<FliterDataBean>?) {
        // On error, category data is copied only when a list is given, and the pager is not built.
        list ?: return
        mCategoryData = (activity as ZkHomeActivity).categoryData
    }

    // The design type list is read from resources on the first call and cached; each call opens a
    // new dialog and forwards the picked type to `function`.
    fun showDialog(selectedCategoryName: String, function: (String) -> Unit) {
        if (mCategoryDesignData == null) {
            mCategoryDesignData = arrayListOf<String>().apply {
                addAll(resources.getStringArray(R.array.zk_array_design_type))
            }
        }
        mCategoryTypeDialog = DesignCategoryDialog(context!!, R.layout.dialog_sale_trend_type, mCategoryDesignData!!, selectedCategoryName) {
            function(it)
        }
        mCategoryTypeDialog?.show()
    }

    fun setPage(position: Int) {
        // Only stores the index; it takes effect when `initViewPage` next runs after categories
        // load.
        mSelectPosition = position
    }
}

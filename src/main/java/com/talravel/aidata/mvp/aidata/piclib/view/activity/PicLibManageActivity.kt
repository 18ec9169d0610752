/*
 * Shows a tabbed picture-library screen: a ViewPager under a collapsing app bar, with one page for
 * each platform permission the user holds. initViewPager fills mTitles and mFragments in the same
 * order, so one pager index finds both a tab title and its fragment. loadData relies on those
 * lists to select the tab named by the "platform" intent extra, then anchors a guide on that
 * page's gender view. Launch extras reach only the tab whose title equals "platform". The header
 * text joins the tab title and the fragment's subtitle, and is refreshed on page change and on
 * full collapse.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityPicLibBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.TaobaoGoodsLibraryFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TiktokGoodsLibFragment
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.zhikuan.FindPictureFragment
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.new_guide.NewGuide
import com.talravel.aidata.widget.new_guide.model.GuidePage

class PicLibManageActivity : BaseActivity(), INestScrollLayoutScrollStateChanged {

    private val mBinding by viewBinding(ActivityPicLibBinding::inflate)
    /**
     * Tab titles in pager order; indexes here line up with mFragments and the pager's current
     * item.
     */
    private var mTitles = arrayListOf<String>()
    /**
     * Filled in initViewPager; every access below assumes it ran first.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    private var mHomeGoodsLibraryFragment: TaobaoGoodsLibraryFragment? = null
    private var mTiktokGoodsLibraryFragment: TiktokGoodsLibFragment? = null
    private var mInsFindPictureFragment: FindPictureFragment? = null
    private var mXhsFindPictureFragment: FindPictureFragment? = null
    private var mSiteFindPictureFragment: FindPictureFragment? = null
    /**
     * Page selected before the current one; onPageSelected compares it with the new position to
     * tell swipe direction.
     */
    private var mLastPosition = 0
    private var isPageScrollerVp = false
    /**
     * Built on the first menu click and reused afterwards.
     */
    private var mSettingWindow: PopupWindow? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_pic_lib
    }

    override fun getPagePath(): String {
        return "款式库"
    }

    override fun showLoading() {

    }

    /**
     * Makes the window draw under the status bar, then sizes the mViewStatus spacer to the bar
     * height so the header content starts below it.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)

        (mBinding.mViewStatus.layoutParams as ConstraintLayout.LayoutParams).height = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun initWidget() {
        super.initWidget()
        initViewPager()
        mBinding.mViewBack.setOnClickListener {
            finish()
        }

        // The bar counts as collapsed when the offset magnitude equals the total scroll range,
        // e.g. range 300 and offset -300; the title is filled only on the change from hidden to
        // visible, not on every offset callback.
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (mBinding.mAbl.totalScrollRange == Math.abs(verticalOffset)) {
                //已经折叠起来
                if (mBinding.mTvTitle.visibility != View.VISIBLE) {
                    mBinding.mTvTitle.visibility = View.VISIBLE
                    // Assumes every page fragment implements OnGetSubTitleReturnListener.
                    val subTitle = (mFragments.getOrNull(mBinding.mVp.currentItem) as OnGetSubTitleReturnListener).getSubTitle()
                    setTitle(subTitle)
                }

            } else {
                if (mBinding.mTvTitle.visibility == View.VISIBLE) {
                    mBinding.mTvTitle.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Callback from INestScrollLayoutScrollStateChanged; collapses the app bar.
     */
    override fun collapsed() {
        mBinding.mAbl.setExpanded(false)
    }

    private fun initViewPager() {
        mFragments = ArrayList()
        val titles = arrayListOf<String>()
        // Each permission check adds one tab, and the order of these checks fixes the tab order.
        if (AppUtils.checkHasAiDataAuth()) {
            titles.add("淘系")
        }
        if (AppUtils.checkTiktokAuth()) {
            titles.add("抖音")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            titles.add("INS")
        }
        if (AppUtils.checkHasVisibleXhsAuth()) {
            titles.add("小红书")
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) {
            titles.add("站点")
        }
        // With no permitted tab, a toast is shown and no adapter or listeners are set, so the
        // pager stays empty.
        if (titles.size == 0) {
            ToastUtils.showToast("数据异常")
            return
        }


        mTitles.addAll(titles)

        // Fragments are appended in title order, which keeps mFragments[i] paired with titles[i];
        // the adapter and all index lookups depend on that pairing.
        titles.forEach {
            when (it) {
                "抖音" -> {
                    mTiktokGoodsLibraryFragment = TiktokGoodsLibFragment()
                    val bundle = Bundle()
                    // Launch extras are copied only when this tab is the one the caller targeted;
                    // otherwise the fragment gets an empty bundle.
                    if (intent.getStringExtra("platform") == "抖音") {
                        bundle.putString("newRootCategoryId", intent.getStringExtra("newRootCategoryId"))
                        bundle.putStringArrayList("newCategoryIdList", intent.getStringArrayListExtra("newCategoryIdList"))

                        var type = intent.getStringExtra("type") ?: ""

                        // When "type" is missing or blank, the "title" extra becomes the
                        // fragment's title, and sort dates are passed only if sortStartDate is
                        // non-empty. Example: type "" and title "X" give title "X"; type "Y" gives
                        // title "Y" and no sort dates.
                        if (type.isBlank()) {
                            type = intent.getStringExtra("title") ?: ""

                            val sortStartDate = intent.getStringExtra("sortStartDate")

                            if (!sortStartDate.isNullOrEmpty()) {
                                bundle.putString("sortStartDate", intent.getStringExtra("sortStartDate"))
                                bundle.putString("sortEndDate", intent.getStringExtra("sortEndDate"))
                            }
                        }

                        bundle.putString("title", type)
                        bundle.putString("rootCategoryId", intent.getStringExtra("rootCategoryId"))

                        bundle.putString("categoryId", intent.getStringExtra("categoryId"))
                        bundle.putStringArrayList("categoryIdList", intent.getStringArrayListExtra("categoryIdList"))

                        bundle.putString(ApiConstants.REQUEST_PARAMS, intent.getStringExtra(ApiConstants.REQUEST_PARAMS))
                    }

                    mTiktokGoodsLibraryFragment!!.arguments = bundle
                    mFragments.add(mTiktokGoodsLibraryFragment!!)
                }
                "淘系" -> {
                    mHomeGoodsLibraryFragment = TaobaoGoodsLibraryFragment()

                    val bundle = Bundle()
                    // As with the other tab, the "platform" match decides whether the caller's
                    // category and request extras are forwarded.
                    if (intent.getStringExtra("platform") == "淘系") {
                        bundle.putString("title", intent.getStringExtra("title"))
                        bundle.putString("type", intent.getStringExtra("type"))
                        bundle.putString(ApiConstants.REQUEST_PARAMS, intent.getStringExtra(ApiConstants.REQUEST_PARAMS))

                        bundle.putString("rootCategoryId", intent.getStringExtra("rootCategoryId"))
                        bundle.putString("categoryId", intent.getStringExtra("categoryId"))
                        bundle.putStringArrayList("categoryIdList", intent.getStringArrayListExtra("categoryIdList"))
                    }

                    mHomeGoodsLibraryFragment!!.arguments = bundle
                    mFragments.add(mHomeGoodsLibraryFragment!!)
                }
                "INS" -> {
                    // The three FindPictureFragment tabs share one fragment class and are told
                    // apart by the "id" argument (11, 37 or -999); they always get "from", "id"
                    // and "gender", whatever the "platform" extra.
                    mInsFindPictureFragment = FindPictureFragment()

                    val bundle = Bundle()
                    bundle.putString("from", "picLib")
                    bundle.putInt("id", 11)
                    bundle.putString("gender", intent.getStringExtra("gender"))

                    // Only the INS tab also forwards "rankStatus".
                    if (intent.getStringExtra("platform") == "INS") {
                        bundle.putString("categoryFirstName", intent.getStringExtra("categoryFirstName"))
                        bundle.putString("categorySecondName", intent.getStringExtra("categorySecondName"))
                        bundle.putString("rankStatus", intent.getStringExtra("rankStatus"))
                        bundle.putString(ApiConstants.REQUEST_PARAMS, intent.getStringExtra(ApiConstants.REQUEST_PARAMS))
                    }


                    mInsFindPictureFragment!!.arguments = bundle
                    mFragments.add(mInsFindPictureFragment!!)
                }
                "小红书" -> {
                    mXhsFindPictureFragment = FindPictureFragment()

                    val bundle = Bundle()
                    bundle.putInt("id", 37)
                    bundle.putString("gender", intent.getStringExtra("gender"))
                    bundle.putString("from", "picLib")

                    if (intent.getStringExtra("platform") == "小红书") {
                        bundle.putString("categoryFirstName", intent.getStringExtra("categoryFirstName"))
                        bundle.putString("categorySecondName", intent.getStringExtra("categorySecondName"))
                        bundle.putString(ApiConstants.REQUEST_PARAMS, intent.getStringExtra(ApiConstants.REQUEST_PARAMS))
                    }

                    mXhsFindPictureFragment!!.arguments = bundle
                    mFragments.add(mXhsFindPictureFragment!!)
                }
                "站点" -> {
                    mSiteFindPictureFragment = FindPictureFragment()

                    val bundle = Bundle()
                    bundle.putInt("id", -999)
                    bundle.putString("gender", intent.getStringExtra("gender"))
                    bundle.putString("from", "picLib")

                    if (intent.getStringExtra("platform") == "站点") {
                        bundle.putString("categoryFirstName", intent.getStringExtra("categoryFirstName"))
                        bundle.putString("categorySecondName", intent.getStringExtra("categorySecondName"))
                        bundle.putString(ApiConstants.REQUEST_PARAMS, intent.getStringExtra(ApiConstants.REQUEST_PARAMS))
                    }

                    mSiteFindPictureFragment!!.arguments = bundle
                    mFragments.add(mSiteFindPictureFragment!!)
                }
            }
        }

        val adapter = FragmentAdapter(supportFragmentManager,
                titles.toTypedArray(), mFragments, false)
        mBinding.mVp.adapter = adapter

        mBinding.mStl.mIsShowPoint = true
        mBinding.mStl.setIsShowAnimation(false)
        mBinding.mStl.setViewPager(mBinding.mVp, titles.toTypedArray())
        mBinding.mStl.setSelectTextsize(20F)
        // A limit equal to the tab count keeps every page alive, so switching tabs does not
        // rebuild fragments.
        mBinding.mVp.offscreenPageLimit = mTitles.size
        mBinding.mStl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {}

            override fun onTabSelect(position: Int) {}

        })

        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                Log.d("position", "$position/$mLastPosition/$isPageScrollerVp/mBinding.mVp")

                // Direction hooks run only when the page change did not come from a tab click.
                // Moving left, from 1 to 0 or from 2 to 1, calls setCurrentTitle("", false, true);
                // moving right from 0 to 1 calls setCurrentTitle("", true). Either call is made
                // only when the new page is a TaobaoGoodsLibraryFragment.
                if (!mBinding.mStl.mIsClickTab) {
                    if ((position == 0 && mLastPosition == 1)
                            || (position == 1 && mLastPosition == 2)) {
                        val fragment = mFragments.getOrNull(position)
                        if (fragment is TiktokGoodsLibFragment) {

                        } else if (fragment is TaobaoGoodsLibraryFragment) {
                            fragment.setCurrentTitle("",false, true)
                        }
                    } else if (position == 1 && mLastPosition == 0) {
                        val fragment = mFragments.getOrNull(position)
                        if (fragment is TiktokGoodsLibFragment) {

                        } else if (fragment is TaobaoGoodsLibraryFragment) {
                            fragment.setCurrentTitle("", true)
                        }
                    }
                }

                // The header is rebuilt on every selection, collapsed or not. Example: tab "抖音"
                // with subtitle "abc" shows "抖音-abc", while subtitle "全部" or "" shows "抖音" alone.
                val subTitle = (mFragments.getOrNull(position) as OnGetSubTitleReturnListener).getSubTitle()

                (mFragments.getOrNull(position) as OnGetSubTitleReturnListener).checkFirstLoad()

                mBinding.mTvTitle.text = mTitles[position] + if ((subTitle == "全部" || subTitle == "").not()) "-$subTitle" else ""

                // Cleared after every selection, so a tab-click flag affects only the page change
                // it caused.
                mBinding.mStl.mIsClickTab = false

                mLastPosition = position
            }
        })

        mBinding.mTvSearch.setOnClickListener {
            val intent = Intent(this, SearchActivity::class.java)
            // Maps the current tab title to a platform id for the search screen; "站点" and any
            // unlisted title fall through to -999, the same id given to the site tab's fragment.
            val platformId = when (mTitles[mBinding.mVp.currentItem]) {
                "淘系" -> {
                    8
                }
                "小红书" -> {
                    37
                }
                "INS" -> {
                    11
                }
                "抖音" -> {
                    18
                }
                else -> {
                    -999
                }
            }

            intent.putExtra("platformId", platformId)
            startActivity(intent)
        }

        mBinding.mIconMenu.setOnClickListener {
            showMenuPopWindow()
        }
    }

    override fun loadData() {
        super.loadData()
        // Without a "platform" extra the "淘系" tab is chosen; ViewPager clamps the -1 that indexOf
        // returns for an absent title to the first page.
        val platform = intent.getStringExtra("platform") ?: "淘系"
        mBinding.mVp.currentItem = mTitles.indexOf(platform)

        // Delayed 500 ms so the target page's views exist before the guide measures its anchor;
        // only Taobao and FindPicture pages provide an anchor view.
        AppUtils.runOnUIDelayed({

            val view = when (val fragment = mFragments.getOrNull(mBinding.mVp.currentItem)) {
                is TaobaoGoodsLibraryFragment -> {
                    fragment.getGenderView()
                }
                is TiktokGoodsLibFragment -> {
                    null
                }
                is FindPictureFragment -> {
                    fragment.getGenderView()
                }
                else -> {
                    null
                }
            }

            setGenderGuide(view)

        }, 500)

    }

    /**
     * Same formatting as in onPageSelected, but it reads the title from the pager's current item;
     * used when the app bar finishes collapsing.
     */
    fun setTitle(subTitle: String) {
        mBinding.mTvTitle.text = mTitles[mBinding.mVp.currentItem] + if ((subTitle == "全部" || subTitle.isEmpty()).not()) "-$subTitle" else ""
    }


    /**
     * Builds the popup once; later calls only show the cached window again.
     */
    private fun showMenuPopWindow() {

        if (mSettingWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.system_menu_list, null)
            // This local binding shadows the activity's mBinding, which is why the activity's
            // views are reached through this.mBinding below.
            val mBinding = SystemMenuListBinding.bind(contentView)
            initMenuSystemAdapter(mBinding)
            // The window covers the whole screen; tapping the mCl background dismisses it.
            mSettingWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mSettingWindow!!.setOnDismissListener {

            }

            mBinding.mCl.setOnClickListener {
                mSettingWindow!!.dismiss()
            }



            mSettingWindow?.isOutsideTouchable = true
            mSettingWindow?.isFocusable = true

            val layoutParams = this.mBinding.mIconMenu.layoutParams as ConstraintLayout.LayoutParams

            val layoutParams2 = mBinding.svUp.layoutParams as ConstraintLayout.LayoutParams

            // Places the menu body just below the menu icon by using the icon's top margin plus
            // its height. This is measured once, on first open, when the icon has already been
            // laid out.
            layoutParams2.topMargin = layoutParams.topMargin + this.mBinding.mIconMenu.height
        }

        mSettingWindow?.showAtLocation(this.mBinding.mIconMenu, Gravity.TOP, 0, 0)

    }


    /**
     * Fills the menu list with a single "返回首页" entry and sizes the content box to 65dp, enough for
     * that one row.
     */
    private fun initMenuSystemAdapter(view: SystemMenuListBinding) {
        val mAdapter = SystemMenuAdapter()
        view.mRvList.layoutManager = LinearLayoutManager(this)
        view.mRvList.adapter = mAdapter
        val list = arrayListOf<String>()
        list.add("返回首页")

        (view.mLlContent.layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp2px(65F)

        // Any item click dismisses the popup after running its action; "返回首页" hands off to
        // App.instance.backToFirstActivity().
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (list[position]) {
                "返回首页" -> {
                    App.instance.backToFirstActivity()
                }
            }

            mSettingWindow?.dismiss()
        }

        mAdapter.setNewData(list)
    }

    /**
     * Skips the guide when the current page provides no anchor view, as with
     * TiktokGoodsLibFragment. Otherwise it shows one page aligned left of the anchor, using the
     * given layout and label.
     */
    private fun setGenderGuide(view: View?) {
        Log.d("view", "${view == null}")

        if (view == null) {
            return
        }

        NewGuide.with(this)
                .addGuidePage(GuidePage.obtain()
                        .anchor(view)
                        .showCount(1)
                        .offsetYWithDp(0)
                        .offsetXWithDp(0)
                        .align(GuidePage.Align.LEFT)
                        .setLayoutRes(R.layout.guide_home_main_choose_template, "款式库切换行业")
                        .setText(com.talravel.filter_ease.R.id.mTvDetail, "行业选择移动到这里"))
                .show()

    }

    /**
     * Lets a fragment ask whether it is the visible page. It compares the fragment against the one
     * at the pager's current index and returns false when that index has no fragment.
     */
    fun checkIsCurrentFragment(fragment: Fragment): Boolean {
        return mFragments.getOrNull(mBinding.mVp.currentItem) == fragment

    }
}

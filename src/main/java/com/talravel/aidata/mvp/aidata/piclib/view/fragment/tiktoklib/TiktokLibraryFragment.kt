/*
 * Runs a TikTok library screen in one of two modes, chosen by the "type" argument: a single shop
 * page, or tabbed host pages in a ViewPager. initWidget builds the child fragments and wires up
 * tab-title sizing, search and the menu. A root category can be set three ways: the presenter's
 * category result (requested from onResume while mRootId is empty), an EventBus
 * BaseRootCategoryChangeEvent, or a pick in the single-category popup. Each of these sets mRootId
 * and then calls applyRootCategory to push it to the children, so mList, mRootId and mType are
 * state shared by all these paths.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.HotCategoryTagAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentTiktokGoodsBinding
import com.talravel.aidata.databinding.PopWindowSingleRankListBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokGoodsLibraryContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokGoodsLibraryPresenter
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchHostFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.TiktokSearchShopFragment
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

class TiktokLibraryFragment :
    BaseInjectFragment<HomeTiktokGoodsLibraryPresenter>(),
    HomeTiktokGoodsLibraryContract.View {
    private lateinit var mBinding: FragmentTiktokGoodsBinding
    /**
     * Child pages in ViewPager order; applyRootCategory casts and indexes into this list, so the
     * host mode needs at least two pages here.
     */
    private val mFragment = ArrayList<Fragment>()
    /**
     * Root categories, either from the presenter or the fallback CategoryUtils.mTiktokCategory;
     * backs the popup list and every name lookup by id.
     */
    private var mList = ArrayList<CategoryBean>()
    /**
     * An empty string means no root category is chosen yet, which makes onResume request the
     * categories again.
     */
    private var mRootId: String = ""
    private var mCategoryBean : CategoryBean? = null
    private var mHotCategoryTagAdapter: HotCategoryTagAdapter? = null
    private var mIdList = ArrayList<String>()
    private var mTagLayoutManager: LinearLayoutManager? = null
    /**
     * Value of the "type" argument; "店铺库" and "达人库" pick the page setup, and the child calls in
     * applyRootCategory follow the same value.
     */
    private var mType: String = ""
    /**
     * Tab titles in page order, filled only in "达人库" mode, so title lookups find nothing in other
     * modes.
     */
    private val mTitles = ArrayList<String>()
    /**
     * 获取当前下标
     */
    fun getCurrentPage(): Int {
        return mBinding.mVp.currentItem
    }

    /**
     * 根据标题切换到对应分页
     *
     * @param title 分页标题
     */
    fun setCurrentTitle(title: String) {
        val index = mTitles.indexOf(title)
        // indexOf returns -1 for an unknown title, which leaves the current page unchanged; false
        // switches without a smooth scroll.
        if (index >= 0) {
            mBinding.mVp.setCurrentItem(index, false)
        }
    }

    fun getCurrentTitle(): String {
        // Returns "" when the current page has no title, as in "店铺库" mode where mTitles stays
        // empty.
        return mTitles.getOrNull(mBinding.mVp.currentItem) ?: ""
    }
    override fun getLayoutId(): Int = R.layout.fragment_tiktok_goods

    override fun createViewByViewBinding() {
        // mBinding is lateinit, so any use of it before this assignment throws.
        val binding by viewBinding(FragmentTiktokGoodsBinding::bind)
        mBinding = binding
    }
    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }
    override fun initWidget() {
        super.initWidget()
        val lp = mBinding.mClTitle.layoutParams as ConstraintLayout.LayoutParams
        // Moves the title bar down by the status bar height so it sits below the status bar.
        lp.topMargin = StatusBarUtil.getStatusBarHeight(requireActivity())
        // Registration here is paired with unregister in onDestroy; without it changeCategory
        // never receives events.
        EventBus.getDefault().register(this)
        mBinding.mTvBack.setOnClickListener {
            activity?.finish()
        }
        mType = arguments?.getString("type") ?: ""
        // Shop mode uses one page, with the app bar hidden.
        if (mType == "店铺库") {
            mBinding.mTvCategoryTitle.text = "抖音店铺"
            mBinding.mAblTiktok.visibility = View.GONE
            val fragment = TiktokSearchShopFragment()
            val bundle = Bundle()
            bundle.putString("title", "店铺库")
            fragment.arguments = bundle
            mFragment.add(fragment)
            mBinding.mVp.adapter = FragmentAdapter(childFragmentManager, mFragment, false)
            // The limit equals the page count, which is 1 here.
            mBinding.mVp.offscreenPageLimit = mFragment.size
        } else if (mType == "达人库") {
            mBinding.mTvCategoryTitle.text = "抖音达人"
            mBinding.mAblTiktok.visibility = View.VISIBLE
            mBinding.rvTags.visibility = View.GONE
            // Host mode creates one TiktokSearchHostFragment per entry of R.array.array_host, each
            // given its own title.
            val titles = resources.getStringArray(R.array.array_host)
            mTitles.addAll(titles)
            titles.forEach {
                val fragment = TiktokSearchHostFragment()
                val bundle = Bundle()
                bundle.putString("title", it)
                fragment.arguments = bundle
                mFragment.add(fragment)
            }
            mBinding.mVp.adapter = FragmentAdapter(childFragmentManager, titles, mFragment, false)
            mBinding.mStl.setViewPager(mBinding.mVp, titles)
            // Keeps up to two pages on each side of the current page alive.
            mBinding.mVp.offscreenPageLimit = 2
            // Marks the first tab selected and enlarges its title by hand, because the select
            // listener below is not yet attached.
            mBinding.mStl.onPageSelected(0)
            mBinding.mStl.getTitleView(0).textSize = 20f
        }
        // Tapping a tab makes its title 20sp and all other titles 16sp; onPageSelected below
        // repeats this, so swiping has the same effect.
        mBinding.mStl.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                for (i in mFragment.indices) {
                    if (position == i) {
                        mBinding.mStl.getTitleView(i).textSize = 20f
                    } else {
                        mBinding.mStl.getTitleView(i).textSize = 16f
                    }
                }
                if (mType == "商品库") {
                    var list = arrayListOf<CategoryBean.Second>()
                    // An empty entry leads the list, so each second-level item's index is shifted
                    // up by one.
                    list.add(CategoryBean.Second("", ""))
                    mCategoryBean?.second?.let { list.addAll(it) }
                    // Posted so the index lookup and scroll run after rvTags has laid out.
                    mBinding.rvTags.post {
                        val index = list.indexOfFirst { it.id == mIdList[mBinding.mVp.currentItem] }
                        scrollToCenter(index, null)
                    }
                    mHotCategoryTagAdapter?.select(mIdList[position])
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps title sizes in sync when the page changes by swiping rather than by tapping a
            // tab.
            override fun onPageSelected(position: Int) {
                for (i in mFragment.indices) {
                    if (position == i) {
                        mBinding.mStl.getTitleView(i).textSize = 20f
                    } else {
                        mBinding.mStl.getTitleView(i).textSize = 16f
                    }
                }
            }

        })
        // The requested initial tab, applied at the end once mTitles and the adapter are filled.
        val title = arguments?.getString("title")

        mBinding.mTvIconSearch.setOnClickListener {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
            // Search opens for the TikTok platform with "店铺" in shop mode and "达人" in any other
            // mode.
            intent.putExtra("title", if (mType == "店铺库") "店铺" else "达人")
            startActivity(intent)
        }
        mBinding.mIconMenu.setOnClickListener { showMenuPopWindow() }
       // A missing or unknown title leaves the first page showing.
       setCurrentTitle(title ?: "")
    }

    /**
     * Scrolls the tag list so the item is centred. The offset puts the item's left edge half a
     * width left of screen centre; for example, a width of 1080 with no anchor and dp2px(80f)=240
     * gives 540−120=420. With no layout manager set, nothing happens.
     */
    private fun scrollToCenter(position: Int, anchor: View?) {
        val width = anchor?.width ?: AppUtils.dp2px(80f)
        val offset = AppUtils.displayMetrics.widthPixels / 2 - width / 2
        mTagLayoutManager?.scrollToPositionWithOffset(position, offset)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Categories are requested on every resume until a result sets mRootId.
        if (mRootId == ""){
            mPresenter?.getTiktokCategoryData()
        }
    }

    override fun loadData() {
        super.loadData()
        mPresenter?.getTiktokGroup()
    }

    override fun onGetTiktokCategoryDataSuccess(result: ArrayList<CategoryBean>?) {
        mList.clear()
        // A null or empty result falls back to the bundled category list.
        if (result.isNullOrEmpty()) {
            mList.addAll(CategoryUtils.mTiktokCategory)
        } else {
            mList = result
        }
        // When even the fallback is empty, mRootId stays "" and the next onResume retries.
        if (mList.size == 0) return
        var defaultRootId = CategoryUtils.getCurrentCategoryId("tiktok")
        Log.d("defaultRootId", defaultRootId)
        var title = ""
        // With no saved id, the first category is used. Its title prefers rootCategoryShortName
        // and falls back to name.
        if (defaultRootId.isBlank()) {
            defaultRootId = mList[0].first?.id ?: ""
            mRootId = defaultRootId
            title = mList.getOrNull(0)?.first?.rootCategoryShortName ?: mList.getOrNull(0)?.first?.name ?: ""
        } else {
            val item  = mList.filter {
                it.first?.id == defaultRootId
            }
            // A saved id that is not in the list also falls back to the first category. For
            // example, saved "12" with a list whose first id is "3" gives mRootId "3".
            if (item.isEmpty()){
                defaultRootId = mList[0].first?.id ?: ""
                title = mList.getOrNull(0)?.first?.rootCategoryShortName ?: mList.getOrNull(0)?.first?.name ?: ""
            }else{
                title = item.getOrNull(0)?.first?.rootCategoryShortName ?:item.getOrNull(0)?.first?.name ?: ""
            }
            mRootId = defaultRootId
        }
        applyRootCategory(title)
    }

    /**
     * Hands the root category, mRootId with the label title, to the child pages of the current
     * mode. Callers set mRootId first.
     */
    private fun applyRootCategory(title: String) {
        // Any other mode does nothing. The indexes match the pages that initWidget built for each
        // mode.
        if (mType == "店铺库"){
            (mFragment[0] as TiktokSearchShopFragment).initLabelIndustry(title)
        }else if (mType == "达人库"){
            (mFragment[0] as TiktokSearchHostFragment).initRootCategoryId(mRootId,title)
            (mFragment[1] as TiktokSearchHostFragment).initRootCategoryId(mRootId,title)
        }
    }

    override fun showLoading() {
        val lp = mViewLoading?.layoutParams as? LinearLayout.LayoutParams
        // Moves the loading view 170dp down, writing the params only when the margin differs.
        // Params that are not LinearLayout params are left as they are.
        if (lp == null || lp.topMargin == AppUtils.dp2px(170f)) {
        } else {
            lp.topMargin = AppUtils.dp2px(170f)
            mViewLoading?.layoutParams = lp
        }

        super.showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        // An event for the current root is ignored.
        if (mRootId == eventBean.tiktokId) return
        var id = eventBean.tiktokId
        // An empty id resolves to the first category only for the name lookup; mRootId still
        // stores the event's empty id, so the next onResume requests categories again.
        if (id == "") id = mList.getOrNull(0)?.first?.id ?: ""
        val item  = mList.filter {
            it.first?.id == id
        }
        // Unlike the other paths, this uses name and not rootCategoryShortName; an id missing from
        // mList falls back to the first category's name.
        val name = if (item.isEmpty()){
            var gender = mList.getOrNull(0)?.first?.id ?: ""
            mList.getOrNull(0)?.first?.name ?: ""
        }else{
            item.getOrNull(0)?.first?.name ?: ""
        }
        mRootId = eventBean.tiktokId
        applyRootCategory(name)

    }

    private var mMenuPopupWindowBinding: SystemMenuListBinding? = null
    /**
     * Built lazily on the first menu tap and reused on later taps.
     */
    private var mSettingWindow: PopupWindow? = null
    private fun showMenuPopWindow() {
        if (mSettingWindow == null) {
            val rootView =
                layoutInflater.inflate(R.layout.system_menu_list, null)
            mMenuPopupWindowBinding = SystemMenuListBinding.bind(rootView)
            initMenuSystemAdapter(mMenuPopupWindowBinding)
            mSettingWindow =
                PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mSettingWindow!!.setOnDismissListener {

            }
            // Tapping the full-screen background dismisses the menu.
            mMenuPopupWindowBinding?.mCl?.setOnClickListener {
                mSettingWindow!!.dismiss()
            }
            mSettingWindow?.isOutsideTouchable = true
            mSettingWindow?.isFocusable = true

            val lp = mBinding.mIconMenu.layoutParams as ConstraintLayout.LayoutParams
            val upLp = mMenuPopupWindowBinding?.svUp?.layoutParams as ConstraintLayout.LayoutParams
            // Places the menu below the icon: the icon's top margin plus its height plus the
            // status bar height. For example, 10+60+80 gives 150px.
            upLp.topMargin =
                lp.topMargin + mBinding.mIconMenu.height + StatusBarUtil.getStatusBarHeight(
                    requireActivity()
                )
        }
        mSettingWindow?.showAtLocation(mBinding.mIconMenu, Gravity.TOP, 0, 0)
    }

    /**
     * Fills the menu with its single "返回首页" entry and fixes the content height at 65dp.
     */
    private fun initMenuSystemAdapter(view: SystemMenuListBinding?) {
        val systemMenuAdapter = SystemMenuAdapter()
        view?.mRvList?.layoutManager = LinearLayoutManager(requireActivity())
        view?.mRvList?.adapter = systemMenuAdapter
        val menuList = arrayListOf("返回首页")
        val lp = view?.mLlContent?.layoutParams as ConstraintLayout.LayoutParams
        lp.height = AppUtils.dp2px(65f)
        // Every item click dismisses the menu; only "返回首页" also navigates back to the first
        // activity.
        systemMenuAdapter.setOnItemClickListener { _, _, position ->
            if (menuList[position] == "返回首页") {
                App.instance.backToFirstActivity()
            }
            mSettingWindow?.dismiss()
        }
        systemMenuAdapter.setNewData(menuList)
    }
    private var mSingleCategoryWindow: PopupWindow? = null
    private var mSingleCategoryBinding: PopWindowSingleRankListBinding? = null
    /**
     * Assigned in initSingleCategoryView on the first popup show; initSingleCategoryRv relies on
     * that having run first.
     */
    private lateinit var mSingleAdapter: TopCategoryAdapter

    /**
     * Shows the root-category popup below view, rebuilding its list each time. The dismiss
     * listener is set on every call, so the closing animation runs on the latest view and icon
     * passed in.
     */
    fun showSingleCategoryPopWindow(view: TextView, iconView: IconFontTextView) {
        if (mSingleCategoryWindow == null) {
            val rootView =
                layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)
            mSingleCategoryBinding = PopWindowSingleRankListBinding.bind(rootView)
            mSingleCategoryWindow =
                PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initSingleCategoryView(mSingleCategoryBinding)

            mSingleCategoryBinding?.mSingleCl?.setOnClickListener {
                mSingleCategoryWindow?.dismiss()
            }
            mSingleCategoryWindow?.isOutsideTouchable = true
            mSingleCategoryWindow?.isFocusable = true
        }
        mSingleCategoryWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(view, iconView, false)
        }

        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // Top padding is the anchor's screen y, minus the status bar, plus 20dp, because the
        // full-screen window is drawn from the top.
        mSingleCategoryBinding?.mSingleCl?.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(
                20f
            ), 0, 0
        )
        // Refreshes the list, marking the current root as selected.
        initSingleCategoryRv(mRootId)
        // Caps the list height at the screen height minus (y + 30dp) minus 44dp; with height 2000,
        // y 300 and 3px per dp, that is 2000−390−132=1478.
        mSingleCategoryBinding?.mRvSingleList?.setMaxHeight((AppUtils.screenHeight - (location[1] + AppUtils.dp2px(30f))).toFloat() - AppUtils.dp2px(44f))
        AnimationUtil.setRankAnimation(view, iconView, true)
        mSingleCategoryWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    private fun initSingleCategoryView(rootView: PopWindowSingleRankListBinding?) {
        rootView?.mRvSingleList?.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        mSingleAdapter =
            TopCategoryAdapter()
        mSingleAdapter.mIsNeedSelect = false
        // The item's category id is held in gender. The popup is dismissed before the comparison,
        // so picking the already-selected root only closes it.
        mSingleAdapter.setOnItemClickListener { _, _, position ->
            val gender = mSingleAdapter.data[position].first?.id ?: ""
            val title =mSingleAdapter.data[position].first?.rootCategoryShortName ?: mSingleAdapter.data[position].first?.name ?: ""
            mSingleCategoryWindow?.dismiss()
            if (mSingleAdapter.mSelectedId == gender) return@setOnItemClickListener
            mRootId = gender

            applyRootCategory(title)
            // Saves the choice so that CategoryUtils.getCurrentCategoryId("tiktok") returns it the
            // next time categories load.
            CategoryUtils.changeSavedId(mRootId, "tiktok")
        }
        rootView?.mRvSingleList?.adapter = mSingleAdapter
    }

    /**
     * 初始化单选类目列表并标记选中项
     */
    private fun initSingleCategoryRv(gender: String) {
        // Hands the adapter a separate list holding the same items as mList.
        val list = ArrayList<CategoryBean>()
        mList.forEach {
            list.add(it)
        }
        mSingleAdapter.mSelectedId = gender
        mSingleAdapter.setNewData(list)
    }
}

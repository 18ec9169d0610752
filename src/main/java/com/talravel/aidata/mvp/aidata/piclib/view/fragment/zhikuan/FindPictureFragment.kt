/*
 * Hosts a ViewPager of FindPictureDetailFragment pages and two popups whose choices are pushed
 * into those pages. initWidget reads the "gender" argument, registers on EventBus and calls
 * initCategory, which waits for cached category data (loading it and retrying if the cache is
 * empty) before initViewPage builds the pages. The "性别" item of that data feeds the single-choice
 * popup; a click there updates mGender, every detail page and the saved "zk" category. The
 * multi-level popup asks the presenter for a category tree keyed by mGender, and on confirm hands
 * the second-level selection map to each page.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.zhikuan

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentFindPictureBinding
import com.talravel.aidata.databinding.PopWindowSelectZhikuanWindowBinding
import com.talravel.aidata.databinding.PopWindowSingleRankListBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnGetSubTitleReturnListener
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.ZhikuanFirstCategoryAdapter
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.ZhikuanSecondCategoryAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPicturePresent
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureDetailFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit

import java.util.ArrayList
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @Description: 找同款顶层fragment,负责切换子fragment以及分类筛选显示
 */
class FindPictureFragment : BaseInjectFragment<FindPicturePresent>(), FindPictureContract.View,
    OnGetSubTitleReturnListener {
    /**
     * Set in createViewByViewBinding, so every view access below goes through safe calls on this
     * nullable binding.
     */
    private var mBinding: FragmentFindPictureBinding? = null
    private var mSingleCategoryWindowBinding: PopWindowSingleRankListBinding? = null
    /**
     * Both category adapters are created only in initSubCategoryView, on the first
     * showCategoryPopWindow call; touching them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mZhikuanFirstCategoryAdapter: ZhikuanFirstCategoryAdapter
    private lateinit var mZhikuanSecondCategoryAdapter: ZhikuanSecondCategoryAdapter
    private var mSubCategoryWindowBinding: PopWindowSelectZhikuanWindowBinding? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_find_picture
    }

    /**
     * A copy of the "性别" item's tree, made in initCategory; initSingleCategoryRv turns its
     * children into the single popup's rows.
     */
    private var mCategoryWindowData: ItemTreeValueBean? = null
    /**
     * Current root category name. It comes from the "gender" argument, or from the saved "zk" name
     * when that argument is blank, and is later replaced by events and single-popup clicks. It is
     * passed to pages as "title" and to the presenter as the category key.
     */
    private var mGender: String = ""
    /**
     * Kept in the same order as the titles given to the pager adapter, so the ViewPager's
     * currentItem indexes straight into this list.
     */
    private var mFragments: ArrayList<Fragment> = arrayListOf()
    /**
     * A random UUID joined with the class name, so each instance gets its own id; every page
     * receives it as "pageId".
     */
    private var mSourcePageID: String = UUID.randomUUID().toString() + javaClass.name
    /**
     * Null until initCategory finds cached data; showSingleCategoryPopWindow does nothing while it
     * is null.
     */
    var mCategoryData: ArrayList<FliterDataBean>? = null
    private var mSingleCategoryWindow: PopupWindow? = null
    private var mSubCategoryWindow: PopupWindow? = null
    /**
     * Created in initSingleCategoryView the first time the single popup is built.
     */
    private lateinit var mSingleAdapter: TopCategoryAdapter
    private var mTitleList: ArrayList<String> = arrayListOf()

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentFindPictureBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * mGender must be read before initCategory, because initCategory falls back to the saved name
     * only when mGender is still blank. The EventBus registration is balanced by the unregister in
     * onDestroy.
     */
    override fun initWidget() {
        super.initWidget()
        mGender = arguments?.getString("gender") ?: ""
        EventBus.getDefault().register(this)
        initCategory()
        mBinding?.mCl?.bindingId(R.id.mClFindLabelWindow)
        // The library's title row serves this page: the layout's own 返回/搜索 row (zhikuan's FindPictureFragment uses it) stays hidden.
        mBinding?.mCl?.run { listOf(R.id.mTvBack, R.id.mLlTitle, R.id.mTvSearch).forEach { findViewById<View>(it)?.visibility = View.GONE } }
    }

    /**
     * Each title needs a different "id" argument (11, 37 or -999) as well as its permission check,
     * so at most one page is built. With no match, the pager gets an adapter with no pages.
     */
    private fun initViewPage() {
        // A fresh list replaces any pages from an earlier call, and the titles are cleared to
        // match.
        this.mFragments = arrayListOf()
        mTitleList.clear()
        //放入所需的fragment
        val titleArray: ArrayList<String> = arrayListOf()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") && arguments?.getInt("id", 0) == 11) {
            titleArray.add(this.getString(R.string.ins_trend))
        }
        if (AppUtils.checkHasVisibleXhsAuth() && arguments?.getInt("id", 0) == 37) {
            titleArray.add(this.getString(R.string.xiaohongshu_recommend))
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site") && arguments?.getInt("id", 0) == -999) {
            titleArray.add("站点")
        }

        //定义对应fragment
        for (item in titleArray) {
            val fragment = FindPictureDetailFragment()
            val bundle = Bundle()
            bundle.putString("type", item)
            // For these titles, rankStatus, request params and the category names are copied from
            // this fragment's arguments only when non-empty. categorySecondName is copied only
            // when categoryFirstName is present.
            if (item == this.getString(R.string.ins_trend) || item == this.getString(R.string.xiaohongshu_recommend) || item == "站点") {
                arguments?.apply {
                    if (!getString("rankStatus").isNullOrEmpty()) {
                        bundle.putString("rankStatus", getString("rankStatus"))
                    }
                    val requestParams = getString(ApiConstants.REQUEST_PARAMS) ?: ""
                    if (requestParams.isNotBlank()) {
                        bundle.putString(ApiConstants.REQUEST_PARAMS, requestParams)
                    }
                    if (!getString("categoryFirstName").isNullOrEmpty()) {
                        bundle.putString("categoryFirstName", getString("categoryFirstName"))
                        bundle.putString("categorySecondName", getString("categorySecondName"))
                    }
                }
            }
            // Each page starts with the current mGender under the "title" key.
            bundle.putString("title", mGender)
            bundle.putString("pageId", mSourcePageID)
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
        val titles = titleArray.toTypedArray<String>()
        mTitleList.addAll(titleArray)
        //viewpager对应adapter
        val adapter = RemoveableFragmentAdapter(this.childFragmentManager, titles, mFragments, false)
        mBinding?.mVpFindPicture?.adapter = adapter
        // The limit equals the page count, so the pager keeps every page alive and later setName
        // or setCategoryData calls reach pages that are off screen.
        mBinding?.mVpFindPicture?.offscreenPageLimit = titles.size
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Renames only detail pages whose platformId is 11 or 37; any other page keeps its name. For
     * example, an event with zhikuanName "B" sets mGender to "B" and calls setName("B") on the
     * id-11 page only.
     */
    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        mGender = eventBean.zhikuanName
        for (fragment in mFragments) {
            if (fragment is FindPictureDetailFragment) {
                when (fragment.platformId) {
                    11 -> fragment.setName(mGender)
                    37 -> fragment.setName(mGender)
                }
            }
        }
    }

    /**
     * When the cache is empty, it asks NetworkUtils to load the list and re-enters itself from the
     * callback. The page setup happens only once the cache is non-empty.
     */
    private fun initCategory() {
        mCategoryData = NetworkUtils.getCategoryData()
        if (mCategoryData.isNullOrEmpty()) {
            NetworkUtils.loadCategoryList(requireActivity(), mPresenter.mView) {
                initCategory()
            }
        } else {
            mCategoryData?.forEach {
                when (it.itemName) {
                    "性别" -> {
                        // Serializing itemTreeValue to JSON and parsing it back converts it into
                        // an ItemTreeValueBean, whatever its declared type is.
                        mCategoryWindowData =
                            GsonUtil.mGson.fromJson(
                                GsonUtil.mGson.toJson(it.itemTreeValue),
                                ItemTreeValueBean::class.java
                            )
                        if (mGender.isBlank()) {
                            mGender = CategoryUtils.getCurrentCategoryName("zk")
                        }
                        // The pages are built only when a "性别" item exists in the data.
                        initViewPage()
                    }
                }
            }
        }

    }

    /**
     *  展示熟悉多级选择window
     */
    fun showCategoryPopWindow(
        view: TextView,
        iconView: IconFontTextView,
        selectCategoryIds: Map<String, List<String>>
    ) {
        // The window, its binding, its adapters and its listeners are built once and reused. The
        // dismiss listener below is set again on every call because it captures this call's view
        // and icon.
        if (mSubCategoryWindow == null) {
            val rootView =
                layoutInflater.inflate(R.layout.pop_window_select_zhikuan_window, null)
            mSubCategoryWindowBinding = PopWindowSelectZhikuanWindowBinding.bind(rootView)
            mSubCategoryWindow =
                PopupWindow(rootView, ConstraintLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initSubCategoryView(mSubCategoryWindowBinding!!)

            mSubCategoryWindowBinding?.mClZhikuanCategory?.setOnClickListener {
                mSubCategoryWindow?.dismiss()
            }
            mSubCategoryWindowBinding?.mTvReset?.setOnClickListener {
                // Clears the second-level selection and syncs the first-level marks, but leaves
                // the window open.
                mZhikuanSecondCategoryAdapter.clearSelectedName()
                mZhikuanFirstCategoryAdapter.selectSecondName(mZhikuanSecondCategoryAdapter.mSelectNameMap)
            }
            mSubCategoryWindowBinding?.mTvConfirm?.setOnClickListener {
                // Every detail page receives the same selection map. The second argument is true
                // only for the page at the pager's current index.
                for (fragment in mFragments) {
                    if (fragment is FindPictureDetailFragment) {
                        val selectNameMap = mZhikuanSecondCategoryAdapter.mSelectNameMap
                        val currentIndex = mBinding?.mVpFindPicture?.currentItem ?: 0
                        val currentFragment = mFragments[currentIndex]
                        fragment.setCategoryData(selectNameMap, currentFragment == fragment)
                    }
                }
                mSubCategoryWindow?.dismiss()
            }
            mSubCategoryWindow?.isOutsideTouchable = true
            mSubCategoryWindow?.isFocusable = true
        }
        mSubCategoryWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(view, iconView, false)
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // The top padding places the list just under the anchor. For example, with an anchor at
        // y=300px, a 60px status bar and 25dp=75px, the padding is 315px.
        mSubCategoryWindowBinding?.mClZhikuanCategory?.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(25f),
            0,
            0
        )
        //请求相应二级分类列表
        mPresenter.getCategoryList(mGender) { gender, categoryList ->
            if (mGender == gender) {
                // This runs inside the presenter callback, and only when the returned gender still
                // equals mGender. A reply for an earlier gender is dropped and the window is not
                // shown for it.
                initSubCategoryRv(selectCategoryIds, categoryList)
                val size = categoryList?.size ?: 0
                val layoutParams =
                    mSubCategoryWindowBinding?.mRvFirstCategoryList?.layoutParams as ConstraintLayout.LayoutParams
                // With more than four first-level items the list wraps its content; otherwise it
                // is fixed at four 52dp rows. At density 3, three items give 624px.
                layoutParams.height = if (size > 4) ViewGroup.LayoutParams.WRAP_CONTENT else AppUtils.dp2px(52f) * 4
                // Maximum height is the screen height minus the anchor's y, minus 80dp, 74dp and
                // 44dp. For example, 2400 − (300 + 240 + 222) − 132 = 1506px at density 3.
                mSubCategoryWindowBinding?.mRvFirstCategoryList?.setMaxHeight(
                    (AppUtils.getScreenHeight() - (location[1] + AppUtils.dp2px(80f) + AppUtils.dp2px(74f))).toFloat() - AppUtils.dp2px(44f)
                )
                AnimationUtil.setRankAnimation(view, iconView, true)
                // The window appears only after the category list arrives and the views are
                // filled, and the arrow animation starts at the same moment.
                mSubCategoryWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
            }
        }
    }

    /**
     *  初始化一级、二级分类列表
     */
    private fun initSubCategoryView(it: PopWindowSelectZhikuanWindowBinding) {
        // A click on the first-level row that is already selected is ignored. Otherwise the
        // second-level list is swapped, scrolled to the top when non-empty, and the new name is
        // marked.
        it.mRvFirstCategoryList.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        mZhikuanFirstCategoryAdapter = ZhikuanFirstCategoryAdapter()
        mZhikuanFirstCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            val firstCategoryData = mZhikuanFirstCategoryAdapter.data[position] as ChildrenBean
            if (mZhikuanFirstCategoryAdapter.mSelectFirstName == firstCategoryData.name) return@setOnItemClickListener
            mZhikuanSecondCategoryAdapter.setNewData(firstCategoryData.children)
            if (!firstCategoryData.children.isNullOrEmpty()) {
                it.mRvSecondCategoryList.scrollToPosition(0)
            }
            mZhikuanFirstCategoryAdapter.notifySelectedFirstName(firstCategoryData.name ?: "")
        }
        it.mRvFirstCategoryList.adapter = mZhikuanFirstCategoryAdapter
        it.mRvSecondCategoryList.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        mZhikuanSecondCategoryAdapter = ZhikuanSecondCategoryAdapter()
        mZhikuanSecondCategoryAdapter.mZhikuanFirstCategoryAdapter = mZhikuanFirstCategoryAdapter
        // After changeSelectedName, if the clicked value is selected and checkIsUnLimit holds, the
        // other values under the same parent are cleared. If any other value is selected, "不限" is
        // removed from that parent's list, so the two never stay selected together.
        mZhikuanSecondCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mZhikuanSecondCategoryAdapter.data[position] as ChildrenBean
            val selectName = bean.name ?: ""
            mZhikuanSecondCategoryAdapter.changeSelectedName(
                bean.parentName,
                selectName
            )
            if (mZhikuanSecondCategoryAdapter.isSelected(bean.parentName, selectName) && selectName.checkIsUnLimit()) {
                mZhikuanSecondCategoryAdapter.clearSelectExcludeAssign(
                    bean.parentName,
                    selectName
                )
            } else if (mZhikuanSecondCategoryAdapter.isSelected(bean.parentName, selectName)) {
                mZhikuanSecondCategoryAdapter.mSelectNameMap[bean.parentName]?.remove("不限")
            }
            // Every second-level change is mirrored into the first-level adapter so it can mark
            // parents that have selections.
            mZhikuanFirstCategoryAdapter.notifySelectedSecondName(mZhikuanSecondCategoryAdapter.mSelectNameMap)
        }
        it.mRvSecondCategoryList.adapter = mZhikuanSecondCategoryAdapter
    }

    /**
     * 初始化二级分类列表及相应分类数据
     * @param map Map<String, List<String>>
     * @param categoryList List<ChildrenBean>?
     */
    private fun initSubCategoryRv(
        map: Map<String, List<String>>,
        categoryList: List<ChildrenBean>?
    ) {
        //更新二级分类数据
        mZhikuanSecondCategoryAdapter.notifySelectedName(map)
        // The incoming map is loaded first, so the first-level marks are derived from the second
        // adapter's resulting map.
        mZhikuanFirstCategoryAdapter.notifySelectedSecondName(mZhikuanSecondCategoryAdapter.mSelectNameMap)
        //加载一级列表
        mZhikuanFirstCategoryAdapter.setNewData(categoryList)
        // With nothing selected, the first top-level category opens. Otherwise the first category
        // whose children include any selected name opens. For example, with list [P(y), Q(x)] and
        // selection {Q:[x]}, Q opens at index 1.
        if (mZhikuanSecondCategoryAdapter.mSelectNameMap.values.flatten().isEmpty()) {
            mZhikuanFirstCategoryAdapter.notifySelectedFirstName(categoryList?.getOrNull(0)?.name ?: "")
            val categories = categoryList?.getOrNull(0)?.children
            mZhikuanSecondCategoryAdapter.setNewData(categories)
            if (!categories.isNullOrEmpty()) {
                mSubCategoryWindowBinding?.mRvSecondCategoryList?.scrollToPosition(0)
            }
        } else {
            val selectNames = mZhikuanSecondCategoryAdapter.mSelectNameMap.values.flatten()
            val selectFirstCategory = categoryList?.filter {
                it.children?.any { child ->
                    selectNames.contains(child.name)
                } == true
            }?.getOrNull(0)
            mZhikuanFirstCategoryAdapter.notifySelectedFirstName(selectFirstCategory?.name ?: "")
            mZhikuanSecondCategoryAdapter.setNewData(selectFirstCategory?.children)
            // index is -1 when the list is null or no category matched, and then neither list
            // scrolls.
            val index = categoryList?.indexOf(selectFirstCategory) ?: -1
            if (index >= 0) {
                mSubCategoryWindowBinding?.mRvFirstCategoryList?.scrollToPosition(index)
                // This looks up the opened category's first selected value in map and scrolls to
                // it. When it is not found it scrolls to 0, which also covers an empty value list.
                val indexSecond = selectFirstCategory?.children?.indexOfFirst {
                    it.name == map[selectFirstCategory.name]?.getOrNull(0)
                } ?: -1
                mSubCategoryWindowBinding?.mRvSecondCategoryList?.scrollToPosition(if (indexSecond == -1) 0 else indexSecond)
            }
        }
    }

    /**
     * Forwards only to the current page, and only if that page implements OnFirstLoadListener; an
     * empty pager does nothing.
     */
    override fun checkFirstLoad() {
        (mFragments.getOrNull(mBinding?.mVpFindPicture?.currentItem ?: 0) as? OnFirstLoadListener)?.getFirstLoad()
    }


    /**
     * @return View?
     */
    fun getGenderView(): View? {
        // Returns null when there is no page at the current index or that page is not a detail
        // page.
        val currentFragment = mFragments.getOrNull(mBinding?.mVpFindPicture?.currentItem ?: 0)
        if (currentFragment is FindPictureDetailFragment) {
            return currentFragment.getGenderView()
        }
        return null
    }

    fun checkIsCurrentFragment(fragment: Fragment): Boolean {
        // The host activity must be a PicLibManageActivity, or the cast throws ClassCastException;
        // the result comes from the activity's check of this fragment.
        return (activity as PicLibManageActivity).checkIsCurrentFragment(this)
    }

    //分类选择pop
    fun showSingleCategoryPopWindow(
        view: TextView,
        iconView: IconFontTextView
    ) {

        // Without loaded category data the popup is never built or shown.
        if (mCategoryData == null) return
        if (mSingleCategoryWindow == null) {
            val rootView =
                layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)
            mSingleCategoryWindowBinding = PopWindowSingleRankListBinding.bind(rootView)
            mSingleCategoryWindow =
                PopupWindow(rootView, ConstraintLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initSingleCategoryView(mSingleCategoryWindowBinding!!)

            mSingleCategoryWindowBinding?.mSingleCl?.setOnClickListener {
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
        // This uses the same placement rule as the multi-level popup, but with a 30dp offset.
        mSingleCategoryWindowBinding?.mSingleCl?.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(30f),
            0,
            0
        )

        // The rows are rebuilt on every open, so the highlighted row follows the current page's
        // gender.
        initSingleCategoryRv()
        // Maximum height is the screen height minus the anchor's y and 30dp, minus another 44dp.
        mSingleCategoryWindowBinding?.mRvSingleList?.setMaxHeight(
            (AppUtils.getScreenHeight() - (location[1] + AppUtils.dp2px(30f))).toFloat() - AppUtils.dp2px(44f)
        )
        AnimationUtil.setRankAnimation(view, iconView, true)
        mSingleCategoryWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    //初始化分类列表
    private fun initSingleCategoryView(it: PopWindowSingleRankListBinding) {
        it.mRvSingleList.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        mSingleAdapter = TopCategoryAdapter()
        mSingleAdapter.mIsNeedSelect = false
        mSingleAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mSingleAdapter.data[position] as CategoryBean
            val first = data.first
            // Prefers rootCategoryShortName and falls back to name. The window closes before the
            // same-name check, so picking the current value only dismisses it.
            val rootName = first?.rootCategoryShortName ?: first?.name ?: ""
            mSingleCategoryWindow?.dismiss()
            if (mGender == rootName) return@setOnItemClickListener
            mGender = rootName
            mSingleAdapter.mSelectedId = mGender
            // Unlike changeCategory, this renames every detail page whatever its platformId, then
            // saves the choice under "zk".
            for (fragment in mFragments) {
                if (fragment is FindPictureDetailFragment) {
                    fragment.setName(mGender)
                }
            }
            mSingleAdapter.notifyDataSetChanged()
            CategoryUtils.changeSavedId(mGender, "zk")
        }
        it.mRvSingleList.adapter = mSingleAdapter


    }

    /**
     * Rows are produced only when the current page is a detail page: each child of
     * mCategoryWindowData becomes a CategoryBean with its name in both fields. The highlighted id
     * is that page's gender. In any other case the list and the selection are empty.
     */
    private fun initSingleCategoryRv() {
        val categoryList = arrayListOf<CategoryBean>()
        var currentItem = ""
        mFragments.forEachIndexed { index, fragment ->
            if (mBinding?.mVpFindPicture?.currentItem == index) {
                if (fragment is FindPictureDetailFragment) {
                    mCategoryWindowData?.children?.let {
                        if (it.isNotEmpty()) {
                            it.forEach {
                                val categoryBean = CategoryBean(first = CategoryBean.First(it.name ?: "", it.name ?: ""))
                                categoryList.add(categoryBean)
                                Log.d("firstList", it.toString())
                            }
                        }
                    }
                    currentItem = fragment.gender
                }
            }
        }

        mSingleAdapter.mSelectedId = currentItem
        mSingleAdapter.setNewData(categoryList)


    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // The event is sent only when "from" equals "picLib". An id of 37 reports "小红书"; any other
        // id, -999 included, reports "INS".
        arguments?.apply {
            //设置埋点
            if (get("from") == "picLib") {
                val currentId = if (getInt("id") == 37) "小红书" else "INS"
                BuriedPointUtil.buriedPoint(
                    context,
                    "warehouse",
                    "款式库_页面访问",
                    mapOf("dataSource" to currentId)
                )
            }

        }

    }

    override fun getPagePath() = "placeHolder"

    /**
     * The subtitle is the fixed text "全部", whatever selection is active.
     */
    override fun getSubTitle(): String {
        return "全部"
    }
}

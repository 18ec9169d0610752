/*
 * Hosts a ViewPager of goods-library tabs, a horizontal tab strip kept in step with it, and two
 * popup windows for picking a root category and its sub-categories. Tabs and their child fragments
 * are built once in initWidget from a string array, and mTitles and mFragments share the same
 * indexes. The presenter's category list lands in mList, and mRootId tracks the chosen root. A
 * root change from the popup or from an EventBus event is checked against mList and then pushed
 * down to the child fragments. Sub-category choices are pushed down only when the user confirms.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentGoodsBinding
import com.talravel.aidata.databinding.PopWindowSelectSingleWindowBinding
import com.talravel.aidata.databinding.PopWindowSingleRankListBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.lib.impl.HomeGoodsLibraryContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnGetSubTitleReturnListener
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.SubCategoryAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.DropDownView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TaobaoGoodsLibraryFragment : BaseInjectFragment<HomeGoodsLibraryPresenter>(), HomeGoodsLibraryContract.View, OnGetSubTitleReturnListener{

    /**
     * Bound through the viewBinding delegate in createViewByViewBinding, so it must not be read
     * before that call.
     */
    private lateinit var mBinding: FragmentGoodsBinding

    /**
     * Child pages in tab order; index i matches mTitles[i] and the pager position i.
     */
    private val mFragments = ArrayList<Fragment>()

    private lateinit var mSubAdapter: SubCategoryAdapter
    private lateinit var mSingleAdapter: TopCategoryAdapter

    private var mPopWindowSingleRankListBinding: PopWindowSingleRankListBinding? = null
    private var mSubCategoryWindowBinding: PopWindowSelectSingleWindowBinding? = null

    private var mSingleCategoryWindow: PopupWindow? = null

    private var mSubCategoryWindow: PopupWindow? = null

    private var mSubTitleAdapter : HomeGoodsLibTypeAdapter? = null

    /**
     * Root categories from the presenter, or the built-in fallback list; every root lookup below
     * filters this list by first?.id.
     */
    private var mList : ArrayList<CategoryBean> = arrayListOf()

    /**
     * Current root category id; it stays empty until category data arrives or a root is picked.
     */
    private var mRootId = ""

    private var mId = ""

    private val mTitles = arrayListOf<String>()

    private var mTagLayoutManager: LinearLayoutManager? = null

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentGoodsBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods
    }

    override fun loadData() {
        super.loadData()
        // The result comes back asynchronously through onGetCategoryDataSuccess.
        mPresenter.getCategoryData()
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroy, so events reach changeCategory for the whole
        // life of the fragment.
        EventBus.getDefault().register(this)
        mBinding.mClBg.bindingId(com.talravel.aidata.R.id.mDvRootCategory)

        val titles = resources.getStringArray(R.array.array_title_taobao_goods_libs)

        // The tab to open first; it is matched against titles by exact string.
        val selectedType = arguments?.getString("type")

        titles.forEach {
            // Each title picks its fragment class by exact text, and any title not listed gets a
            // detail fragment.
            val fragment = when (it) {
                "全部" -> {
                    HomeGoodsLibraryAllFragment()
                }
                "新品图库" -> {
                    TaobaoGoodsLibraryNewImageOuterFragment()
                }
                "面料供应" -> {
                    TaobaoGoodsLibraryFabricFragment()
                }
                else -> {
                    HomeGoodsLibraryDetailFragment()
                }
            }
            // Every child gets the same parent arguments plus its own title as "type"; only the
            // tab matching selectedType also receives the REQUEST_PARAMS value.
            val bundle = Bundle().apply {
                putString("title", arguments?.getString("title"))
                putString("rootCategoryId", arguments?.getString("rootCategoryId"))
                putString("categoryId", arguments?.getString("categoryId"))
                putStringArrayList("categoryIdList", arguments?.getStringArrayList("categoryIdList"))
                putString("type", it)
                if (selectedType == it) {
                    putString(ApiConstants.REQUEST_PARAMS, arguments?.getString(ApiConstants.REQUEST_PARAMS))
                }
            }
            fragment.arguments = bundle
            mFragments.add(fragment)
        }

        mTitles.addAll(titles)
        val adapter = FragmentAdapter(childFragmentManager, titles, mFragments, false)
        mBinding.mVp.adapter = adapter
        val currentPosition = mTitles.indexOf(selectedType)

        // A limit equal to the tab count keeps every page attached while swiping, so none is
        // rebuilt when the user returns to it.
        mBinding.mVp.offscreenPageLimit = titles.size

        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the activity title, the highlighted tab chip and the strip's scroll position
            // in line with the page. The width used for centring is that of the strip's first
            // visible child, not the selected chip.
            override fun onPageSelected(position: Int) {
                val activity = activity as PicLibManageActivity
                activity.setTitle(mTitles[position])
                mSubTitleAdapter?.selectItem(position)
                checkFirstLoad()
                scrollToCenter(mTagLayoutManager, position, mBinding.mRvSubTitle.getChildAt(0))
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // With one String argument Kotlin resolves to the single-parameter overload below, because
        // it needs no defaults. An unknown or null type leaves the pager on page 0.
        setCurrentTitle(selectedType ?: "")
        // indexOf gives -1 when the type is missing, which is mapped to 0. For example, type "x"
        // highlights chip 0.
        initSubTitleRv(if (currentPosition > 0) currentPosition else 0)
    }

    /**
     * 设置当前页面
     */
    fun setCurrentTitle(title: String, isFirst : Boolean? = false, isEnd : Boolean? = false){
        // Guards against being called before initWidget has filled the titles. isFirst wins over
        // isEnd, and a title that is not found leaves the page unchanged.
        if (mTitles.size == 0) return
        if(isFirst == true){
            mBinding.mVp?.setCurrentItem(0, false)
        }else if(isEnd == true){
            mBinding.mVp?.setCurrentItem(mTitles.size - 1, false)
        }else{
            val index = mTitles.indexOf(title)
            if(index >= 0){
                mBinding.mVp?.setCurrentItem(index, false)
            }
        }
    }

    private fun initSubTitleRv(selectedPosition: Int){
        mSubTitleAdapter = HomeGoodsLibTypeAdapter()
        mTagLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvSubTitle.layoutManager = mTagLayoutManager
        mBinding.mRvSubTitle.adapter = mSubTitleAdapter
        // Tapping a chip moves the pager only if the index exists; onPageSelected then updates the
        // highlight.
        mSubTitleAdapter?.setOnItemClickListener { _, view, position ->
            when {
                mTitles.size > position -> mBinding.mVp.setCurrentItem(position, false); else -> {}
            }
            scrollToCenter(mTagLayoutManager, position, view)
        }
        // The item decoration gets 88 and a zero-dp value as its arguments.
        mBinding.mRvSubTitle.addItemDecoration(RecyclerItemDecoration(88, AppUtils.dp2px(0f)))
        mSubTitleAdapter?.setNewData(mTitles)

        mSubTitleAdapter?.selectItem(selectedPosition)
    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        // Cleared first because the else branch swaps in the result list itself rather than
        // copying it, so later changes to mList also touch the caller's list.
        mList.clear()
        if (result == null || result.isEmpty()){
            mList.addAll(CategoryUtils.mTaobaoCategory)
        }else{
            mList = result
        }
        if(mList.size == 0) return
        // The root id passed in the arguments wins over the saved "taobao" category id.
        mRootId = arguments?.getString("rootCategoryId") ?: CategoryUtils.getCurrentCategoryId("taobao")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        // An event naming the current root is ignored. An empty id falls back to the saved
        // "taobao" id.
        if (mRootId == eventBean.taobaoId) return
        var targetSelectId = eventBean.taobaoId
        if (targetSelectId == "") {
            targetSelectId = CategoryUtils.getCurrentCategoryId("taobao")
        }
        val selectCategory = mList.filter {
            it.first?.id == targetSelectId
        }
        // Ignores ids that are not in mList; before category data arrives mList is empty, so every
        // event is dropped. Unlike the popup path, this path does not call changeSavedId.
        if (selectCategory.isEmpty()) return
        mRootId = targetSelectId

        mId = ""
        applyRootToChildren(CategoryUtils.getTransCategoryName("taobao", true, mRootId))
    }

    /**
     * Pushes mRootId, labelled [name], to the all tab, every detail tab, the fabric tab and the new
     * image tab, in that order.
     */
    private fun applyRootToChildren(name: String) {
        (mFragments[0] as HomeGoodsLibraryAllFragment).initRootCategoryId(mRootId, name)
        // The call above casts mFragments[0] directly, so the first title must map to
        // HomeGoodsLibraryAllFragment or it throws ClassCastException.
        mFragments.forEach {
            if (it is HomeGoodsLibraryDetailFragment){
                it.setRootCategoryId(mRootId, "", true, name)
            }
        }
        getFabricFragment()?.setRootCategoryId(mRootId, "", true, name)
        getNewImageFragment()?.setRootCategoryId(mRootId, "", true, name)
    }


    /**
     * 滑动到中间位置
     */
    private fun scrollToCenter(layoutManager: LinearLayoutManager?, secondIndex: Int, childAt: View?) {
        // Offset = half the screen width minus half the item width. For example, a 1080px screen
        // and a 200px chip give 540 - 100 = 440, so the chip's left edge sits 440px in and the
        // chip is centred. A null view falls back to 80dp.
        val currentWidth = childAt?.width ?: AppUtils.dp2px(80f)
        val centerOfScreen: Int = AppUtils.displayMetrics.widthPixels / 2 - currentWidth / 2
        layoutManager?.scrollToPositionWithOffset(secondIndex, centerOfScreen)
    }

    /**
     * 设置当前标题
     */
    fun setCurrentTitle(title: String) {
        // Same lookup as the three-argument overload without the first and last shortcuts. The
        // mTitles.size guard is not needed here because indexOf on an empty list returns -1.
        val index = mTitles.indexOf(title)
        if(index >= 0){
            mBinding.mVp?.setCurrentItem(index, false)
        }
    }

    /**
     * 获取当前标题
     */
    fun getCurrentTitle(): String {
        // Falls back to page 0 and then to an empty string, so it never throws when the titles are
        // empty.
        return mTitles.getOrNull(mBinding.mVp?.currentItem ?: 0) ?: ""
    }

    override fun checkFirstLoad() {
    }

    /**
     * 检测该页面是否展示
     */
    fun checkIsCurrentFragment(fragment: Fragment?): Boolean {
        // True only when the fragment is the visible page and the host activity also reports this
        // fragment as current. The cast requires the host to be PicLibManageActivity.
        return if (fragment == mFragments.getOrNull(mBinding.mVp?.currentItem ?: 0)) {
            val activity = activity as PicLibManageActivity
            activity.checkIsCurrentFragment(this)
        } else {
            false
        }
    }

    /**
     * The window and its list are built once and reused. The dismiss listener is set again on
     * every call because it captures this call's anchor, icon and drop-down views.
     */
    fun showSingleCategoryPopWindow(
        view: TextView?,
        iconView: IconFontTextView?,
        dpView: DropDownView? = null
    ) {
        if(mSingleCategoryWindow == null){
            val contentView = layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)
            mPopWindowSingleRankListBinding = PopWindowSingleRankListBinding.bind(contentView)
            mSingleCategoryWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            initSingleCategoryView(mPopWindowSingleRankListBinding)

            mPopWindowSingleRankListBinding?.mSingleCl?.setOnClickListener {
                mSingleCategoryWindow?.dismiss()
            }

            mSingleCategoryWindow?.isOutsideTouchable = true
            mSingleCategoryWindow?.isFocusable = true
        }

        mSingleCategoryWindow?.setOnDismissListener {
            if(iconView != null && view != null) {
                AnimationUtil.setRankAnimation(view, iconView, false)
            }
            dpView?.shrink()
        }
        val position = IntArray(2)
        // getLocationOnScreen returns Unit, so the elvis branch runs only when view is null. If
        // both views are null the position stays (0, 0).
        view?.getLocationOnScreen(position) ?: dpView?.getLocationOnScreen(position)

        // The window fills the screen from the top, so this top padding pushes the list down to
        // just below the anchor: anchor y, minus the status bar, plus 25dp.
        mPopWindowSingleRankListBinding?.mSingleCl?.setPadding(0, position[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(25f) ,0,0)

        initSingleCategoryRv(mRootId)
        // Caps the list to the space left under the anchor. For example, a 2000px screen, anchor y
        // 300 and a 3x density give 2000 - (300 + 90) - 132 = 1478px.
        mPopWindowSingleRankListBinding?.mRvSingleList?.maxHeight = (AppUtils.screenHeight - (position[1] + AppUtils.dp2px(30f))).toFloat() - AppUtils.dp2px(44f)

        if(iconView != null && view != null) {
            AnimationUtil.setRankAnimation(view, iconView, true)
        }

        dpView?.expand()

        // The anchor is only needed for its window token, since Gravity.TOP with zero offsets
        // places the window at the top of the screen.
        mSingleCategoryWindow?.showAtLocation(view ?: dpView, Gravity.TOP, 0, 0)
    }

    private fun initSingleCategoryView(rootView: PopWindowSingleRankListBinding?) {
        // Runs once per popup. The click handler reads the adapter's current data, so it follows
        // each setNewData in initSingleCategoryRv.
        rootView?.mRvSingleList?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        mSingleAdapter = TopCategoryAdapter()
        mSingleAdapter.mIsNeedSelect = false
        mSingleAdapter.setOnItemClickListener { _, _, position ->
            val rootId = mSingleAdapter.data[position].first?.id ?: ""
            val categoryName = mSingleAdapter.data[position].first?.rootCategoryShortName ?: mSingleAdapter.data[position].first?.name ?: ""
            // Dismisses before the same-root check, so tapping the current root just closes the
            // list.
            mSingleCategoryWindow?.dismiss()
            if (mRootId == rootId) {
                return@setOnItemClickListener
            }
            mRootId = rootId
            mId = ""
            applyRootToChildren(categoryName)
            // Saves the choice under "taobao" so the next getCurrentCategoryId("taobao") call
            // returns it, then moves the highlight to the new root.
            CategoryUtils.changeSavedId(mRootId, "taobao")
            mSingleAdapter.mSelectedId = mRootId
            mSingleAdapter.notifyDataSetChanged()
        }
        rootView?.mRvSingleList?.adapter = mSingleAdapter
    }

    private fun initSingleCategoryRv(gender: String) {
        // The adapter gets its own copy of mList; gender is used only as the selected id.
        val list = arrayListOf<CategoryBean>()
        mList.forEach {
            list.add(it)
        }
        mSingleAdapter.mSelectedId = gender
        mSingleAdapter.setNewData(list)
    }

    fun showSubCategoryPopWindow(
        view: TextView?,
        iconView: IconFontTextView?,
        selectCategoryIds: ArrayList<String>,
        dpView: DropDownView? = null
    ) {
        if(mSubCategoryWindow == null){
            val contentView = layoutInflater.inflate(R.layout.pop_window_select_single_window, null)
            mSubCategoryWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mSubCategoryWindowBinding = PopWindowSelectSingleWindowBinding.bind(contentView)

            initSubCategoryView(mSubCategoryWindowBinding)

            mSubCategoryWindowBinding?.mClSingleCategory?.setOnClickListener {
                mSubCategoryWindow?.dismiss()
            }

            mSubCategoryWindowBinding?.mTvReset?.setOnClickListener {
                // Clears the choices in the adapter only; nothing is pushed to the pages until
                // confirm is pressed.
                mSubAdapter.clearSelectedId()
            }

            mSubCategoryWindowBinding?.mTvConfirm?.setOnClickListener {
                // The second argument is true only for the page currently shown. The fabric and
                // new-image pages are compared by their index in mFragments.
                val currentItem = mBinding.mVp.currentItem
                (mFragments[0] as HomeGoodsLibraryAllFragment).initCategoryId(mSubAdapter.mSelectedId, currentItem == 0)
                mFragments.forEachIndexed { index, fragment ->
                    if (fragment is HomeGoodsLibraryDetailFragment){
                        fragment.initCategoryId(mSubAdapter.mSelectedId, currentItem == index)
                    }
                }
                val fabricFragment = getFabricFragment()
                fabricFragment?.initCategoryId(mSubAdapter.mSelectedId, currentItem == mFragments.indexOf(fabricFragment))
                val newImageFragment = getNewImageFragment()
                newImageFragment?.initCategoryId(mSubAdapter.mSelectedId, currentItem == mFragments.indexOf(newImageFragment))
                mSubCategoryWindow?.dismiss()
            }

            mSubCategoryWindow?.isOutsideTouchable = true
            mSubCategoryWindow?.isFocusable = true
        }

        mSubCategoryWindow?.setOnDismissListener {
            if(view != null && iconView != null) {
                AnimationUtil.setRankAnimation(view, iconView, false)
            }
            dpView?.shrink()
        }

        val position = IntArray(2)
        view?.getLocationOnScreen(position) ?: dpView?.getLocationOnScreen(position)

        // Same placement rule as the root popup, but with a 20dp gap below the anchor.
        mSubCategoryWindowBinding?.mClSingleCategory?.setPadding(0, position[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(20f) ,0,0)

        // Only the entry whose root id equals mRootId supplies sub-categories. If none matches, a
        // null list is passed and the popup shows no rows.
        val categoryList = mList.filter {
            it.first?.id == mRootId
        }
        val categories = categoryList.getOrNull(0)
        initSubCategoryRv(selectCategoryIds, categories?.second)
        // Leaves room below the anchor for 80dp, 74dp and 44dp of other content. For example, a
        // 2000px screen, anchor y 300 and 3x density give 2000 - (300 + 240 + 222 + 132) = 1106px.
        mSubCategoryWindowBinding?.mRvSingleCategoryList?.maxHeight = AppUtils.screenHeight - ((position[1] + AppUtils.dp2px(80f) + AppUtils.dp2px(74f)).toFloat() + AppUtils.dp2px(44f))

        if(view != null && iconView != null) {
            AnimationUtil.setRankAnimation(view, iconView, true)
        }

        dpView?.expand()

        mSubCategoryWindow?.showAtLocation(view ?: dpView, Gravity.TOP, 0, 0)
    }

    private fun initSubCategoryView(rootView: PopWindowSelectSingleWindowBinding?) {
        rootView?.mRvSingleCategoryList?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // Tapping a row only passes its id to the adapter's selectedId, which keeps the selection;
        // the choice is sent to the pages on confirm.
        mSubAdapter = SubCategoryAdapter()
        mSubAdapter.setOnItemClickListener { _, _, position ->
            val secondId = mSubAdapter.data[position].id ?: ""
            mSubAdapter.selectedId(secondId)
        }
        rootView?.mRvSingleCategoryList?.adapter = mSubAdapter
    }

    private fun initSubCategoryRv(categoryIds : ArrayList<String>, categoryList: ArrayList<CategoryBean.Second>?) {
        // Earlier selections are restored before the rows are set.
        mSubAdapter.selectIds(categoryIds)
        val list = ArrayList<CategoryBean.Second>()
        if (null != categoryList) {
            list.addAll(categoryList)
            // The first sub-category is always dropped. For example, [A, B, C] shows [B, C], and
            // an empty or null list shows no rows.
            if (list.size >= 1) {
                list.removeAt(0)
            }
        }
        mSubAdapter.setNewData(list)
    }

    override fun getSubTitle(): String {
        // Returns the current tab's title when the pager index is inside mTitles, and the fixed
        // fallback title otherwise.
        return if ((mBinding.mVp?.currentItem ?: -1) >= 0 && (mBinding.mVp?.currentItem ?: -1) < mTitles.size){
            mTitles[mBinding.mVp?.currentItem ?: 0]
        }else{
            "全部"
        }
    }

    override fun getPagePath(): String {
        return "淘系"
    }

    /**
     * 获取面料供应fragment
     */
    private fun getFabricFragment(): TaobaoGoodsLibraryFabricFragment? {
        // Found by type rather than by index, so it returns null when no title maps to this
        // fragment.
        return mFragments.filterIsInstance<TaobaoGoodsLibraryFabricFragment>().firstOrNull()
    }

    /**
     * 获取新品图库外层fragment
     */
    private fun getNewImageFragment(): TaobaoGoodsLibraryNewImageOuterFragment? {
        return mFragments.filterIsInstance<TaobaoGoodsLibraryNewImageOuterFragment>().firstOrNull()
    }

    /**
     * 获取性别view
     */
    fun getGenderView(): View? {
        // All-tab and detail pages supply their own view, and the new-image page uses the
        // activity's root-category drop-down. Any other page, including the fabric tab, gives
        // null.
        return when (val currentFragment = mFragments.getOrNull(mBinding.mVp?.currentItem ?: 0)) {
            is HomeGoodsLibraryAllFragment -> {
                currentFragment.getGenderView()
            }

            is HomeGoodsLibraryDetailFragment -> {
                currentFragment.getGenderView()
            }

            is TaobaoGoodsLibraryNewImageOuterFragment -> {
                activity?.findViewById(com.talravel.aidata.R.id.mDvRootCategory)
            }

            else -> {
                null
            }
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Logs a page-visit analytics event with dataSource set each time the fragment becomes
        // visible.
        BuriedPointUtil.buriedPoint(context, "warehouse", "款式库_页面访问", mapOf("dataSource" to "淘系"))
    }

}

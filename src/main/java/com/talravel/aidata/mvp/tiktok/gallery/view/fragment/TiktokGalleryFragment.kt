/*
 * Hosts a tabbed ViewPager of TikTokGallerySubFragment pages, one per entry of the
 * array_tiktok_gallery resource, and pushes filter changes down to them: date ranges, top-rank
 * counts, home category and industry. Lazy loading builds the pages and tabs first, then the three
 * horizontal tag lists, and finally initConfig sends each list's first entry to its page as the
 * initial filter. Tag labels are resolved through DataMapUtils.mDateMap and mTopCountMap, and
 * pages are found by title in mTitleFragmentMap, so the R.string labels must equal the page
 * titles. The home-category map survives recreation through saved state. The date picker's result
 * either relabels the last hot entry or restores the previous selection.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentTiktokGalleryBinding
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.aidata.search.view.adapter.CategoryAdapter
import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeCategoryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryPagePicker
import com.talravel.aidata.mvp.tiktok.gallery.impl.TiktokGalleryContract
import com.talravel.aidata.mvp.tiktok.gallery.presenter.TikTokGalleryPresenter
import com.talravel.aidata.mvp.tiktok.gallery.utils.DataMapUtils
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.CategoryDropDownPopupManager
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import org.greenrobot.eventbus.Subscribe

class TiktokGalleryFragment : BaseInjectLazyLoadFragment<TikTokGalleryPresenter>(), TiktokGalleryContract.View, LibManageActivity.OnFirstLoadListener {

    private lateinit var mBinding: FragmentTiktokGalleryBinding
    private lateinit var mDropDownPopupManager: CategoryDropDownPopupManager
    /**
     * The three tag adapters stay null until initTagRecyclerView runs, and initConfig reaches them
     * with ?., so a list that does not exist yet is skipped instead of failing.
     */
    private var mHotTypeAdapter: HomeGoodsLibTypeAdapter? = null
    private var mHotSaleTypeAdapter: HomeGoodsLibTypeAdapter? = null
    private var mTopicTypeAdapter: HomeGoodsLibTypeAdapter? = null
    /**
     * Set only by getRootId or by a drop-down click; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRootId: String
    /**
     * Mutated in place with clear/putAll and never reassigned, so any holder of this map reference
     * sees every update.
     */
    val homeCategoryParams = DouyinHomeCategoryCodec.initial(null)
    private var mIndustry: String = ""
    /**
     * Maps a tag label to its horizontal list; setTagViewVisible shows the list whose key equals
     * the selected page title.
     */
    private val mRvTagMap = HashMap<String, View>(5)

    /**
     * Index order matches the titles array, which ViewPager positions, tab typefaces and
     * pickerDate's fixed index 1 all rely on.
     */
    private var mFragmentList = ArrayList<TikTokGallerySubFragment>()
    private var mTitleFragmentMap = HashMap<String, TikTokGallerySubFragment>()
    /**
     * Holds the last hot-list label other than the custom one, so a cancelled picker can put the
     * highlight back on it.
     */
    private var mLastSelectDate: String = ""
    /**
     * Empty until changePageTags runs, so the setTagViewVisible call in initTagRecyclerView hides
     * all three lists until initConfig selects page 0.
     */
    private var mSelectPageTitle: String = ""
    private val mAvoidResultManager: AvoidResultManager by lazy { AvoidResultManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the fragment arguments, and the result is reduced by
        // initialRootOnly so only the root-level selection is kept.
        val restoredRequest = savedInstanceState?.getSerializable(KEY_HOME_CATEGORY_PARAMS)
            ?: arguments?.get(ApiConstants.REQUEST_PARAMS)
        val normalizedRootOnlyRequest = DouyinHomeCategoryCodec
            .initialRootOnly(DouyinHomeCategoryCodec.savedRequest(restoredRequest))
        // Refills the existing map rather than replacing it, which keeps the shared reference
        // valid.
        homeCategoryParams.clear()
        homeCategoryParams.putAll(normalizedRootOnlyRequest)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores a HashMap copy so the bundle holds a Serializable snapshot instead of the live
        // map.
        outState.putSerializable(KEY_HOME_CATEGORY_PARAMS, HashMap(homeCategoryParams))
    }

    /**
     * Merges only the root selection from params into a copy of the current map. If nothing
     * changed it returns early, which stops pages that call back into it from looping. Otherwise
     * every page except source, compared by identity, is told about the new map.
     */
    fun updateHomeCategory(params: Map<String, Any?>, source: TikTokGallerySubFragment? = null) {
        val nextParams = homeCategoryParams.toMutableMap()
        DouyinHomeCategoryCodec.copyRootOnlySelection(params, nextParams)
        if (nextParams == homeCategoryParams) return
        homeCategoryParams.clear()
        homeCategoryParams.putAll(nextParams)
        mFragmentList.filter { it !== source }.forEach { it.changeHomeCategory(homeCategoryParams) }
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokGalleryBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_gallery

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Builds everything only while the hosting LibManageActivity reports this fragment as
        // current; under any other activity nothing is created. Pages and tags must exist before
        // initConfig reads the adapters and mTitleFragmentMap.
        if (activity is LibManageActivity && (activity as LibManageActivity).checkIsCurrentFragment(this)) {
            initCenterWidget()
            initTagRecyclerView()
            initConfig()
        }
    }

    override fun getFirstLoad() {
    }

    override fun initWidget() {
        super.initWidget()
    }

    private fun initConfig() {
        // changePageTags is called directly so that mSelectPageTitle and the visible list are set
        // without depending on the page listener.
        mBinding.mVp.currentItem = 0
        changePageTags(0)

        // The first hot label seeds mLastSelectDate even when it has no entry in the date map.
        mHotTypeAdapter?.getItem(0)?.let {
            DataMapUtils.mDateMap[it]?.let {
                val title = getString(R.string.popular)
                notifyFragmentChangeDate(title, it.startDate, it.endDate)
            }
            mLastSelectDate = it
        }

        // Unlike the hot list, the hot-sale list does not touch mLastSelectDate.
        mHotSaleTypeAdapter?.getItem(0)?.let {
            DataMapUtils.mDateMap[it]?.let {
                val title = getString(R.string.sell_like_hot_cakes)
                notifyFragmentChangeDate(title, it.startDate, it.endDate)
            }
        }

        mTopicTypeAdapter?.getItem(0)?.let {
            DataMapUtils.mTopCountMap[it]?.let {
                val title = getString(R.string.topic)
                notifyFragmentChangeTopRank(title, it.startDate)
            }
        }
    }


    /**
     * Opens the category picker limited to root selection. Its callback builds a fresh root-only
     * map and calls updateHomeCategory without a source, so every page is notified.
     */
    fun showPopWindow(tv: TextView, icon: IconFontTextView, view: View){
        DouyinCategoryPagePicker.show(
            host = this,
            params = homeCategoryParams,
            anchor = view,
            strictRootSelectionOnly = true,
        ) { ids ->
            val nextParams = homeCategoryParams.toMutableMap()
            DouyinHomeCategoryCodec.selectRootOnly(nextParams, ids)
            updateHomeCategory(nextParams)
        }
    }

    /**
     * Creates one page per title, each with an empty industry argument; mTitleFragmentMap lets tag
     * clicks reach a page by its title.
     */
    private fun initCenterWidget() {
        val titles = resources.getStringArray(R.array.array_tiktok_gallery)
        titles.forEach {
            val fragment = TikTokGallerySubFragment()
            val bundle = Bundle()
            bundle.putString("title", it)
            bundle.putString("industry", "")
            fragment.arguments = bundle
            mFragmentList.add(fragment)
            mTitleFragmentMap[it] = fragment
        }

        val mAdapter = FragmentAdapter(childFragmentManager, titles, mFragmentList, false)
        mBinding.mVp.adapter = mAdapter
        // Keeps up to four pages on each side of the current one alive, so with five or fewer
        // titles every page can still receive filter changes.
        mBinding.mVp.offscreenPageLimit = 4
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // A swipe updates both the bold tab title and the visible tag list.
            override fun onPageSelected(position: Int) {
                Log.d("onPageSelected", position.toString())
                changeTabLayoutSelectState(position)
                changePageTags(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        initTableLayout()
    }

    private fun changePageTags(position: Int) {
        // position indexes the same array that built the pages, so it must be below the title
        // count.
        val titles = resources.getStringArray(R.array.array_tiktok_gallery)
        mSelectPageTitle = titles[position]
        setTagViewVisible(mSelectPageTitle)
    }

    private fun initTableLayout() {
        val tabTitle = resources.getStringArray(R.array.array_tiktok_gallery)
        mBinding.mStl.setViewPager(mBinding.mVp, tabTitle)
        changeTabLayoutSelectState(0)
        mBinding.mStl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeTabLayoutSelectState(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * Walks mFragmentList indices, which assumes the tab strip has exactly one title view per
     * page.
     */
    private fun changeTabLayoutSelectState(position: Int) {
        mFragmentList.forEachIndexed { index, _ ->
            if (index == position) {
                mBinding.mStl.getTitleView(index).typeface = Typeface.DEFAULT_BOLD
            } else {
                mBinding.mStl.getTitleView(index).typeface = Typeface.DEFAULT
            }
        }
    }

    private fun initTagRecyclerView() {
        // These keys are the same strings the pages are titled with; if the array titles differ,
        // no list is ever shown.
        mRvTagMap[getString(R.string.popular)] = mBinding.mRvHot
        mRvTagMap[getString(R.string.sell_like_hot_cakes)] = mBinding.mRvSellHot
        mRvTagMap[getString(R.string.topic)] = mBinding.mRvTopic
        initHotTypeAdapter()
        initHotSaleAdapter()
        initTopicTypeAdapter()
        setTagViewVisible(mSelectPageTitle)
    }

    private fun initTopicTypeAdapter() {
        mTopicTypeAdapter = HomeGoodsLibTypeAdapter()
        mBinding.mRvTopic.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvTopic.adapter = mTopicTypeAdapter
        // A click highlights the label, centres it, and sends its mTopCountMap startDate as the
        // top-rank value to the topic page.
        mTopicTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            mTopicTypeAdapter?.getItem(position)?.let {
                mTopicTypeAdapter?.mSelectTitle = it
                mTopicTypeAdapter?.notifyDataSetChanged()
                val layoutManager = mBinding.mRvTopic.layoutManager as LinearLayoutManager
                scrollToCenter(layoutManager, position, view)
                DataMapUtils.mTopCountMap[it]?.let {
                    val title = getString(R.string.topic)
                    notifyFragmentChangeTopRank(title, it.startDate)
                }
            }
        }

        // Labels come from the map's keys in its iteration order, and the first one is
        // preselected.
        mTopicTypeAdapter?.setNewData(ArrayList(DataMapUtils.mTopCountMap.keys))
        mTopicTypeAdapter?.selectItem(0)
    }


    private fun notifyFragmentChangeTopRank(title: String, topNum: String) {
        // Does nothing when no page carries this title.
        mTitleFragmentMap[title]?.changeTopRank(topNum)
    }

    private fun initHotSaleAdapter() {
        mHotSaleTypeAdapter = HomeGoodsLibTypeAdapter()
        mBinding.mRvSellHot.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvSellHot.adapter = mHotSaleTypeAdapter
        mHotSaleTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            mHotSaleTypeAdapter?.getItem(position)?.let {
                mHotSaleTypeAdapter?.mSelectTitle = it
                mHotSaleTypeAdapter?.notifyDataSetChanged()
                val layoutManager = mBinding.mRvSellHot.layoutManager as LinearLayoutManager
                scrollToCenter(layoutManager, position, view)
                DataMapUtils.mDateMap[it]?.let {
                    val title = getString(R.string.sell_like_hot_cakes)
                    notifyFragmentChangeDate(title, it.startDate, it.endDate)
                }
            }
        }

        val titleList = ArrayList(DataMapUtils.mDateMap.keys)
        // The hot-sale list drops the "今日" and "自定义" labels that the hot list keeps.
        titleList.remove("今日")
        titleList.remove("自定义")
        mHotSaleTypeAdapter?.setNewData(titleList)
        mHotSaleTypeAdapter?.selectItem(0)
    }

    private fun initHotTypeAdapter() {
        mHotTypeAdapter = HomeGoodsLibTypeAdapter()
        mBinding.mRvHot.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvHot.adapter = mHotTypeAdapter
        mHotTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            mHotTypeAdapter?.getItem(position)?.let {
                mHotTypeAdapter?.mSelectTitle = it
                // A click on "自定义" leaves mLastSelectDate unchanged, so cancelling the picker can
                // restore the earlier preset.
                mLastSelectDate = if (it != "自定义") it else mLastSelectDate
                mHotTypeAdapter?.notifyDataSetChanged()
                val layoutManager = mBinding.mRvHot.layoutManager as LinearLayoutManager
                scrollToCenter(layoutManager, position, view)
                // The custom entry and the last item open the date picker
                if (!TextUtils.equals(getString(R.string.custom), it) &&
                        position != (mHotTypeAdapter?.data?.size?.minus(1) ?: Integer.MIN_VALUE)) {
                    // With no arguments this resets the last entry back to "自定义" before the preset
                    // range is applied.
                    changeHotTypeCustomDateContent()
                    DataMapUtils.mDateMap[it]?.let {
                        val title = getString(R.string.popular)
                        notifyFragmentChangeDate(title, it.startDate, it.endDate)
                    }
                } else {
                    pickerDate(getString(R.string.popular))
                }
            }
        }

        mHotTypeAdapter?.setNewData(ArrayList(DataMapUtils.mDateMap.keys))
        mHotTypeAdapter?.selectItem(0)
    }

    private fun notifyFragmentChangeDate(title: String, startDate: String, endDate: String) {
        mTitleFragmentMap[title]?.changeDate(startDate, endDate)
    }


    /**
     * Shows the matching list and hides every other one; it returns the shown view, or null when
     * no key matches.
     */
    private fun setTagViewVisible(title: String): View? {
        var titleView: View? = null
        mRvTagMap.forEach {
            if (TextUtils.equals(title, it.key)) {
                it.value.visibility = View.VISIBLE
                titleView = it.value
            } else {
                it.value.visibility = View.GONE
            }
        }
        return titleView
    }

    private fun initDropDownPopupManager() {
        // A selection stores its id, keeps its name as the industry unless it is "不限" (which
        // becomes empty), saves the id under "tiktok", and passes the industry to every page.
        mDropDownPopupManager = CategoryDropDownPopupManager(requireActivity(), object : CategoryDropDownPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: CategoryAdapter, item: CategoryBean) {
                val id = item.first?.id
                val name = item.first?.name ?: ""
                id?.let {
                    mDropDownPopupManager.setSelectId(id)
                    mRootId = id
                    mIndustry = if (name != "不限") {
                        name
                    } else {
                        ""
                    }
                    CategoryUtils.changeSavedId(mRootId, "tiktok")
                    notifyFragmentChangeRootId()
                }
            }

            override fun configWindows(window: PopupWindow) {

            }

        })

        initDropDownPopupData()
    }

    private fun notifyFragmentChangeRootId() {
        mFragmentList.forEach {
            it.changeIndustry(mIndustry)
        }
    }

    private fun initDropDownPopupData() {
        val categoryData = ArrayList(CategoryUtils.mTiktokCategory)
        // Prepends an "不限" entry with an empty id, so any fallback to index 0 yields id "".
        categoryData.add(0, CategoryBean(true, CategoryBean.First("", "不限")))

        mDropDownPopupManager.setAdapterData(categoryData)
        getRootId(categoryData)

        mDropDownPopupManager.setSelectId(mRootId)
    }

    /**
     * If the saved id is blank or not found, the first entry (the prepended one) supplies both id
     * and industry; otherwise the saved entry's name becomes the industry. In the fallback cases
     * the industry takes that entry's name as it stands.
     */
    private fun getRootId(categoryData: ArrayList<CategoryBean>) {
        var id = CategoryUtils.getTiktokGalleryCategoryId()
        if (id.isBlank()) {
            mRootId = categoryData[0].first?.id ?: ""
            mIndustry = categoryData.getOrNull(0)?.first?.name ?: ""
            return
        }

        val savedItem = categoryData.filter { it.first?.id == id }
        if (savedItem.isEmpty()) {
            id = categoryData[0].first?.id ?: ""
            mIndustry = categoryData.getOrNull(0)?.first?.name ?: ""
        } else {
            mIndustry = savedItem.getOrNull(0)?.first?.name ?: ""
        }
        mRootId = id
    }

    private fun scrollToCenter(layoutManager: LinearLayoutManager?, secondIndex: Int, childAt: View?) {
        // The offset is half the screen width minus half the item width. For example, a 1080 px
        // screen and a 200 px item give 440, which centres the item; a null view counts as 80 dp
        // wide.
        val columnWidth = childAt?.width ?: AppUtils.dp2px(80f)
        val i = AppUtils.displayMetrics.widthPixels / 2 - columnWidth / 2
        layoutManager?.scrollToPositionWithOffset(secondIndex, i)
    }

    private fun pickerDate(title: String) {
        val intent = Intent(activity, DatePickerActivity::class.java)
        // The picker is seeded with the current range of the page at index 1, whichever title
        // requested it.
        mFragmentList[1].let {
            val startDate = it.getStartDate()
            val endDate = it.getEndDate()
            intent.putExtra("startDate", startDate)
            intent.putExtra("endDate", endDate)
        }

        intent.putExtra("isTiktok", true)
        intent.putExtra("isContainToday", true)
        mAvoidResultManager.startForResult(
            intent,
            106,
            object : AvoidResultManager.OnResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // OK sends the picked range to the page named by title; for the popular title,
                    // the last hot entry is also relabelled in yy.MM.dd form. Any other result
                    // re-highlights mLastSelectDate.
                    if (resultCode == Activity.RESULT_OK) {
                        val startDate = data?.getStringExtra("startDate") ?: ""
                        val endDate = data?.getStringExtra("endDate") ?: ""
                        notifyFragmentChangeDate(title, startDate, endDate)
                        if (title == getString(R.string.popular)) {
                            changeHotTypeCustomDateContent(DateUtils.formatToYMDHM2(startDate, DateUtils.YMD_BREAK, "yy.MM.dd"),
                                    DateUtils.formatToYMDHM2(endDate, DateUtils.YMD_BREAK, "yy.MM.dd"))
                        }
                    } else {
                        mHotTypeAdapter?.mSelectTitle = mLastSelectDate
                        mHotTypeAdapter?.notifyDataSetChanged()
                    }
                }
            })
        // The transition is applied right after the launch so the picker opens with these
        // animations.
        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }

    /**
     * Replaces the last hot entry. A different start A and end B give "A至B", equal dates give just
     * A, and two empty strings give "自定义" again. An empty list makes removeAt(-1) throw.
     */
    private fun changeHotTypeCustomDateContent(startDate: String = "", endDate: String = "") {
        mHotTypeAdapter?.run {
            data.removeAt(data.size - 1)
            if (startDate != "" || endDate != "") {
                val sDate = if (startDate != endDate) "$startDate" + "至" + endDate else startDate
                data.add(sDate)
                mSelectTitle = sDate
            } else {
                data.add("自定义")
            }

            notifyItemChanged(data.size - 1)
        }
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the category map and onCreate reads it
         * back.
         */
        private const val KEY_HOME_CATEGORY_PARAMS = "homeCategoryParams"
    }
}

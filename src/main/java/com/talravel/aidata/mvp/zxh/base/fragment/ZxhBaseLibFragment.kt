/*
 * Builds a filter bar for a list fragment from an industry drop-down, two rank drop-downs and an
 * optional date tag row. Each choice becomes a filter result that is pushed through
 * mOutFilterController under "otherParams" or "filter". The industry list loads over the network,
 * and the popup manager is created only after it arrives. Subclasses supply rank sources, default
 * names, dates and search parameters through the open and abstract hooks. getDefaultBundle seeds a
 * child fragment with the default sort, the selected industries and mChooseInitParams.
 */
package com.talravel.aidata.mvp.zxh.base.fragment

import android.view.View
import android.widget.PopupWindow
import com.talravel.aidata.R
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.base.out_filter.BaseOuterFilterInjectFragment
import com.talravel.aidata.base.out_filter.OutFilterController
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.host.view.adapter.DateTagSelectorAdapter
import com.talravel.aidata.mvp.zxh.base.support.ZxhRankManagerDelegate
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.home.view.manager.ZxhIndustryPopManager
import com.talravel.aidata.mvp.zxh.note.model.ZxhLibRankModel
import com.talravel.aidata.mvp.zxh.search.view.ZxhSearchActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.widget.DropDownView
import kotlinx.android.synthetic.main.layout_filter_note_list.*

abstract class ZxhBaseLibFragment : BaseOuterFilterInjectFragment<BlankPresenter>(), OnSearchTextChangeListener {
    companion object {
        /**
         * lazyLoadData adds search parameters only when the "enterType" argument equals this
         * value.
         */
        const val TYPE_SEARCH = "type_search"
    }


    // Set from arguments in initVariables, and empty when the argument is missing.
    // requestSearchListCondition reads it on first access, so touching that property before
    // initVariables would lock in "".
    protected var mEnterType = ""
    private lateinit var mGenderIndustryPopupManager: ZxhIndustryPopManager
    private val mIndustryList = ArrayList<ZxhIndustryBean>()
    // Holds the current industry selection. It is replaced on confirm and on initial load, handed
    // to the popup on every expand, and copied into the default bundle.
    internal val mSelectIndustryList = ArrayList<String>()
    // Holds the last keyword received, so onTextChange can ignore repeated text.
    protected var mKeyWord = ""
    val requestSearchListCondition by lazy {
        ZxhSearchActivity.SearchRequestDataCondition(mEnterType)
    }
    // There are two independent delegates: this one drives mDvSort and the second drives mDvSort2.
    protected val mZxhRankManagerDelegate by lazy { ZxhRankManagerDelegate() }
    protected val mZxhRankManagerDelegate2 by lazy { ZxhRankManagerDelegate() }

    override fun createOutFilterController(): OutFilterController {
        return object : OutFilterController(this) {
            override fun setFilterViewStubHeight() {
                val layoutParams = mFilterViewStub.layoutParams
                // Sets the height on the existing layout params object to 44dp converted to
                // pixels.
                layoutParams.height = AppUtils.dp2px(44f)
            }
        }
    }

    override fun initVariables() {
        super.initVariables()
        mEnterType = arguments?.getString("enterType") ?: ""
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter = BlankPresenter
    }

    override fun initWidget() {
        super.initWidget()
        // Each drop-down is wired here before the filter button, and the date row is skipped when
        // hidden.
        initIndustry()
        initSort()
        initSort2()
        initDateTagSelector()
        // Opens mFilterFragment. On a result it pushes the map as "filter" and refreshes the badge
        // count.
        mFilterView.setOnClickListener {
            mFilterFragment.setFilterData {
                mOutFilterController.setFilterResult("filter", it)
                mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
            }.show(childFragmentManager, getFilterName())
        }
        // Shows the badge count at start only when the filter fragment is already initialised.
        if (isFilterInit()) {
            mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
        }
    }

    protected open fun initDateTagSelector() {
        // A hidden tag selector gets no adapter and no listener.
        if (mTagSelector.visibility != View.VISIBLE) {
            return
        }
        val dateTagSelectorAdapter = DateTagSelectorAdapter(getDateList())
        dateTagSelectorAdapter.setOnItemClickListener { radioButton, position, t ->
            updateFragmentByDate(t.startDate, t.endDate)
        }
        // The starting index is the position of the date whose desc equals getDefaultDate(). The
        // list must contain such an item, because first throws when none matches.
        mTagSelector.setAdapter(dateTagSelectorAdapter, getDateList().indexOf(getDateList().first { it.desc == getDefaultDate() }))
    }

    open fun getDateList(): List<DateBean> {
        return ArrayList()
    }

    open fun updateFragmentByDate(startDate: String, endDate: String) {
        // Sends the chosen range as minPublishTime and maxPublishTime.
        mOutFilterController.setFilterResult("otherParams", mapOf(
                Pair("minPublishTime", startDate),
                Pair("maxPublishTime", endDate)
        ))
    }

    // Makes three calls in this order: the default sort, the industry selection, then the initial
    // filter params. In the sort map, every rank item named getDefaultRankName() writes sortField
    // and sortOrder, so the last match wins. If nothing matches, the map stays empty.
    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        // Sort parameters of the default rank item
        fragment?.setFilterResult("otherParams", HashMap<String, Any?>().apply {
            ZxhLibRankModel.getRankList(getRankDataSourceType())
                    .forEach { pair ->
                        pair.value?.forEach {
                            if (it.name == getDefaultRankName()) {
                                put("sortField", it.type)
                                put("sortOrder", it.order)
                            }
                        }
                    }
        })
        fragment?.setFilterResult("otherParams", mapOf<String, Any?>(
                Pair("industry", mSelectIndustryList)
        ))
        // Copies mChooseInitParams into a new HashMap, so the child receives its own map.
        fragment?.setFilterResult("filter", HashMap<String, Any?>().apply { putAll(mChooseInitParams) })
    }

    private fun initSort2() {
        // Mirrors initSort but uses the second delegate and mDvSort2. With the base hooks, the
        // source type and default name are both "".
        mZxhRankManagerDelegate2.generateRank(requireContext(), ZxhLibRankModel.getRankList(getRank2DataSourceType()))
                .setOnRankStateCallback(object: ZxhRankManagerDelegate.OnRankStateCallback {
                    override fun onItemClick(item: TikTokGalleryChildItem) {
                        mDvSort2.setContent(item.name)
                        onSort2ItemClick(item)
                    }

                    override fun onRankListDismiss() {
                        mDvSort2.shrink()
                    }

                })
        mDvSort2.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // Opens the rank list under mClFilter, passing the default name rather than the
                // label currently shown.
                mZxhRankManagerDelegate2.showRank(mClFilter, getDefaultRank2Name())
            }

            override fun onShrink() {
            }

        })
        mDvSort2.setContent(getDefaultRank2Name())
    }

    open fun getDefaultRank2Name(): String {
        return ""
    }

    open fun getRank2DataSourceType(): String {
        return ""
    }

    protected open fun onSort2ItemClick(item: TikTokGalleryChildItem) {

    }

    protected open fun initIndustry() {
        initGenderIndustryPopupManager()
        mDvIndustry.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // The manager exists only after the industry request returns. Until then the
                // drop-down is collapsed straight back.
                if (!this@ZxhBaseLibFragment::mGenderIndustryPopupManager.isInitialized) {
                    mDvIndustry.shrink()
                    return
                }
                // Re-applies the stored selection before each show, so the popup reflects the last
                // confirmed choice.
                mGenderIndustryPopupManager.setSelect(mSelectIndustryList)
                mGenderIndustryPopupManager.showPopupWindow(mClFilter)
            }

            override fun onShrink() {
            }

        })
    }

    // When a rank item is picked, the label changes and onSortItemClick runs. When the list is
    // dismissed, mDvSort collapses so its state matches the popup.
    protected open fun initSort() {
        mZxhRankManagerDelegate.generateRank(requireContext(), ZxhLibRankModel.getRankList(getRankDataSourceType()))
                .setOnRankStateCallback(object: ZxhRankManagerDelegate.OnRankStateCallback {
                    override fun onItemClick(item: TikTokGalleryChildItem) {
                        mDvSort.setContent(item.name)
                        onSortItemClick(item)
                    }

                    override fun onRankListDismiss() {
                        mDvSort.shrink()
                    }

                })
        mDvSort.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                mZxhRankManagerDelegate.showRank(mClFilter, getDefaultRankName())
            }

            override fun onShrink() {
            }

        })
        mDvSort.setContent(getDefaultRankName())
    }

    protected open fun onSortItemClick(item: TikTokGalleryChildItem) {
        // By default the picked item's type and order are pushed as sortField and sortOrder.
        mOutFilterController.setFilterResult("otherParams", mapOf(
                Pair("sortField", item.type),
                Pair("sortOrder", item.order)
        ))
    }

    abstract fun getDefaultRankName(): String

    abstract fun getRankDataSourceType(): String

    open fun updateSubFragmentByIndustry(list: ArrayList<String>) {
        mOutFilterController.setFilterResult("otherParams", mapOf(
                Pair("industry", list)
        ))
    }

    protected open fun initGenderIndustryPopupManager() {
        // A null list adds nothing. Results are appended to mIndustryList, so a second load would
        // duplicate entries.
        NetworkUtils.loadZxhIndustryList(this) { list ->
            list?.run {
                mIndustryList.addAll(this)
            }
            // The popup manager is assigned only when this callback runs, and mContext must be
            // non-null by then. onExpand checks the lateinit field, so expanding before the
            // callback has run just shrinks the drop-down again.
            mGenderIndustryPopupManager = ZxhIndustryPopManager(mContext!!, true, object : ZxhIndustryPopManager.OnDropDownPopupCallback {
                override fun onConfirmClick(list: ArrayList<String>) {
                    updateIndustryView(list)
                    mSelectIndustryList.clear()
                    mSelectIndustryList.addAll(list)
                    // Pushes the confirmed industries to the child after the local selection has
                    // been replaced.
                    updateSubFragmentByIndustry(list)
                }

                override fun onConfirmClickV2(list: List<ArrayList<String>>) {
                }

                override fun configWindows(window: PopupWindow) {
                    // Closing the popup in any way collapses the industry drop-down.
                    window.setOnDismissListener {
                        mDvIndustry.shrink()
                    }
                }

            })
            mGenderIndustryPopupManager.setAdapterData(mIndustryList)
            // Applies the initial selection from arguments to the badge and mSelectIndustryList
            // only. That selection reaches the child through getDefaultBundle, not through
            // updateSubFragmentByIndustry.
            updateIndustryView(setSelectedIndustryList())
        }
    }

    open fun setSelectedIndustryList(): ArrayList<String> {
        // Returns an empty list when there are no arguments or no "industryList" key.
        return this.arguments?.getStringArrayList("industryList") ?: ArrayList()
    }

    fun updateIndustryView(industry: ArrayList<String>) {
        mSelectIndustryList.clear()
        mSelectIndustryList.addAll(industry)
        // The badge shows the count from CategoryUtils, not the raw list size.
        mDvIndustry.setSelectNum(CategoryUtils.getZxhIndustryCategorySize(industry))
    }

    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_filter_note_list
    }

    override fun onTextChange(string: String) {
        // Unchanged text returns early, so no refresh is triggered.
        if (mKeyWord == string) {
            return
        }
        mKeyWord = string
        // The condition is updated first, so the notifyDataChanged refresh sees the new keyword.
        requestSearchListCondition.updateKeywords(mKeyWord)
        notifyDataChanged()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Search parameters are applied only for a non-blank keyword on a search entry. For
        // example, "" or "  " are skipped.
        if (mKeyWord.isNotBlank() && mEnterType == TYPE_SEARCH) {
            mOutFilterController.setFilterResult("otherParams", generateSearchParams(mKeyWord))
            KhLog.e("搜索 ${mKeyWord}")
        }
    }

    protected open fun generateSearchParams(keyword: String): Map<String, Any> {
        // The base returns an empty map, so subclasses must override this to send a keyword.
        return mapOf()
    }

    open fun getDefaultDate(): String {
        // This label must equal the desc of one DateBean in getDateList() for initDateTagSelector
        // to find a starting index.
        return "近7天"
    }
}

/*
 * Runs the filter bar above a palette search-result list. It binds the filter layout when its view
 * stub inflates, then builds a horizontal chip row with one sort chip and wires a filter dialog
 * through initFilterFragment. Each user choice is written into
 * mOutFilterController.setFilterResult: the keyword and sort go under "otherParams", and dialog
 * selections go under "filter". The list child made in createSubFragment gets this fragment as its
 * parent listener, and onGetData shows the total count. mFilterBinding is assigned only by the
 * inflate listener, so it must have fired before initWidget's helpers touch the binding.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.baselist.filter

import android.os.Bundle
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.databinding.LayoutSearchPicFilterBinding
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.baselist.list.ZkSearchPaletteListFragment
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.group.ZkSearchEntitySort
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.group.ZkSearchPinterestPaletteEntityGrouper
import com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.register.ZkSearchPinterestPaletteFilterItemRegister
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItemListAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter.PinterestPaletteDataFetcher
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter.PinterestPaletteParamsConvert
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZkSearchPinterestPaletteFilterFragment :
    BaseOuterFilterFragment(), OnSearchTextChangeListener, OnZxhFilterParentListener {

    /**
     * Latest search text. It is stored even before the child list exists, so initDefaultValue and
     * lazyLoadData can send it later.
     */
    private var mKeyWord = ""

    private lateinit var mFilterBinding: LayoutSearchPicFilterBinding

    private lateinit var mChooseItemListAdapter: ChooseItemListAdapter

    private var mSortRankPopupManager: SimpleRankPopupManager? = null

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The binding is built from the inflated view rather than eagerly, because the filter
        // layout lives in a ViewStub that exists only after inflation.
        mOutFilterController.mFilterViewStub.setOnInflateListener { _, inflated ->
            mFilterBinding = LayoutSearchPicFilterBinding.bind(inflated)
        }
    }

    /**
     * initChooseView and initFilterView both dereference the lateinit mFilterBinding, which throws
     * if the stub has not inflated yet.
     */
    override fun initWidget() {
        super.initWidget()
        initChooseView()
        initFilterView()
        initDefaultValue()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        // An empty keyword writes nothing here, so the otherParams set by initDefaultValue stay in
        // place.
        if (mKeyWord != "") {
            mOutFilterController.setFilterResult {
                it["otherParams"] = mutableMapOf<String, Any>("keyword" to mKeyWord)
            }
        }
    }

    private fun initDefaultValue() {
        mOutFilterController.setFilterResult {
            val otherParams = mutableMapOf<String, Any>(
                "keyword" to mKeyWord,
                "rankStatus" to when (rankList.firstOrNull()) {
                    "最近更新" -> 1
                    "最新创建" -> 2
                    "关注最多" -> 3
                    else -> 4
                },
                "platformId" to 50,
            )

            it["otherParams"] = otherParams
        }
    }

    private fun initChooseView() {
        mFilterBinding.mRvChoose.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mFilterBinding.mRvChoose.itemAnimator = null
        mChooseItemListAdapter =
            ChooseItemListAdapter(R.layout.adapter_choose_item_normal).apply {
                bindToRecyclerView(mFilterBinding.mRvChoose)
            }
        mFilterBinding.mRvChoose.adapter = mChooseItemListAdapter

        val chooseItems = arrayListOf<ChooseItem>()

        // rankList is a fixed four-entry list, so this always adds one sort chip showing the first
        // label.
        if (rankList.isNotEmpty()) {
            chooseItems.add(
                ChooseItem(
                    "排序", type = 9,
                    value = rankList.first()
                )
            )
        }

        mChooseItemListAdapter.setNewData(chooseItems)
        mChooseItemListAdapter.setOnItemClickListener { _, _, position ->
            val mSelectedItem = mChooseItemListAdapter.getItem(position)
            when (mSelectedItem?.type) {
                ChooseItem.TYPE_SORT -> showRankSelector()
                else -> {}
            }

            // Scrolls the tapped chip fully into view in the horizontal row.
            mFilterBinding.mRvChoose.scrollToPosition(position)
        }
    }

    private fun showRankSelector() {
        // The getter builds a new list on each access, so the callback below indexes this captured
        // copy. That copy is the same data handed to setAdapterData.
        val rankList = rankList
        // The popup and its callback are created once. Later taps reuse them, so the adapter data
        // set at creation is never refreshed.
        if (mSortRankPopupManager == null) {
            mSortRankPopupManager = SimpleRankPopupManager(mContext!!, hasDimBackground = true)
            mSortRankPopupManager!!.setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val item = rankList[position]
                    mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_SORT, item)
                    mSortRankPopupManager!!.setSelect(position)

                    // Only rankStatus is passed under otherParams. For example, position 3 is
                    // "图片最多", which falls to the else branch and gives 4.
                    mOutFilterController.setFilterResult(
                        "otherParams", mapOf(
                            "rankStatus" to when (item) {
                                "最近更新" -> 1
                                "最新创建" -> 2
                                "关注最多" -> 3
                                else -> 4
                            }
                        )
                    )
                }

                override fun configWindows(window: PopupWindow) {
                    // Closing the popup in any way folds the sort chip back to its collapsed look.
                    window.setOnDismissListener {
                        mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_SORT)
                    }
                }
            })
            mSortRankPopupManager!!.setAdapterData(rankList)
        }
        mSortRankPopupManager!!.showPopupWindow(mFilterBinding.mRvChoose)
    }

    /**
     * A getter rather than a stored field. The order of its entries decides the default sort and
     * the codes sent as rankStatus.
     */
    private val rankList: List<String>
        get() = listOf(
            "最近更新",
            "最新创建",
            "关注最多",
            "图片最多",
        )

    private fun initFilterView() {
        mFilterBinding.mFilterView.setOnClickListener {
            // The "gender" choose param is passed on every opening. The callback stores the dialog
            // result under "filter" and refreshes the count badge on the filter button.
            mFilterFragment.setFilterData(chooseParams = mapOf("gender" to "女装")) {
                mOutFilterController.setFilterResult("filter", it)
                mFilterBinding.mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
            }.show(childFragmentManager, getFilterName())
        }
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)

        // Sets up the dialog's item register, data fetcher, params converter, grouper and sorter
        // in one chain before it is first shown.
        mFilterFragment.apply {
            setFilterItemRegister(ZkSearchPinterestPaletteFilterItemRegister(this@ZkSearchPinterestPaletteFilterFragment.requireActivity()))
                .setDataFetcher(PinterestPaletteDataFetcher())
                .setDataParamsConvert(PinterestPaletteParamsConvert())
                .setFilterEntityGrouper(ZkSearchPinterestPaletteEntityGrouper())
                .setFilterEntitySorter(ZkSearchEntitySort())
        }
    }

    /**
     * Builds the result list with an empty argument bundle and makes this fragment its parent
     * listener. Each item click logs a tracking event tagged with the Pinterest tab.
     */
    override fun createSubFragment(): BaseFragment {
        val fragment = ZkSearchPaletteListFragment()
        val bundle = Bundle()
        fragment.apply {
            mOnZxhFilterParentListener = this@ZkSearchPinterestPaletteFilterFragment
            arguments = bundle
            setClickEvent {
                BuriedPointUtil.buriedPoint(
                    context,
                    "search_result_click",
                    "搜索结果点击",
                    mapOf("tab" to "Pinterest")
                )
            }
        }
        return fragment
    }

    override fun onTextChange(string: String) {
        // The keyword is saved before the early returns, so it is not lost when the child list is
        // not ready yet.
        mKeyWord = string

        if (!mOutFilterController.checkChildFragmentInit()) {
            return
        }

        val otherParams = mOutFilterController.getOtherParams()
        // Skips the update when the current otherParams already hold this exact keyword, so the
        // same search is not pushed twice.
        if (otherParams?.get("keyword") == string) {
            return
        }

        mOutFilterController.setFilterResult("otherParams", mapOf("keyword" to string))
    }

    override fun onGetData(map: Map<String, Any>) {
        mFilterBinding.mTvTotalNum.changeVisibleState(true)

        // If "data_total_count" is missing, toString() yields the text "null", and that text is
        // what gets formatted.
        mFilterBinding.mTvTotalNum.text =
            "共 ${NumberUtils.getNumber(map["data_total_count"].toString())} 条相关内容"
    }

    override fun getFilterLayoutResId() = R.layout.layout_search_pic_filter

    /**
     * Also used as the tag when the filter dialog is shown in childFragmentManager.
     */
    override fun getFilterName(): String {
        return "全局搜索-搜索-画板"
    }
}

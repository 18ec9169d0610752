/*
 * Shows a brand's note list with two sort dropdowns that share one "otherParams" filter entry. It
 * builds a NoteListFragment whose presenter gets the brand id, registers itself as that child's
 * filter parent, and seeds the default sort from the second rank list. Picking from either
 * dropdown replaces the sort and resets the other dropdown to its default, so only one dropdown
 * looks selected. The filter dialog uses the note-list register, converter and fetcher, and
 * onGetData forwards the total to the enclosing ZxhBrandDetailNoteListFragment.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseLibFragment
import com.talravel.aidata.mvp.zxh.base.support.ZxhRankManagerDelegate
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandDetailNoteListPresenter
import com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.note_list.ZxhNoteListDataFetcher
import com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.note_list.ZxhNoteListFilterItemRegister
import com.talravel.aidata.mvp.zxh.brand.view.fragment.filter.note_list.ZxhNoteListItemParamsConvert
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.mvp.zxh.note.model.ZxhLibRankModel
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment

/**
 * 品牌库-品牌详情-笔记列表
 *
 */
class ZxhBrandDetailNoteSubListFragment: ZxhBaseLibFragment(), OnZxhFilterParentListener {

    /**
     * Set in initVariables from the "id" argument and copied into the presenter in
     * createSubFragment. It stays empty if the argument is absent.
     */
    private var mId = ""

    override fun initVariables() {
        super.initVariables()
        mId = arguments?.getString("id") ?: ""
    }

    override fun createSubFragment(): BaseFragment {
        return NoteListFragment().apply {
            setChildPresenter(ZxhBrandDetailNoteListPresenter().apply {
                mBrandId = this@ZxhBrandDetailNoteSubListFragment.mId
            })
            this.mOnZxhFilterParentListener = this@ZxhBrandDetailNoteSubListFragment
        }
    }

    override fun getFilterName(): String {
        return "知小红-品牌详情-笔记列表"
    }

    /**
     * This rank list feeds the second dropdown and is also where getDefaultBundle finds the
     * starting sort.
     */
    override fun getRank2DataSourceType(): String {
        return "brandDetailNoteList_time"
    }

    override fun getDefaultRank2Name(): String {
        return "发布时间最晚"
    }

    override fun getRankDataSourceType(): String {
        return "brandDetailNoteList"
    }

    override fun getDefaultRankName(): String {
        return "互动量最多"
    }

    /**
     * Scans every non-null group of the second rank list for items named getDefaultRank2Name() and
     * sends their type and order as otherParams. If several items match, the last one wins. If
     * none match, an empty map is sent.
     */
    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)

        if (fragment != null) {
            val rankMap = hashMapOf<String, Any>()
            val rankList = ZxhLibRankModel.getRankList(getRank2DataSourceType())
            rankList.let {
                for (key in it.keys) {
                    val data = it[key] ?: continue
                    data.forEach { item ->
                        if (item.name == getDefaultRank2Name()) {
                            rankMap["sortField"] = item.type
                            rankMap["sortOrder"] = item.order
                        }
                    }
                }
            }

            fragment.setFilterResult("otherParams", rankMap)
        }
    }

    override fun initWidget() {
        super.initWidget()
        changeVisibleState(view!!.findViewById(R.id.mDvIndustry), false)
        // The second dropdown starts out shown and selected because getDefaultBundle seeds the
        // sort from its default.
        changeVisibleState(view!!.findViewById(R.id.mDvSort2), true)
        view!!.findViewById<DropDownView>(R.id.mDvSort2).select(true)
    }

    override fun onSort2ItemClick(item: TikTokGalleryChildItem) {
        // Each click replaces the whole otherParams map, so the sort chosen in the other dropdown
        // is dropped.
        mOutFilterController.setFilterResult("otherParams", mapOf(
            "sortField" to item.type,
            "sortOrder" to item.order,
        ))
        view!!.findViewById<DropDownView>(R.id.mDvSort2).select(true)
        // Puts the first dropdown back to its default, so only the second one shows as active.
        resetSortView(view!!.findViewById(R.id.mDvSort), getDefaultRankName(), mZxhRankManagerDelegate)
    }

    override fun onSortItemClick(item: TikTokGalleryChildItem) {
        mOutFilterController.setFilterResult("otherParams", mapOf(
            "sortField" to item.type,
            "sortOrder" to item.order,
        ))
        view!!.findViewById<DropDownView>(R.id.mDvSort).select(true)
        // Mirrors onSort2ItemClick: the second dropdown and its delegate go back to their default.
        resetSortView(view!!.findViewById(R.id.mDvSort2), getDefaultRank2Name(), mZxhRankManagerDelegate2)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment.setFilterItemRegister(
            ZxhNoteListFilterItemRegister(requireActivity())
        ).setDataParamsConvert(
            ZxhNoteListItemParamsConvert()
        ).setDataFetcher(
            ZxhNoteListDataFetcher()
        )
    }

    /**
     * Adds nothing, so unlike the host list, no publish-time range is seeded.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
    }

    /**
     * Deselects the view, shows the default name and gives the delegate the same name, which keeps
     * the dropdown text and the delegate's selection in step.
     */
    private fun resetSortView(sortView: DropDownView, defaultSelectName: String, delegate: ZxhRankManagerDelegate) {
        sortView.select(false)
        sortView.setContent(defaultSelectName)
        delegate.setSelectItemName(defaultSelectName)
    }

    override fun onGetData(map: Map<String, Any>) {
        // A missing or non-Int count becomes 0 and shows the bare title.
        val totalCount = map["data_total_count"] as? Int ?: 0
        (parentFragment as? ZxhBrandDetailNoteListFragment)?.showResultCount(totalCount)
    }
}

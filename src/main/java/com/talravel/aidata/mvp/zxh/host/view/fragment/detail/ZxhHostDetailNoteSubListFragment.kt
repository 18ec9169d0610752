/*
 * Shows the notes linked to one host in a NoteListFragment, whose ZxhHostDetailNoteListPresenter
 * receives the host id from the fragment arguments. Unlike the brand sub-list, it keeps the filter
 * dialog. That dialog is given note-specific register, params-convert and data-fetcher objects
 * under the filter name 知小红-达人详情-笔记列表. The industry and second sort bars are hidden, and sort
 * clicks send sortField and sortOrder under otherParams. Total counts go up to the enclosing note
 * list fragment.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.detail

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseLibFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostDetailNoteListPresenter
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.detail.ZxhHostDetailNoteDataFetcher
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.detail.ZxhHostDetailNoteFilterItemRegister
import com.talravel.aidata.mvp.zxh.host.view.fragment.filter.detail.ZxhHostDetailNoteParamsConvert
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhHostDetailNoteSubListFragment : ZxhBaseLibFragment(), OnZxhFilterParentListener {

    private var mId = ""

    override fun initVariables() {
        super.initVariables()
        // Without an id argument this stays empty, and createSubFragment copies it into the
        // presenter's mHostId.
        mId = arguments?.getString("id") ?: ""
    }

    override fun createSubFragment(): BaseFragment {
        return NoteListFragment().apply {
            val presenter = ZxhHostDetailNoteListPresenter()
            presenter.mHostId = mId
            setChildPresenter(presenter)
            // The qualified this points at this sub-list, not at the NoteListFragment that apply
            // receives.
            mOnZxhFilterParentListener = this@ZxhHostDetailNoteSubListFragment
        }
    }

    override fun getFilterName(): String {
        return "知小红-达人详情-笔记列表"
    }

    override fun getRankDataSourceType(): String {
        return "hostDetailNoteList"
    }

    override fun getDefaultRankName(): String {
        return "互动量最多"
    }

    override fun initWidget() {
        super.initWidget()
        changeVisibleState(view?.findViewById<View>(R.id.mDvIndustry)!!, false)
        changeVisibleState(view?.findViewById<View>(R.id.mDvSort2)!!, false)
        changeVisibleState(view?.findViewById<View>(R.id.mDvSort)!!, true)
    }

    override fun onSortItemClick(item: TikTokGalleryChildItem) {
        // The chosen item's type and order are sent together, so both sort keys change as a pair
        // on every click.
        mOutFilterController.setFilterResult("otherParams", mapOf("sortField" to item.type, "sortOrder" to item.order))
    }

    override fun onSort2ItemClick(item: TikTokGalleryChildItem) {

    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // The register, params converter and data fetcher are set on mFilterFragment in one
        // chained call, only after the base method has run.
        mFilterFragment.setFilterItemRegister(ZxhHostDetailNoteFilterItemRegister(requireActivity()))
            .setDataParamsConvert(ZxhHostDetailNoteParamsConvert())
            .setDataFetcher(ZxhHostDetailNoteDataFetcher())
    }

    /**
     * A missing or non-Int data_total_count reports 0, and the count reaches only a
     * ZxhHostDetailNoteListFragment parent.
     */
    override fun onGetData(map: Map<String, Any>) {
        (parentFragment as? ZxhHostDetailNoteListFragment)?.showResultCount(map["data_total_count"] as? Int ?: 0)
    }
}

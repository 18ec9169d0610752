/*
 * Shows a host's partner brands in a ZxhBrandListFragment, driven by a
 * ZxhHostDetailBrandListPresenter that carries the host id taken from the fragment arguments. The
 * inherited filter layout is narrowed here: the filter view, the industry bar and the second sort
 * bar are hidden, leaving the date tag selector and one sort bar. The default filter bundle adds a
 * publish-time window taken from the default date entry. Sort clicks replace sortField and
 * sortOrder through the outer filter controller. Returned total counts are passed up to the
 * enclosing brand list fragment.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.detail

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseLibFragment
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDateModel
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostDetailBrandListPresenter
import com.talravel.aidata.widget.FilterView
import com.talravel.aidata.widget.TagSelector
import com.talravel.aidata.widget.changeVisibleState

class ZxhHostDetailBrandSubListFragment : ZxhBaseLibFragment(), OnZxhFilterParentListener {

    private var mId = ""

    override fun initVariables() {
        super.initVariables()
        // A missing arguments bundle or id gives an empty string, which createSubFragment then
        // copies into the presenter's mHostId.
        mId = arguments?.getString("id") ?: ""
    }

    override fun createSubFragment(): BaseFragment {
        return ZxhBrandListFragment().apply {
            val presenter = ZxhHostDetailBrandListPresenter()
            presenter.mHostId = mId
            setChildPresenter(presenter)
            // Inside apply, plain this is the child list, so the qualified this registers this
            // sub-list as the child's filter parent listener.
            mOnZxhFilterParentListener = this@ZxhHostDetailBrandSubListFragment
        }
    }

    override fun getRankDataSourceType(): String {
        return "hostDetailBrandList"
    }

    override fun getDefaultRankName(): String {
        return "关联笔记数最多"
    }

    override fun getDateList(): List<DateBean> {
        return ZxhHostDateModel.dateList
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        fragment?.setFilterResult("otherParams", hashMapOf<String, Any?>().apply {
            // first throws NoSuchElementException unless some entry in ZxhHostDateModel.dateList
            // has a desc equal to getDefaultDate(); that entry's start and end dates become the
            // minimum and maximum publish times.
            val date = getDateList().first { it.desc == getDefaultDate() }
            this["minPublishTime"] = date.startDate
            this["maxPublishTime"] = date.endDate
        })
    }

    override fun initWidget() {
        super.initWidget()
        view?.findViewById<FilterView>(R.id.mFilterView)!!.visibility = View.GONE
        changeVisibleState(view?.findViewById<View>(R.id.mDvIndustry)!!, false)
        changeVisibleState(view?.findViewById<View>(R.id.mDvSort2)!!, false)
        changeVisibleState(view?.findViewById<View>(R.id.mDvSort)!!, true)
    }

    override fun initDateTagSelector() {
        // The selector is made visible before the base method sets it up.
        view?.findViewById<TagSelector>(R.id.mTagSelector)!!.visibility = View.VISIBLE
        super.initDateTagSelector()
    }

    override fun onSortItemClick(item: TikTokGalleryChildItem) {
        // Both keys are sent together under otherParams, so every sort click sets the field and
        // the order as a pair.
        mOutFilterController.setFilterResult("otherParams", mapOf("sortField" to item.type, "sortOrder" to item.order))
    }

    override fun onSort2ItemClick(item: TikTokGalleryChildItem) {

    }

    /**
     * A missing or non-Int data_total_count reports 0, and nothing is reported unless the parent
     * is a ZxhHostDetailBrandListFragment.
     */
    override fun onGetData(map: Map<String, Any>) {
        (parentFragment as? ZxhHostDetailBrandListFragment)?.showResultCount(map["data_total_count"] as? Int ?: 0)
    }
}

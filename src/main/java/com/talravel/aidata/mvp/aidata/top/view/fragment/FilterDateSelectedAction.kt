/*
 * Handles a date choice for the date-list entry at index. Unless nothing changed, it stores the
 * range on the presenter, updates the adapter, sets the time flag and reloads goods data, then
 * scrolls the list to the entry.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R

internal class FilterDateSelectedAction(
    private val fragment: TopGoodsDetailFragment,
    private val index: Int
) : (String, String, String, String) -> Unit {
    override fun invoke(type: String, startDate: String, endDate: String, title: String) {
        // Returns early only when both dates and the entry's type are unchanged; a null adapter
        // never matches.
        if (fragment.mPresenter.mStartDate == startDate && fragment.mPresenter.mEndDate == endDate) {
            if (type == fragment.mDateAdapter?.data?.get(index)) {
                return
            }
        }
        fragment.mPresenter.mStartDate = startDate
        fragment.mPresenter.mEndDate = endDate
        fragment.mDateAdapter?.setDate(type, startDate, endDate, title)
        fragment.mPresenter.mTimeFlag = "2"
        fragment.mPresenter.getGoodsData(true)
        // Scrolls only when the entry lies outside the completely visible range.
        if (index > fragment.mCenterLayoutManager.findLastCompletelyVisibleItemPosition() || index < fragment.mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()) {
            fragment.mCenterLayoutManager.smoothScrollToPosition(fragment.requireView().findViewById(R.id.mRvDateList), RecyclerView.State(), index)
        }
    }
}

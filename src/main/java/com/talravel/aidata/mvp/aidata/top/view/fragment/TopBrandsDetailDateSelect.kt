/*
 * Handles a date choice at a fixed list index. It stores the range on the presenter, updates the
 * adapter, reloads data and scrolls the entry into full view.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R

class TopBrandsDetailDateSelect(fragment: TopBrandsDetailFragment, index: Int) : (String, String, String, String) -> Unit {
    private val owner = fragment
    private val index = index

    override fun invoke(type: String, startDate: String, endDate: String, title: String) {
        // A choice equal to the current range and type changes nothing, so no reload is sent.
        if ((owner.mPresenter.mStartDate == startDate) && (owner.mPresenter.mEndDate == endDate) && (type == owner.mDateAdapter?.data?.get(index)))
            return
        owner.mPresenter.mStartDate = startDate
        owner.mPresenter.mEndDate = endDate
        owner.mPresenter.mTimeFlag = "2"
        owner.mDateAdapter?.setDate(type, startDate, endDate, title)
        // "goods" reloads via getFilterBrandData; any other show type calls getBrandData(true).
        if (owner.mPresenter.mShowType == "goods") {
            owner.mPresenter.getFilterBrandData()
        } else {
            owner.mPresenter.getBrandData(true)
        }
        // Scrolls only when the index is outside the completely visible range: with 2..5 visible,
        // index 3 returns and index 7 scrolls.
        if (index <= (owner.mDateCenterLayoutManager?.findLastCompletelyVisibleItemPosition() ?: 0) && index >= (owner.mDateCenterLayoutManager?.findFirstCompletelyVisibleItemPosition()
                ?: 0)) {
            return
        } else {
            owner.mDateCenterLayoutManager?.smoothScrollToPosition(
                owner.requireView().findViewById(R.id.mRvBrandDateList),
                RecyclerView.State(),
                index
            )
        }
    }
}

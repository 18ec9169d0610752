/*
 * Fills tag radio buttons with date descriptions and, on a new selection, refetches on-sale SKU
 * info for the fragment's shop.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.util.Log
import android.widget.RadioButton
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.widget.TagSelector

class DataInfoDateTagAdapter(private val fragment: DetailMainFragment, list: ArrayList<DateBean>) : TagSelector.Adapter<DateBean>(list) {
    override fun convertItem(rb: RadioButton, index: Int) {
        Log.e("convertItem", getItem(index).desc.toString())
        rb.text = getItem(index).desc
    }

    override fun onItemClick(rb: RadioButton, independantSelectIndex: Int) {
        val item = getItem(independantSelectIndex)
        // Tapping the current date again does nothing, so no duplicate request is sent.
        if (fragment.mCurrentDataInfoDate == item.desc) return
        fragment.mCurrentDataInfoDate = item.desc
        // Offsets the index by 2 for the request, e.g. index 0 sends "2".
        fragment.mPresenter.getTiktokShopDetailOnSaleSkuInfo(fragment.mShopId, (independantSelectIndex + 2).toString())
    }

}

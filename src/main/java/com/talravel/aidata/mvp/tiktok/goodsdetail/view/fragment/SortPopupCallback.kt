/*
 * Handles picks from a sort popup. Choosing a different entry updates the drop-down's text and
 * asks the presenter for the sale-type distribution over the period whose radio button is checked.
 * Dismissing the popup collapses the drop-down.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.graphics.Typeface
import android.widget.PopupWindow
import android.widget.RadioButton
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.widget.DropDownView

class SortPopupCallback(private val list: List<String>,private val item: String?,private val selectorView: DropDownView, private val fragment: TikTokGoodsDetailSubFragment) : SimpleRankPopupManager.OnDropDownPopupCallback {
    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            selectorView.shrink()
        }
    }

    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        val selectStr  = list[position]
        // item is fixed when the callback is built, so picking the entry that was current when the
        // popup opened does nothing and sends no request.
        if (item == selectStr){
            return
        }
        selectorView.setContent(selectStr)
        // Week, month and season are tested in that order, with yesterday as the fallback when
        // none is checked, and the chosen button is also set bold. Each !! throws if the fragment
        // has no view.
        val dateStr = when {
            fragment.view?.findViewById<RadioButton>(R.id.mRbSaleTypeWeek)!!.isChecked -> {
                fragment.view?.findViewById<RadioButton>(R.id.mRbSaleTypeWeek)!!.typeface = Typeface.DEFAULT_BOLD
                "近7天"
            }
            fragment.view?.findViewById<RadioButton>(R.id.mRbSaleTypeMonth)!!.isChecked -> {
                fragment.view?.findViewById<RadioButton>(R.id.mRbSaleTypeMonth)!!.typeface = Typeface.DEFAULT_BOLD
                "近30天"
            }
            fragment.view?.findViewById<RadioButton>(R.id.mRbSaleTypeSeason)!!.isChecked -> {
                fragment.view?.findViewById<RadioButton>(R.id.mRbSaleTypeSeason)!!.typeface = Typeface.DEFAULT_BOLD
                "近90天"
            }
            else -> {
                fragment.view?.findViewById<RadioButton>(R.id.mRbSaleTypeYesterday)!!.typeface = Typeface.DEFAULT_BOLD
                "昨日"
            }
        }
        fragment.mPresenter.getTiktokGoodsDetailSaleTypeDistribution(dateStr)
    }

}

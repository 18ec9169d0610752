/*
 * Handles the style dropdown popup for the host list fragment. A click marks the style as selected
 * in the fragment's adapter, sets the presenter's style tag and reloads the host list. It then
 * scrolls the style list to center the clicked item. Dismissing the popup collapses the down-arrow
 * icon.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.lib.view.adapter.CategoryTagAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.SimpleStylePopupManager
import com.talravel.aidata.utils.AnimationUtil

class StylePopupCallback(
    private val list: List<String>,
    private val fragment: TiktokHostLibFragment,
) : SimpleStylePopupManager.OnDropDownPopupCallback {


    override fun onItemClickListener(adapter: CategoryTagAdapter, position: Int) {
        // position indexes both list and the fragment's style adapter, so both must share one
        // order.
        val style = list[position]
        fragment.mStyleAdapter.selectItem(position)
        // The 全部 entry maps to an empty tag instead of its own text.
        fragment.mPresenter.mStyleTag = if (style == "全部") "" else style
        fragment.mPresenter.getHostList(true)
        // The !! throws if the fragment has no view or the layout lacks mRvStyleList.
        val layoutManager = fragment.view?.findViewById<RecyclerView>(R.id.mRvStyleList)!!.layoutManager as LinearLayoutManager
        fragment.scrollToCenter(layoutManager, position, null)
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            AnimationUtil.animateCollapse(fragment.view?.findViewById<View>(R.id.mIconStyleDown)!!)
        }
    }
}

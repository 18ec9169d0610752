package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.lib.view.adapter.CategoryTagAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.SimpleStylePopupManager
import com.talravel.aidata.utils.AnimationUtil

/** Drop-down callback of the style popup.
 *  Selects the clicked style tag, triggers a fresh search and scrolls the
 *  style list to the tag; collapses the arrow icon when the popup closes. */
class TiktokHostLibFragmentStylePopupCallback(
    private val list: List<String>,
    private val fragment: TiktokHostLibFragment,
) : SimpleStylePopupManager.OnDropDownPopupCallback {

    override fun onItemClickListener(adapter: CategoryTagAdapter, position: Int) {
        // position indexes list directly, so list must hold the popup's tags in the same order.
        val tag = list[position]
        fragment.mStyleAdapter.selectItem(position)
        // The "全部" tag means no style filter, so it is sent as an empty string.
        fragment.mPresenter.mStyleTag = if (tag == "全部") "" else tag
        fragment.mPresenter.getHostList(true)
        val rv = fragment.view?.findViewById<RecyclerView>(R.id.mRvStyleList)
        // The scroll uses the fragment's style list rather than the popup's adapter, and it runs
        // after the reload request.
        val lm = rv!!.layoutManager as LinearLayoutManager
        fragment.scrollToCenter(lm, position, null)
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            // This runs on every dismissal, including outside taps, so the arrow icon always
            // collapses back.
            val icon = fragment.view!!.findViewById<View>(R.id.mIconStyleDown)
            AnimationUtil.animateCollapse(icon)
        }
    }
}

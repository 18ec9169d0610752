/*
 * Scroll listener that shows the fragment's back-to-top button once the list is scrolled far
 * enough, and hides it otherwise. On each scroll it reads whether the button is shown, then uses
 * the scroll direction to decide whether to check the position at all.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.FloatingActionButton

class TopButtonScrollListener(val fragment: MonitorMyTaobaoGoodsFragment, private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The fragment's view must still exist here, or the !! throws.
        val isShown = fragment.view!!.findViewById<FloatingActionButton>(R.id.fabTop).isShown
        // Scrolling down while the button is shown, or up while it is hidden, leaves the button as
        // it is.
        if (dy > 0 && isShown) {
            return
        }
        if (dy < 0 && !isShown) {
            return
        }
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        // Example: a last visible position of 20 or more shows the button; 19 hides it.
        if (lastItemPosition >= 20) {
            fragment.view!!.findViewById<FloatingActionButton>(R.id.fabTop).show()
        } else {
            fragment.view!!.findViewById<FloatingActionButton>(R.id.fabTop).hide()
        }
    }
}

/*
 * Scroll listener that shows or hides the fragment's back-to-top button based on the grid's last
 * visible position.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TopButtonScrollListener(private val fragment: DetailGoodsFragment, private val manager: GridLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val fabShown = fragment.mBinding.fabTop.isShown
        // Scrolling down while the button is shown, or up while it is hidden, returns early; a dy
        // of 0 passes both checks. Example: hidden, scrolling down, last visible 25, so the button
        // shows.
        if (dy > 0 && fabShown) {
            return
        }
        if (dy < 0 && !fabShown) {
            return
        }
        // The back-to-top button is only shown once the list has been scrolled past item 20
        if (manager.findLastVisibleItemPosition() >= 20) {
            fragment.mBinding.fabTop.show()
        } else {
            fragment.mBinding.fabTop.hide()
        }
    }
}

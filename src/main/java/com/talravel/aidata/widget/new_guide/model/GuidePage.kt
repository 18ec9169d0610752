/*
 * Describes one guide page, built through chained setters: a layout resource with a tag, an
 * optional anchor view, an alignment, dp offsets, a show count and texts keyed by view id. Pages
 * come from obtain(), which reuses entries from a static linked pool of at most 8. recycle()
 * resets every field and pushes the page back onto the pool when there is room.
 */
package com.talravel.aidata.widget.new_guide.model

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

class GuidePage {

    @LayoutRes
    var resId: Int = 0
        private set

    var tag: String = ""
        private set

    private var anchorView: View? = null
    var align: Align = Align.LEFT
        private set

    private var offsetX: Int = 0
    private var offsetY: Int = 0
    var showCount: Int
        private set
    /**
     * Maps view ids to the text for each view, and is cleared on recycle.
     */
    private val mTextSparseArray = SparseArray<String>()

    /**
     * Private, so new pages can only be made through obtain().
     */
    private constructor() {
        showCount = 1
    }

    fun getTextSparseArray(): SparseArray<String> {
        return mTextSparseArray
    }

    fun getOffsetXWithDp(): Int {
        return offsetX
    }

    fun getOffsetYWithDp(): Int {
        return offsetY
    }

    fun setLayoutRes(@LayoutRes resId: Int, tag: String): GuidePage {
        this.resId = resId
        this.tag = tag
        return this
    }

    fun setText(@IdRes id: Int, text: String): GuidePage {
        mTextSparseArray.put(id, text)
        return this
    }

    fun anchor(view: View): GuidePage {
        this.anchorView = view
        return this
    }

    fun getAnchorView(): View? {
        return this.anchorView
    }

    fun align(align: Align): GuidePage {
        this.align = align
        return this
    }

    fun offsetXWithDp(offsetX: Int): GuidePage {
        this.offsetX = offsetX
        return this
    }

    fun offsetYWithDp(offsetY: Int): GuidePage {
        this.offsetY = offsetY
        return this
    }

    /**
     * 引导页显示次数
     */
    fun showCount(showCount: Int): GuidePage {
        this.showCount = showCount
        return this
    }

    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj !is GuidePage) {
            return false
        }

        if (obj === this) {
            return true
        }

        // Compares every field except the text array, and compares anchor views with equals.
        return (obj.tag == tag
                && obj.align == align
                && obj.anchorView == anchorView
                && obj.offsetX == offsetX
                && obj.offsetY == offsetY
                && obj.resId.toInt() == resId
                && obj.showCount == showCount)
    }

    /**
     * Uses only tag and resId, and equals compares both of them, so equal pages always get the
     * same hash.
     */
    override fun hashCode(): Int {
        return (31*(tag.hashCode())) + resId
    }

    fun recycle() {
        this.tag = ""
        this.resId = 0
        this.anchorView = null
        this.offsetX = 0
        this.offsetY = 0
        this.align = Align.LEFT
        this.showCount = 1
        mTextSparseArray.clear()
        // Once the pool holds 8 pages, a recycled page is reset but not kept. Otherwise it becomes
        // the new head and its next points at the old head.
        if (sPoolSize < MAX_POOL_SIZE) {
            next = sPool
            sPool = this
            sPoolSize++
        }

    }

    /**
     * Link to the following page in the pool, and null while the page is in use.
     */
    private var next: GuidePage? = null

    enum class Align {
        LEFT, RIGHT, TOP
    }

    companion object {

        private var sPool: GuidePage? = null
        private var sPoolSize = 0
        private val MAX_POOL_SIZE = 8

        fun obtain(): GuidePage {
            // Pops the head of the pool and unlinks it. When the pool is empty, a new page is
            // created instead.
            sPool?.let { page ->
                sPool = page.next
                page.next = null
                sPoolSize--
                return page
            }
            return GuidePage()
        }
    }
}

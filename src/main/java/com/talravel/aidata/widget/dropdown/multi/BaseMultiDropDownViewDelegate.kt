package com.talravel.aidata.widget.dropdown.multi

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

/**
 * The content of a two-grade drop-down menu: a first-level list (mRvListFirst) and, for the
 * chosen first item, its second-level list (mRvListSecond). Subclasses give the layout and the
 * two adapters and may handle a first-level tap themselves.
 */
abstract class BaseMultiDropDownViewDelegate {

    lateinit var mRvFirst: RecyclerView
    lateinit var mRvSecond: RecyclerView
    lateinit var mFirstAdapter: BaseFirstAdapter
    lateinit var mSecondAdapter: BaseSecondAdapter

    /** The first-level entries. */
    var mFirstItemList: List<String> = emptyList()

    /** The second-level entries of each first-level entry. */
    var mSecondItemMap: Map<String, List<String>> = emptyMap()

    var mFirstItemSelectPosition = 0
    var mSecondItemSelectPosition = -1

    /** Whether the data has a second level; without one a first-level tap is the final choice. */
    var enableSecondGrade = true

    /** Told of the final choice. */
    var mItemSelectCallback: TwoGradeDropDownPopupManager.OnDropDownPopupCallback? = null

    /** Closes the menu once a final choice is made. */
    internal var mOnChosenListener: (() -> Unit)? = null

    private var mIsViewInited = false

    abstract fun getContentViewId(): Int

    abstract fun createFirstAdapter(): BaseFirstAdapter

    abstract fun createSecondAdapter(): BaseSecondAdapter

    /**
     * Binds the two lists of [contentView] with their adapters and the data given so far.
     */
    open fun initView(contentView: View) {
        mRvFirst = contentView.findViewById(R.id.mRvListFirst)
        mRvSecond = contentView.findViewById(R.id.mRvListSecond)
        mFirstAdapter = createFirstAdapter()
        mSecondAdapter = createSecondAdapter()
        mRvFirst.layoutManager = LinearLayoutManager(contentView.context)
        mRvSecond.layoutManager = LinearLayoutManager(contentView.context)
        mRvFirst.adapter = mFirstAdapter
        mRvSecond.adapter = mSecondAdapter
        mFirstAdapter.setOnItemClickListener { _, view, position ->
            if (onFirstAdapterItemClick(mFirstAdapter, view, position)) {
                // The subclass made the final choice itself.
                mFirstItemSelectPosition = position
                mFirstAdapter.setSelectPosition(position)
                mOnChosenListener?.invoke()
            } else {
                selectFirst(position)
            }
        }
        mSecondAdapter.setOnItemClickListener { _, _, position ->
            mSecondItemSelectPosition = position
            mSecondAdapter.setSelectPosition(position)
            mItemSelectCallback?.onSecondItemClickListener(mFirstAdapter, mSecondAdapter, mFirstItemSelectPosition, position)
            mOnChosenListener?.invoke()
        }
        mIsViewInited = true
        applyData()
    }

    /**
     * A tap on the first-level entry at [position]. Returning true means the tap was handled as
     * the final choice; false shows the entry's second level (or, without one, makes it the final
     * choice).
     */
    open fun onFirstAdapterItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int): Boolean {
        if (enableSecondGrade) return false
        mSecondItemSelectPosition = -1
        mItemSelectCallback?.onSecondItemClickListener(mFirstAdapter, mSecondAdapter, position, -1)
        return true
    }

    private fun selectFirst(position: Int) {
        if (position != mFirstItemSelectPosition) {
            mSecondItemSelectPosition = -1
        }
        mFirstItemSelectPosition = position
        mFirstAdapter.setSelectPosition(position)
        mSecondAdapter.setNewData(getSecondItemListByFirstItemPosition(position)?.toMutableList())
        mSecondAdapter.setSelectPosition(mSecondItemSelectPosition)
    }

    /**
     * The second-level entries of the first-level entry at [position], or null.
     */
    fun getSecondItemListByFirstItemPosition(position: Int): List<String>? {
        val first = mFirstItemList.getOrNull(position) ?: return null
        return mSecondItemMap[first]
    }

    /**
     * Replaces the entries of both levels; an empty map means one level only.
     */
    open fun setAdapterData(sortList: List<String>, mapSort: Map<String, List<String>>) {
        mFirstItemList = sortList
        mSecondItemMap = mapSort
        enableSecondGrade = mapSort.isNotEmpty()
        applyData()
    }

    /**
     * Selects the entries at [firstPosition] and [secondPosition] (-1: none).
     */
    open fun setSelect(firstPosition: Int, secondPosition: Int) {
        mFirstItemSelectPosition = firstPosition
        mSecondItemSelectPosition = secondPosition
        applyData()
    }

    private fun applyData() {
        if (!mIsViewInited) return
        mFirstAdapter.setNewData(mFirstItemList.toMutableList())
        mFirstAdapter.setSelectPosition(mFirstItemSelectPosition)
        mSecondAdapter.setNewData(getSecondItemListByFirstItemPosition(mFirstItemSelectPosition)?.toMutableList())
        mSecondAdapter.setSelectPosition(mSecondItemSelectPosition)
        if (mFirstItemSelectPosition in mFirstItemList.indices) {
            mRvFirst.scrollToPosition(mFirstItemSelectPosition)
        }
        if (mSecondItemSelectPosition >= 0) {
            mRvSecond.scrollToPosition(mSecondItemSelectPosition)
        }
    }
}

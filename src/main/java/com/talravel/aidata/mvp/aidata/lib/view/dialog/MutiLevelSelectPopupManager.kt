/*
 * Runs a two-column drop-down popup: the left list shows first-level categories, and the right
 * list shows the options of the highlighted category, any number of which can be chosen. Category
 * names and their option lists come from setAdapterData, and an earlier choice can be restored
 * with select. Both adapters are given the same mSelectNameMap, keyed by category name, so each
 * can mark chosen entries. Option taps and reset change that map in place, and confirm passes it
 * to the callback. Window setup is left to the callback.
 */
package com.talravel.aidata.mvp.aidata.lib.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.databinding.PopWindowSelectZhikuanWindowBinding
import com.talravel.aidata.mvp.aidata.lib.view.adapter.MutiSelectFirstAdapter
import com.talravel.aidata.mvp.aidata.lib.view.adapter.MutiSelectSecondAdapter

class MutiLevelSelectPopupManager(context: Context, var callback: OnDropDownPopupCallback) : BasePopupManager(context) {

    private var mBinding: PopWindowSelectZhikuanWindowBinding? = null
    private var mGroupAdapter: MutiSelectFirstAdapter? = null
    private var mSecondAdapter: MutiSelectSecondAdapter? = null
    private var mMapSort: MutableMap<String, List<String>> = mutableMapOf()
    private var mSortList: ArrayList<String> = arrayListOf()

    /**
     * Maps each category name to its chosen option names; the lists are mutable so option taps can
     * toggle entries in place.
     */
    private val mSelectNameMap: MutableMap<String, MutableList<String>> = mutableMapOf()

    override fun initView(contentView: View) {
        initGroup()
    }

    override fun configWindow(window: PopupWindow) {
        callback.configWindows(window)
    }

    override fun configTopOffset(parent: View) {
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        // Pushes the content below the anchor: a parent at screen y 300, 100 tall, with a 60 px
        // status bar gives 300 - 60 + 100 = 340 px of top padding.
        mWindowContentView.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(
            context) + parent.height, 0, 0)
    }

    /**
     * Adds to the stored categories and options rather than replacing them.
     */
    fun setAdapterData(sortList: List<String>, mapSort: Map<String, List<String>>) {
        mSortList.addAll(sortList)
        mMapSort.putAll(mapSort)
    }

    fun select(map: Map<String, List<String>>) {
        mSelectNameMap.clear()
        // Each list is copied with toMutableList, so later toggles never touch the caller's lists.
        map.forEach { entry ->
            mSelectNameMap[entry.key] = entry.value.toMutableList()
        }
        // Falls back to the first category when no selected category is known
        var firstCategory = mSelectNameMap.keys.firstOrNull()
        // Looking up a null key finds nothing, so with no restored selection this takes the
        // fallback, which needs at least one category in mSortList.
        var categoryList: List<String>? = mMapSort[firstCategory]
        if (categoryList == null) {
            categoryList = mMapSort[mSortList[0]]
            firstCategory = mSortList[0]
        }
        mGroupAdapter?.notifySelectedFirstName(firstCategory ?: "")
        mGroupAdapter?.selectSecondName(mSelectNameMap)
        mSecondAdapter?.setSelectNameMap(mSelectNameMap)
        mSecondAdapter?.setNewData(categoryList)
    }

    override fun getLayoutId() = R.layout.pop_window_select_zhikuan_window


    private fun initGroup() {
        val binding = PopWindowSelectZhikuanWindowBinding.bind(mWindowContentView).also {
            mBinding = it
        }

        binding.mRvFirstCategoryList.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,
            false)
        mGroupAdapter = MutiSelectFirstAdapter()
        binding.mRvFirstCategoryList.adapter = mGroupAdapter
        mGroupAdapter?.setNewData(mSortList)
        // Tapping a category highlights it and loads its options; mSortList[position] matches the
        // tapped item because this adapter was given mSortList.
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.notifySelectedFirstName(mGroupAdapter?.getItem(position) ?: "")
            mSecondAdapter?.setNewData(mMapSort[mSortList[position]])
            mGroupAdapter?.notifyDataSetChanged()
        }

        binding.mRvSecondCategoryList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mSecondAdapter = MutiSelectSecondAdapter()
        binding.mRvSecondCategoryList.adapter = mSecondAdapter

        // Repeats the restore logic of select so a selection stored before the views existed is
        // shown once they are built.
        var firstCategory = mSelectNameMap.keys.firstOrNull()
        var categoryList: List<String>? = mMapSort[firstCategory]
        if (categoryList == null) {
            categoryList = mMapSort[mSortList[0]]
            firstCategory = mSortList[0]
        }
        mGroupAdapter?.notifySelectedFirstName(firstCategory ?: "")
        mGroupAdapter?.selectSecondName(mSelectNameMap)
        mSecondAdapter?.setSelectNameMap(mSelectNameMap)
        mSecondAdapter?.setNewData(categoryList)
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.empty_team_group, binding.mRvSecondCategoryList, false)
        mSecondAdapter?.apply {
            setEmptyView(emptyView)
            // The empty view is set but not used.
            isUseEmpty(false)
            mFirstAdapter = mGroupAdapter
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as String
                // Toggles the tapped option under the highlighted category. If the category has no
                // list yet, a new one is created; if there is no highlighted category, the empty
                // string is used as the key. For example, ["A"] becomes ["A","B"] after tapping B,
                // then ["B"] after tapping A.
                val list = mSelectNameMap[mGroupAdapter?.mSelectFirstName ?: ""] ?: arrayListOf()
                if (list.contains(item)) {
                    list.remove(item)
                } else {
                    list.add(item)
                }

                // Writing the list back is what stores a newly created list; a category whose last
                // option is removed keeps an empty list.
                mSelectNameMap[mGroupAdapter?.mSelectFirstName ?: ""] = list
                mSecondAdapter?.setSelectNameMap(mSelectNameMap)
                mGroupAdapter?.selectSecondName(mSelectNameMap)

                notifyItemChanged(position)
            }
        }

        binding.mTvReset.setOnClickListener {
            // Clears every category's choices, not only the highlighted one, and then redraws both
            // lists.
            mSelectNameMap.clear()
            mGroupAdapter?.clearSelectedName()
            mSecondAdapter?.clearSelectedName()
            mSecondAdapter?.notifyDataSetChanged()
            mGroupAdapter?.notifyDataSetChanged()
        }

        binding.mTvConfirm.setOnClickListener {
            // The callback gets the live map object, not a copy, before the window closes.
            callback.onFinishClickListener(mSelectNameMap)
            mWindow?.dismiss()
        }
    }

    /**
     * Lets the host configure the PopupWindow and receive the final category-to-options selection.
     */
    interface OnDropDownPopupCallback {
        fun configWindows(window: PopupWindow)
        fun onFinishClickListener(map: Map<String, List<String>>)
    }
}

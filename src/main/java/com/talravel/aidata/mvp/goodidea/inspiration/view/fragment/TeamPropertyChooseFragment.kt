/*
 * Shows one page of a drill-down chooser. The host fills mDataList and mSelectList through
 * setSelectList and registers setReturnFunction and setPageChangeFunction. onViewCreated builds a
 * PropertyChooseAdapter from whatever those lists hold at that moment. Row clicks either pass an
 * item's children to the page-change callback or change mSelectList. notifySelectChanged then
 * pushes a copy to both the adapter and the return callback. setSelectList works before or after
 * the view exists. Before, the values wait in the lists; after, the adapter is refreshed too.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.mvp.goodidea.inspiration.model.TeamPropertyBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.adapter.PropertyChooseAdapter

/**
 * 下拉属性选择的一级：列出本级选项，有下一级的选项点击进入下一级（setPageChangeFunction），
 * 末级选项点击即选中（单选替换、多选切换），选中结果为各选项的完整取值（rootValue），通过 setReturnFunction 返回。
 * arguments：isMulti 是否多选
 */
class TeamPropertyChooseFragment : Fragment() {

    private var mIsMulti = false
    private var mAdapter: PropertyChooseAdapter? = null
    private var mReturnFunction: ((ArrayList<String>) -> Unit)? = null
    private var mPageChangeFunction: ((ArrayList<TeamPropertyBean.ChildItem>) -> Unit)? = null
    private val mDataList = ArrayList<TeamPropertyBean.ChildItem>()
    private val mSelectList = ArrayList<String>()

    /** 本级的选项 */
    val data: ArrayList<TeamPropertyBean.ChildItem>
        get() = mDataList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_team_property_choose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the page is single choice.
        mIsMulti = arguments?.getBoolean("isMulti") ?: false
        val adapter = PropertyChooseAdapter(mIsMulti)
        mAdapter = adapter
        val recyclerView = view.findViewById<RecyclerView>(R.id.mRvList)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // The adapter can also ask for a page change or a toggle from inside a row. Null payloads
        // are dropped.
        adapter.setFunction { children -> children?.let { mPageChangeFunction?.invoke(it) } }
        adapter.setSelectFunction { item -> item?.let { toggleItem(it) } }
        adapter.setOnItemClickListener { _, _, position ->
            val item = mDataList.getOrNull(position) ?: return@setOnItemClickListener
            // An item with children navigates instead of selecting, even in multi mode.
            if (!item.childItems.isNullOrEmpty()) {
                mPageChangeFunction?.invoke(item.childItems)
            } else if (mIsMulti) {
                toggleItem(item)
            } else {
                selectSingle(item)
            }
        }
        adapter.selectList(ArrayList(mSelectList))
        adapter.setNewData(ArrayList(mDataList))
    }

    fun setReturnFunction(function: (ArrayList<String>) -> Unit) {
        mReturnFunction = function
    }

    fun setPageChangeFunction(function: (ArrayList<TeamPropertyBean.ChildItem>) -> Unit) {
        mPageChangeFunction = function
    }

    /**
     * dataList 为 null 时只更新选中状态
     */
    fun setSelectList(dataList: ArrayList<TeamPropertyBean.ChildItem>?, selectList: ArrayList<String>) {
        if (dataList != null) {
            mDataList.clear()
            mDataList.addAll(dataList)
        }
        // An equal list, including this fragment's own list passed back, is left alone. Clearing
        // first would empty the very list being copied.
        if (mSelectList != selectList) {
            mSelectList.clear()
            mSelectList.addAll(selectList)
        }
        // The selection is always pushed to the adapter. The rows are reset only when a new data
        // list was given.
        mAdapter?.selectList(ArrayList(mSelectList))
        if (dataList != null) {
            mAdapter?.setNewData(ArrayList(mDataList))
        }
    }

    private fun selectSingle(item: TeamPropertyBean.ChildItem) {
        mSelectList.clear()
        // Choosing "不限" clears the selection, so an empty list is returned. Any other item becomes
        // the only selection, using its rootValue and falling back to value.
        if (item.value != "不限") {
            mSelectList.add(item.rootValue ?: item.value ?: "")
        }
        notifySelectChanged()
    }

    /**
     * 多选：选项下的末级取值全部已选时全部取消，否则全部选中
     */
    private fun toggleItem(item: TeamPropertyBean.ChildItem) {
        // Leaf values come from the adapter. For example, if an item covers leaves A and B and
        // both are selected, both are removed; with only A selected, B is added. With no adapter
        // the list is empty, nothing changes, and the callbacks still fire.
        val leafValues = mAdapter?.getAllRootItem(item.value ?: "", item) ?: arrayListOf()
        if (mSelectList.containsAll(leafValues)) {
            mSelectList.removeAll(leafValues)
        } else {
            // Only missing leaves are added, so no value appears twice.
            leafValues.forEach { if (!mSelectList.contains(it)) mSelectList.add(it) }
        }
        notifySelectChanged()
    }

    private fun notifySelectChanged() {
        mAdapter?.selectList(ArrayList(mSelectList))
        // Separate copies are passed, so neither the adapter nor the caller holds mSelectList
        // itself.
        mReturnFunction?.invoke(ArrayList(mSelectList))
    }
}

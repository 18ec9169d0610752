/*
 * Shows a filter entity list in which each view type is drawn by a helper that must be registered
 * for that type first. setNewData keeps the given list as the real data and shows a copy with
 * group-name header entries inserted. realIndexOf, realData and onFilterConfirmed work on the real
 * list. reset and the displayed rows work on the copy, so positions differ between the two.
 * Helpers are shared by every row of their type, so convert passes them the display converter,
 * click listener and theme on each bind.
 */
package com.talravel.filter_ease.core.adapter

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.common.utils.dp2px
import com.talravel.filter_ease.core.adapter.factory.FilterItemHelperFactory
import com.talravel.filter_ease.core.adapter.helper.BaseFilterItemHelper
import com.talravel.filter_ease.core.base.impl.IParamsConvert
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.GroupNameFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean
import com.talravel.filter_ease.core.support.data_convert.DefaultDataDisplayConvert
import com.talravel.filter_ease.core.support.data_convert.IDataDisplayConvert

class FilterAdapter(
    private val context: Context,
    private val dataDisplayConvert: IDataDisplayConvert = DefaultDataDisplayConvert(),
    val mParamsConvert: IParamsConvert?,
    var themeStrategy: BaseThemeStrategy?
) : BaseMultiItemQuickAdapter<FilterEntity<*>, BaseViewHolder>(null) {

    /**
     * Maps each view type to its helper. A later registration for the same type replaces the
     * earlier one.
     */
    private val mHelperArray: SparseArray<BaseFilterItemHelper> = SparseArray()
    /**
     * Holds the list exactly as passed to setNewData, without the inserted group headers.
     */
    private val mRealDataList: ArrayList<FilterEntity<*>> = arrayListOf()

    private var mChildItemClickListener: BaseFilterItemHelper.OnChildItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // A view type with no registered helper fails here, before any row of that type is
        // created.
        if (mHelperArray.indexOfKey(viewType) == -1) {
            throw Exception("不支持的布局类型 ${FilterLayoutType.getFilterLayoutType(viewType)?.toString()}")
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: FilterEntity<*>) {
        // The helper is refreshed on every bind, so a theme or listener set after registration
        // still reaches rows drawn later.
        val baseFilterItemHelper = mHelperArray.get(helper.itemViewType)
        baseFilterItemHelper.mDataDisplayConvert = dataDisplayConvert
        baseFilterItemHelper.mOnChildItemClickListener = mChildItemClickListener
        baseFilterItemHelper.mThemeStrategy = themeStrategy
        baseFilterItemHelper.convert(this, helper, item)
    }

    fun registerFilterItemHelper(type: FilterLayoutType): FilterAdapter {
        return registerFilterItemHelper(FilterItemHelperFactory.newFilterItemHelper(context, type))
    }

    fun registerFilterItemHelper(helper: BaseFilterItemHelper): FilterAdapter {
        // Both the helper map and the base adapter's type-to-layout table must hold the type, or
        // creating or binding its rows fails.
        mHelperArray.put(helper.getItemType(), helper)
        addItemType(helper.getItemType(), helper.getItemLayoutId())
        return this
    }

    fun onFilterConfirmed() {
        // Each helper receives the real list without headers and can read the confirmed selection
        // from it.
        repeat(mHelperArray.size()) {
            mHelperArray.valueAt(it).onFilterConfirmed(mRealDataList)
        }
    }

    fun reset() {
        // This walks the displayed list, so the inserted header entries are reset too.
        data.forEach {
            it.reset()
        }
        notifyDataSetChanged()
    }

    fun setChildItemClickCallback(listener: BaseFilterItemHelper.OnChildItemClickListener) {
        this.mChildItemClickListener = listener
    }

    override fun setNewData(data: List<FilterEntity<*>>?) {
        //数据重新设置再插入GroupName
        mRealDataList.clear()
        // A null list empties the real data, and the inflate step passes null on to the base
        // adapter.
        data?.let { mRealDataList.addAll(it) }
        super.setNewData(inflateFilterGroupName(data))
    }

    /**
     * Adds a header when the group name changes, unless the new name is blank after a non-blank
     * one. Example: for names "", "A", "A", "B", "", the first item gets no header because it
     * matches the start value. Header A goes before the second item and header B before the
     * fourth. The last item gets no header and stays under B, with lastGroupName still B.
     */
    private fun inflateFilterGroupName(list: List<FilterEntity<*>>?): MutableList<FilterEntity<*>>? {
        if (list == null) {
            return null
        }
        val resultList = arrayListOf<FilterEntity<*>>()

        var lastGroupName = ""

        list.forEach {
            if (it.filterGroupName != lastGroupName) {
                if (lastGroupName.isBlank() || (lastGroupName.isNotBlank() && it.filterGroupName.isNotBlank())) {
                    resultList.add(
                        if (resultList.isEmpty()) {
                            GroupNameFilterEntity(
                                it.filterGroupName,
                                UIOptionBean(paddingTop = context.dp2px(8f))
                            )
                        } else {
                            GroupNameFilterEntity(it.filterGroupName)
                        }
                    )
                    lastGroupName = it.filterGroupName
                }
            }
            resultList.add(it)
        }

        return resultList
    }

    fun realIndexOf(entity: FilterEntity<*>): Int {
        return mRealDataList.indexOf(entity)
    }

    val realData: MutableList<FilterEntity<*>>
        get() = mRealDataList
}

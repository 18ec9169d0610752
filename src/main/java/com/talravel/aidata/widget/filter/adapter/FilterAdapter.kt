/*
 * Renders a list of filter entities as a multi-type list and hands each row to a helper object
 * registered for its layout type. Helpers must be registered through registerFilterItemHelper
 * before data is bound, because onCreateViewHolder throws for an unregistered view type.
 * setNewData keeps the caller's entities as the real data and displays a copy with group-title
 * entries inserted wherever the group name changes. realIndexOf and getRealData work on the real
 * list, which has no titles, so their positions differ from adapter positions.
 */
package com.talravel.aidata.widget.filter.adapter

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.base.BaseThemeStrategy
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.filter.adapter.factory.FilterItemHelperFactory
import com.talravel.aidata.widget.filter.adapter.helper.BaseFilterItemHelper
import com.talravel.aidata.widget.filter.adapter.helper.BaseFilterItemHelper.OnChildItemClickListener
import com.talravel.aidata.widget.filter.base.IParamsConvert
import com.talravel.aidata.widget.filter.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterLayoutType
import com.talravel.aidata.widget.filter.model.GroupNameFilterEntity
import com.talravel.aidata.widget.filter.model.UIOptionBean
import com.talravel.aidata.widget.filter.support.data_convert.DefaultDataDisplayConvert
import com.talravel.aidata.widget.filter.support.data_convert.IDataDisplayConvert

class FilterAdapter(
    private val context: Context,
    private val dataDisplayConvert: IDataDisplayConvert=DefaultDataDisplayConvert(),
    val mParamsConvert: IParamsConvert?,
    var themeStrategy: BaseThemeStrategy
) : BaseMultiItemQuickAdapter<FilterEntity<*>, BaseViewHolder>(null) {

    //itemLayoutType和helper之间的映射关系
    private val mHelperArray = SparseArray<BaseFilterItemHelper>()
    private var mChildItemClickListener: OnChildItemClickListener? = null

    //维护adapter真实的数据（不含分组标题）和展示数据之间的关系
    private val mRealDataList = mutableListOf<FilterEntity<*>>()

    /**
     * Fails fast with an exception that names the layout type when no helper was registered for
     * viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if(mHelperArray.indexOfKey(viewType) == -1)
            throw Exception("不支持的布局类型 ${FilterLayoutType.getFilterLayoutType(viewType)?.toString()}")
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * One helper instance serves every row of its type, so the converter, click listener and theme
     * are reassigned before each bind. A listener or theme that changes after registration
     * therefore takes effect on the next bind.
     */
    override fun convert(helper: BaseViewHolder, item: FilterEntity<*>) {
        val mHelper = mHelperArray.get(helper.itemViewType)
        mHelper.mDataDisplayConvert = dataDisplayConvert
        mHelper.mOnChildItemClickListener = mChildItemClickListener
        mHelper.mThemeStrategy = themeStrategy
        mHelper.convert(this, helper, item)
    }

    /**
     * Returns the adapter so that registrations can be chained. Registering the same type again
     * puts the newer helper in mHelperArray in place of the earlier one.
     */
    fun registerFilterItemHelper(type: FilterLayoutType): FilterAdapter{
        FilterItemHelperFactory.newFilterItemHelper(context, type).apply {
            mHelperArray.put(itemType, this)
            addItemType(this.itemType, this.itemLayoutId)
        }
        return this
    }

    /**
     * Resets every displayed entity, group-title entries included, and then redraws all rows.
     */
    fun reset(){
        data.forEach {
            it.reset()
        }
        notifyDataSetChanged()
    }

    fun setChildItemClickCallback(listener: OnChildItemClickListener) {
        mChildItemClickListener=listener
    }

    override fun setNewData(data: MutableList<FilterEntity<*>>?) {
        // The real list is rebuilt on each call; a null or empty input leaves it empty.
        mRealDataList.clear()
        if(!data.isNullOrEmpty()){
            mRealDataList.addAll(data)
        }
        super.setNewData(inflateFilterGroupName(data))//添加分组
    }

    /**
     * Walks the list once and inserts a GroupNameFilterEntity before each entity whose group name
     * differs from the one before it. Only adjacent runs are merged: for group names A, A, B, A
     * the result is title A, A, A, title B, B, title A, A. Only the first title gets an 8dp top
     * margin.
     */
    private fun inflateFilterGroupName(list:MutableList<FilterEntity<*>>?): MutableList<FilterEntity<*>>? {
        // A null input passes straight through, so the base adapter receives null.
        if(list == null) return null
        val finalList = mutableListOf<FilterEntity<*>>()
        var tempGroupName = ""
        list.forEach {
            if(it.filterGroupName != tempGroupName){
                if(finalList.isEmpty())
                    finalList.add(
                        GroupNameFilterEntity(
                            it.filterGroupName,
                            UIOptionBean(marginTop = AppUtils.dp2px(8f))
                        )
                    )
                else
                    finalList.add(GroupNameFilterEntity(it.filterGroupName))
                tempGroupName = it.filterGroupName
            }
            finalList.add(it)
        }
        return finalList
    }

    /**
     * Position in the list without group titles, or -1 if the entity is not found; the lookup uses
     * equals.
     */
    fun realIndexOf(entity: FilterEntity<*>) = mRealDataList.indexOf(entity)

    /**
     * Returns the internal list itself rather than a copy, so a caller's edits change what
     * realIndexOf sees.
     */
    fun getRealData() = mRealDataList
}

/*
 * Defines the contract that every filter row helper fills: a layout id, a convert step that binds
 * one FilterEntity into a recycled view holder, and a view type taken from the layout type's
 * ordinal. Subclasses route child clicks, expand clicks and input focus through the protected
 * hooks here. Those hooks forward to mOnChildItemClickListener when one is set. Display names for
 * selected values come from mDataDisplayConvert, which can be swapped before binding.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.common.utils.KhLog
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.support.data_convert.DefaultDataDisplayConvert
import com.talravel.filter_ease.core.support.data_convert.IDataDisplayConvert

abstract class BaseFilterItemHelper(val context: Context, private val type:FilterLayoutType) {

    /**
     * Null by default, so subclasses that style text from it must check for null first, as
     * Title2ColumnFilterItemHelper does.
     */
    var mThemeStrategy:BaseThemeStrategy? = null

    /**
     * 获取item类型
     */
    fun getItemType() = type.ordinal

    /**
     * 获取子布局
     */
    @LayoutRes
    abstract fun getItemLayoutId():Int

    /**
     * 列表panel确认后数据回调
     * @param items 列表panel数据
     */
    open fun onFilterConfirmed(items:List<FilterEntity<*>>){}

    /**
     * 绑定数据
     */
    abstract fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>)

    /**
     * 筛选选项点击回调
     * @param view 点击的view
     * @param item 当前数据
     * @return 是否继续后续处理
     */
    protected open fun onChildItemClick(view: View?, item: FilterEntity<*>, selectChildItemName:String):Boolean{
        // With no listener the click counts as accepted and returns true. Otherwise the listener's
        // answer is returned unchanged, because apply only logs before handing the value back.
        return (mOnChildItemClickListener?.onClick(view, item, selectChildItemName) ?: true).apply {
            KhLog.d("${(view as? TextView)?.text} ${item.defaultSelectName}")
        }
    }

    /**
     * 筛选选项点击后回调
     */
    protected open fun onAfterChildItemClick(view: View?, item:FilterEntity<*>){
        mOnChildItemClickListener?.onAfterClick(view, item)
    }

    /**
     * [onAfterChildItemClick] 折叠/展开时调用
     */
    open fun onAfterChildItemExpandClick(view: View?, item:FilterEntity<*>){
        mOnChildItemClickListener?.onExpandClick(view, item)
    }

    /**
     * 筛选输入项选中回调
     */
    protected open fun onFocusChangeOnEt(view: View?, item:FilterEntity<*>){
        mOnChildItemClickListener?.onFocusOnInputEt(view, item)
    }

    /**
     * 设置显示文字颜色
     */
    protected open fun setDisplayTextColor(helper: BaseViewHolder){}

    /**
     * 子布局item点击回调
     */
    var mOnChildItemClickListener: OnChildItemClickListener? = null
        set(listener) {
            field = listener
        }

    /**
     * 数据显示负责工具类
     */
    var mDataDisplayConvert:IDataDisplayConvert = DefaultDataDisplayConvert()

    /**
     * Every display-name lookup goes through the current converter, so replacing
     * mDataDisplayConvert changes the text shown on the next bind.
     */
    protected fun getItemDisplayNameByValue(entity: FilterEntity<*>, selectValue: String): String {
        return mDataDisplayConvert.convertSelectValueToDisplayName(entity, selectValue)
    }


    /**
     * onClick decides whether a selection goes ahead, and onAfterClick runs after it. The other
     * two methods report expand clicks and input-field focus.
     */
    interface OnChildItemClickListener {
        /**
         * 筛选选项点击回调
         * @return 是否继续后续处理
         */
        fun onClick(view: View?, item: FilterEntity<*>, selectChildItemName:String): Boolean

        /**
         * 筛选选项点击后回调
         */
        fun onAfterClick(view: View?, item:FilterEntity<*>)

        /**
         * 选项扩展按钮点击回调
         */
        fun onExpandClick(view: View?, item:FilterEntity<*>)

        /**
         * 输入项的输入框选中回调
         */
        fun onFocusOnInputEt(view: View?, item:FilterEntity<*>)
    }

}

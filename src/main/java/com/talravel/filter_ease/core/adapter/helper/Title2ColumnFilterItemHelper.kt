/*
 * Binds a titled row whose options sit in a nested two-column grid, and keeps the value text
 * beside the title in step with the first selected option. convert sets up or reuses the nested
 * adapter and feeds it the item's mRecommendList. It then installs a click callback that asks
 * onChildItemClick whether to accept a selection, records the new display name, and refreshes the
 * value text.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.BaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.support.OnItemClickCallback

/**
 * 带标题，2列布局
 */
class Title2ColumnFilterItemHelper(context: Context, type: FilterLayoutType): BaseFilterItemHelper(context, type) {

    /**
     * The three-column layout file is reused here. The two columns come from the GridLayoutManager
     * span count set in convert.
     */
    override fun getItemLayoutId(): Int = R.layout.filter_item_title_3_columns

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        val mTvTitle = helper.getView<TextView>(R.id.mTvTitle)
        val mRv = helper.getView<RecyclerView>(R.id.mRv)

        mTvTitle.text = item.groupName
        mRv.itemAnimator = null

        // The adapter is created once per nested RecyclerView. Later binds of a recycled row reuse
        // it and call resetAdapterConfig, so the theme strategy is copied from the host only when
        // the adapter is created.
        val adapter = if (mRv.adapter == null) {
            createSubAdapter().apply {
                themeStrategy = hostAdapter.themeStrategy
                mRv.layoutManager = GridLayoutManager(context, 2)
                mRv.adapter = this
            }
        } else {
            (mRv.adapter as BaseFilterTypeAdapter).apply {
                resetAdapterConfig()
            }
        }
        adapter.setNewData(item.mRecommendList as MutableList<FilterChildItem<*>>)
        // The callback is replaced on each bind so that it captures the current item and holder,
        // not those of an earlier item this view showed.
        adapter.mOnItemClickCallback = object : OnItemClickCallback {
            // displayName changes only when the click is accepted. A false result leaves the
            // item's shown name as it was.
            override fun onSelect(view: View?, child: FilterChildItem<*>) = onChildItemClick(view, item, child.itemName).apply {
                if (this) {
                    item.displayName = getItemDisplayNameByValue(item, child.itemName)
                }
            }

            override fun onAfterSelect(view: View?) {
                onAfterChildItemClick(view, item)
                setSelectTitleStatus(helper, item)
            }

        }

        setDisplayTextColor(helper)
        setSelectTitleStatus(helper, item)
    }

    override fun setDisplayTextColor(helper: BaseViewHolder) {
        if (mThemeStrategy != null) {
            helper.getView<TextView>(R.id.mTvValue).apply {
                setTextColor(ContextCompat.getColorStateList(this@Title2ColumnFilterItemHelper.context, mThemeStrategy!!.filterDisplayTextColor))
            }
        }
    }

    /**
     * 设置标题为选中状态
     */
    fun setSelectTitleStatus(helper: BaseViewHolder, item: FilterEntity<*>) {
        val mTvValue = helper.getView<TextView>(R.id.mTvValue)
        mTvValue.visibility = View.VISIBLE

        // With no selection the name is an empty string, which still goes through the converter.
        // isSelected ends up false only when the shown text is exactly 不限 or 全部, so any other
        // text, such as A, marks the value as selected.
        val selectChildItemName = item.selectChildItem.firstOrNull()?.itemName ?: ""
        mTvValue.text = getItemDisplayNameByValue(item, selectChildItemName)
        mTvValue.isSelected = checkIsUnLimit(mTvValue.text.toString())
    }

    /**
     * 是否非“不限”、“全部”类型
     */
    protected fun checkIsUnLimit(s: String) = s != "不限" && s != "全部"

    open fun createSubAdapter() = BaseFilterTypeAdapter()

}

/*
 * Binds a titled filter row whose options appear in a three-column grid, and keeps the row's value
 * label in step with the selection. convert reuses the nested RecyclerView's adapter when one is
 * present and loads the entity's recommended list. It also installs a callback that routes clicks
 * to onChildItemClick before the sub-adapter changes state, and to onAfterChildItemClick
 * afterwards. Subclasses change the grid's adapter through createSubAdapter and the label through
 * setSelectTitleStatus.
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
 *   2 级三列
 */
open class Title3ColumnFilterItemHelper(context: Context, type: FilterLayoutType) : BaseFilterItemHelper(context, type) {

    override fun convert(
        hostAdapter: FilterAdapter,
        helper: BaseViewHolder,
        item: FilterEntity<*>,
    ) {
        helper.getView<TextView>(R.id.mTvTitle).text = item.groupName
        val recyclerView = helper.getView<RecyclerView>(R.id.mRv)
        recyclerView.itemAnimator = null
        // Rows are recycled, so an existing adapter is reconfigured instead of replaced; the
        // layout manager, with 3 spans, is set only when the adapter is first created.
        val adapter = if (recyclerView.adapter == null) {
            createSubAdapter().apply {
                themeStrategy = hostAdapter.themeStrategy
                recyclerView.layoutManager = GridLayoutManager(this@Title3ColumnFilterItemHelper.context, 3)
                recyclerView.adapter = this
            }
        } else {
            //复用的问题
            (recyclerView.adapter as BaseFilterTypeAdapter).apply {
                resetAdapterConfig()
            }
        }
        adapter.setNewData(item.mRecommendList as? List<FilterChildItem<*>>)
        adapter.mOnItemClickCallback = object : OnItemClickCallback {
            override fun onSelect(view: View?, child: FilterChildItem<*>): Boolean {
                // The display name is updated only when the click is accepted, and the same result
                // tells the sub-adapter whether to change its selection.
                val isCallBack = onChildItemClick(view, item, child.itemName)
                if (isCallBack) {
                    item.displayName = getItemDisplayNameByValue(item, child.itemName)
                }
                return isCallBack
            }

            override fun onAfterSelect(view: View?) {
                onAfterChildItemClick(view, item)
                // Refreshes the value label after the selection has changed.
                setSelectTitleStatus(helper, item)
            }
        }
        setDisplayTextColor(helper)
        setSelectTitleStatus(helper, item)
    }

    override fun setDisplayTextColor(helper: BaseViewHolder){
        val mTvValue = helper.getView<TextView>(R.id.mTvValue)
        // The label keeps its layout color when no theme strategy is set.
        if(mThemeStrategy != null){
            mTvValue.setTextColor(
                ContextCompat.getColorStateList(
                    context, mThemeStrategy!!.filterDisplayTextColor
                )
            )
        }
    }

    /**
     * 选中设置状态显示
     */
    open fun setSelectTitleStatus(helper: BaseViewHolder, item: FilterEntity<*>) {
        val mTvValue = helper.getView<TextView>(R.id.mTvValue)
        mTvValue.visibility = View.VISIBLE
        // Only the first selected child is shown, even when several are selected.
        val itemName = (item.selectChildItem.firstOrNull())?.itemName ?: ""
        mTvValue.text = getItemDisplayNameByValue(item, itemName)
        // The label is marked selected when its text is neither "不限" nor "全部".
        mTvValue.isSelected = checkIsUnLimit(mTvValue.text.toString())
    }

    protected fun checkIsUnLimit(s: String): Boolean {
        return s !in listOf("不限", "全部")
    }

    open fun createSubAdapter(): BaseFilterTypeAdapter {
        return BaseFilterTypeAdapter()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.filter_item_title_3_columns
    }

}

/*
 * Binds a filter row made of a title, a summary value, a three-column grid of preset choices and a
 * pair of min/max number inputs, and keeps all of them in step. convert wires the grid adapter and
 * its click callback, then setInputEtListener fills the inputs from the entity's custom item and
 * attaches text watchers. Picking a preset clears the inputs. Typing runs TextChangedListener,
 * which writes the number into the custom InputNumberBean and calls transNumberIntoTitle. That
 * method moves the grid selection to the matching preset and rebuilds the summary text and the
 * entity's displayName.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.utils.NumberUtils
import com.talravel.aidata.common.utils.template.getSelectPosition
import com.talravel.aidata.common.utils.template.resetSelectState
import com.talravel.aidata.common.utils.template.singleSelect
import com.talravel.filter_ease.FilterEase
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.BaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.adapter.InputNumberAdapter
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.InputNumberBean
import com.talravel.filter_ease.core.support.OnItemClickCallback

/**
 * Row helper for the title, min/max input and three-column preset layout; subclasses can override
 * the open members of BaseFilterItemHelper.
 */
open class TitleInputNum3ColumnFilterItemHelper(context:Context, type:FilterLayoutType):BaseFilterItemHelper(context,type) {

    /**
     * Applies the theme's colour state list to the value text only when a theme strategy is set,
     * so the text colour can follow the isSelected flag set elsewhere in this class.
     */
    override fun setDisplayTextColor(helper: BaseViewHolder) {
        helper.getView<TextView>(R.id.mTvValue).apply {
            mThemeStrategy?.let {
                setTextColor(ContextCompat.getColorStateList(this@TitleInputNum3ColumnFilterItemHelper.context,it.filterDisplayTextColor))
            }
        }
    }

    /**
     * Reuses the grid adapter already attached to a recycled holder and resets its config;
     * otherwise it builds a new adapter with a three-column grid and the host's theme. Either way
     * the adapter gets the entity's child items, and the callback and watchers are rebuilt for
     * this entity.
     */
    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        val mTvTitle = helper.getView<TextView>(R.id.mTvTitle)
        val mTvValue = helper.getView<TextView>(R.id.mTvValue)
        val mRvParent = helper.getView<RecyclerView>(R.id.mRv)
        val mEtMax = helper.getView<EditText>(R.id.mEtMax)
        val mEtMin = helper.getView<EditText>(R.id.mEtMin)
        setDisplayTextColor(helper)
        mTvTitle.text = item.groupName
        // Removes item animations, so the notifyDataSetChanged calls in transNumberIntoTitle
        // redraw the grid without them.
        mRvParent.itemAnimator = null
        val mAdapter:BaseFilterTypeAdapter = if (mRvParent.adapter != null){
            val adapter = mRvParent.adapter as BaseFilterTypeAdapter
            adapter.resetAdapterConfig()
            adapter
        }else{
            createSubAdapter().apply {
                mRvParent.layoutManager = GridLayoutManager(this@TitleInputNum3ColumnFilterItemHelper.context, 3)
                themeStrategy = hostAdapter.themeStrategy
                mRvParent.adapter = this
            }
        }
        mAdapter.setNewData(item.childItems)
        // The callback is replaced on every bind, so clicks always act on the entity currently
        // bound to this holder.
        mAdapter.mOnItemClickCallback = object :OnItemClickCallback{
            override fun onSelect(view: View?, child: FilterChildItem<*>): Boolean {
                val result = onChildItemClick(view, item, child.itemName)
                if (result){
                    // Clearing the inputs fires the watchers attached in an earlier bind, which
                    // store null in the custom bean and rewrite the title.
                    if (mEtMax.text.toString() != ""){
                        mEtMax.setText("")
                    }
                    if (mEtMin.text.toString() != ""){
                        mEtMin.setText("")
                    }
                    // Assigned after the inputs are cleared, so the chosen preset name replaces
                    // the displayName the watchers just wrote.
                    item.displayName = child.itemName
                }
                return result
            }

            // After the selection settles, the summary shows the first selected child's display
            // name, or the name for an empty value if nothing is selected.
            override fun onAfterSelect(view: View?) {
                onAfterChildItemClick(view, item)
                mTvValue.text = getItemDisplayNameByValue(item,item.selectChildItem.firstOrNull()?.itemName?:"")
                mTvValue.isSelected = checkIsUnLimit(mTvValue.text.toString())
            }
        }
        setInputEtListener(helper,item,mAdapter)
    }

    /**
     * Returns true only when the text is neither of the two literal labels; the result sets the
     * value view's selected state.
     */
    protected fun checkIsUnLimit(s: String): Boolean {
        return s != "不限" && s != "全部"
    }

    /**
     * Earlier watchers are removed and the new ones added only at the end, so the setText calls
     * made while restoring state here do not reach any watcher.
     */
    private fun setInputEtListener(helper: BaseViewHolder, item: FilterEntity<*>, adapter: BaseFilterTypeAdapter) {
        val etMax = helper.getView<EditText>(R.id.mEtMax)
        val etMin = helper.getView<EditText>(R.id.mEtMin)
        val mTvValue = helper.getView<TextView>(R.id.mTvValue)
        // The watcher from the previous bind is kept in the view tag, because a recycled EditText
        // would otherwise collect one more watcher on every bind.
        etMin.removeTextChangedListener(etMin.tag as? TextChangedListener)
        val textChangedListenerMinPrice = TextChangedListener(1, item,mTvValue,adapter)
        etMax.removeTextChangedListener(etMax.tag as? TextChangedListener)
        val textChangedListenerMaxPrice = TextChangedListener(2, item,mTvValue,adapter)
        // Both inputs are limited to the entity's configured character count.
        etMax.filters = arrayOf(object : InputFilter.LengthFilter(item.uiOption.inputNumSize) {})
        etMin.filters = arrayOf(object : InputFilter.LengthFilter(item.uiOption.inputNumSize) {})
        etMax.hint = item.uiOption.inputMaxTips
        etMin.hint = item.uiOption.inputMinTips
        //有选中的子项且自定义项未选中时，清空输入框
        if (item.selectChildItem.isNotEmpty() && item.customChildItem?.isSelected != true){
            if (etMin.text.toString() != "") {
                etMin.setText("")
            }
            if (etMax.text.toString() != "") {
                etMax.setText("")
            }
            mTvValue.text = getItemDisplayNameByValue(item, item.selectChildItem.firstOrNull()?.itemName ?: "")
            mTvValue.isSelected = checkIsUnLimit(mTvValue.text.toString())
        } else {
            //没有选中的或自定义项已选中
            val customChildItem = item.customChildItem ?: return
            if (customChildItem.item is InputNumberBean){
                val bean = customChildItem.item as? InputNumberBean
                var maxNumber = bean?.maxNumber ?: 0L
                var minNumber = bean?.minNumber ?: 0L
                // A stored zero or null is shown as an empty field rather than "0".
                if (minNumber == 0L){
                    etMin.setText("")
                }else{
                    etMin.setText(minNumber.toString())
                }
                if (maxNumber == 0L){
                    etMax.setText("")
                }else{
                    etMax.setText(maxNumber.toString())
                }
                // The raw nullable bean values are passed on, so an unset bound shows as
                // open-ended and not as zero.
                transNumberIntoTitle(bean?.minNumber,bean?.maxNumber,item,mTvValue,adapter)
            }else{
                etMax.setText("")
                etMin.setText("")
                transNumberIntoTitle(null, null, item, mTvValue,adapter)
            }
        }
        etMin.setOnClickListener {
            onFocusChangeOnEt(it,item)
        }
        etMin.addTextChangedListener(textChangedListenerMinPrice)
        // Stores the watcher so the next bind can detach it.
        etMin.tag = textChangedListenerMinPrice
        etMax.setOnClickListener {
            onFocusChangeOnEt(it,item)
        }
        etMax.addTextChangedListener(textChangedListenerMaxPrice)
        etMax.tag = textChangedListenerMaxPrice
    }

    /**
     * Returns the index of the first child whose min and max both equal the given pair, counting
     * null as equal to null, or -1 when nothing matches. Only lists whose first child holds an
     * InputNumberBean are searched. For example, with children 0-100, 100-200 and a custom entry,
     * the pair 100 and 200 gives 1.
     */
    private fun getSelectedItemIndex(minPrice: Long?, maxPrice: Long?, item: FilterEntity<*>):Int{
        if (item.childItems.getOrNull(0)?.item is InputNumberBean){
            var index = 0
            item.childItems.forEach {
                if ((it.item as? InputNumberBean)?.maxNumber == maxPrice && (it.item as? InputNumberBean)?.minNumber == minPrice){
                    return index
                }else{
                    index++
                }
            }
            return -1
        }else{
            return -1
        }
    }

    /**
     * Normalises the range, syncs the grid selection with it, then writes the summary text and
     * copies it into the entity's displayName.
     */
    private fun transNumberIntoTitle(minValue: Long?, maxValue: Long?, item: FilterEntity<*>, tvTitle: TextView, adapter: BaseFilterTypeAdapter){
        var minPrice = minValue
        var maxPrice = maxValue
        // Reversed bounds are swapped, so min 500 and max 100 are treated as 100 to 500.
        if (minPrice != null && maxPrice != null && minPrice > maxPrice) {
            val temp = minPrice
            minPrice = maxPrice
            maxPrice = temp
        }
        // When both bounds are empty and the grid holds only the custom entry, the selection is
        // cleared instead of pointing at that entry.
        if (minPrice == null && maxPrice == null && adapter.data.size == 1 && adapter.data[0].isCustomItem) {
            adapter.data.resetSelectState()
        } else {
            val index = getSelectedItemIndex(minPrice,maxPrice,item)
            // The selection changes only when it differs; with no matching preset the last entry
            // in the grid is selected.
            if (adapter.data.getSelectPosition() != index){
                if (index != -1){
                    adapter.data.singleSelect(index)
                }else{
                    adapter.data.singleSelect(adapter.data.size-1)
                }
            }
        }
        // Redraws the whole grid, because the single-select helpers change several items' states.
        adapter.notifyDataSetChanged()
        tvTitle.isSelected = true
        // With no bounds the summary falls back to the entity's default name and is drawn
        // unselected.
        if (minPrice == null && maxPrice == null) {
            tvTitle.text =  item.defaultSelectName
            tvTitle.isSelected = false
        } else if (minPrice == null && maxPrice != null) {
            // Values of 100000 or more go through formatDisplayNumber unless the sign is "%", in
            // which case the raw number is kept.
            val minDisplayPrice = if (item.uiOption.isSupportSign == "%" || maxPrice < 100000)
                maxPrice.toString()
            else
                formatDisplayNumber(maxPrice)
            tvTitle.text = StringBuilder().append(minDisplayPrice).append(item.uiOption.isSupportSign).append("以下").toString()
        } else if (maxPrice == null) {
            val minDisplayPrice = if (item.uiOption.isSupportSign == "%" || (minPrice ?: 0L) < 100000)
                minPrice.toString()
            else
                formatDisplayNumber(minPrice)
            tvTitle.text = StringBuilder().append(minDisplayPrice).append(item.uiOption.isSupportSign).append("以上").toString()
        } else {
            val minDisplayPrice = if ((minPrice ?: 0) < 100000)
                minPrice.toString()
            else
                formatDisplayNumber(minPrice)
            val maxDisplayPrice = if ((minPrice ?: 0) < 100000)
                maxPrice.toString()
            else
                formatDisplayNumber(maxPrice)
            // With the "%" sign the range is always printed raw, for example "10-20%".
            val display = if (item.uiOption.isSupportSign == "%")
                "$minPrice-$maxPrice"
            else
                StringBuilder().append(minDisplayPrice).append('-').append(maxDisplayPrice).toString()
            tvTitle.text = display + item.uiOption.isSupportSign
        }
        // The entity keeps the same text the summary view shows.
        item.displayName = tvTitle.text.toString()
    }

    /**
     * Always returns a new InputNumberAdapter; convert calls this only when the RecyclerView has
     * no adapter yet.
     */
    fun createSubAdapter(): BaseFilterTypeAdapter {
        return InputNumberAdapter()
    }

    /**
     * The layout must contain the five view ids that convert and setInputEtListener look up.
     */
    override fun getItemLayoutId(): Int {
        return R.layout.filter_item_title_input_3_columns
    }

    /**
     *  价格展示文字处理
     */
    inner class TextChangedListener(
        private val mType: Int,
        private val mItem: FilterEntity<*>,
        private val mTvValue: TextView,
        private val mAdapter: BaseFilterTypeAdapter
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * 处理文本变化之后，自动去除大数的开始的0，只针对数字
         */
        override fun afterTextChanged(s: Editable?) {
           // Deleting from the Editable runs this method again, so "005" becomes "05" and then
           // "5". Each pass also runs the min or max handler.
           if (s != null){
               if (s.length > 1 && s.startsWith("0")){
                   s.delete(0,1)
               }
               // Type 1 is the min field and type 2 is the max field; any other value only strips
               // zeros.
               when(mType){
                   1 -> {
                       minPriceText(s)
                   }
                   2 -> {
                      maxPriceText(s)
                   }
               }
           }
        }

        /**
         *  最大金额设置
         *  @param inputText et输入的文本
         */
        private fun maxPriceText(inputText: Editable) {
            // Empty text or a number that does not fit a Long parses to null, which the title
            // shows as an open upper bound.
            val maxPrice = inputText.toString().toLongOrNull()
            val minPrice = (mItem.customChildItem?.item as? InputNumberBean)?.minNumber
            (mItem.customChildItem?.item as? InputNumberBean)?.maxNumber = maxPrice
            transNumberIntoTitle(minPrice,maxPrice,mItem,mTvValue,mAdapter)
        }

        /**
         * 最小金额设置
         * @param inputText et输入的文本
         */
        private fun minPriceText(inputText: Editable) {
            // Updates the min bound in place while reading the stored max; with no custom item
            // nothing is stored, but the title is still redrawn.
            val minPrice = inputText.toString().toLongOrNull()
            val maxPrice = (mItem.customChildItem?.item as? InputNumberBean)?.maxNumber
            (mItem.customChildItem?.item as? InputNumberBean)?.minNumber = minPrice
            transNumberIntoTitle(minPrice, maxPrice, mItem, mTvValue,mAdapter)
        }

    }
    /**
     * 格式化展示数字
     * @return String
     */
   private fun formatDisplayNumber(number: Any?):String{
       // Uses the globally configured number formatter when one is registered and otherwise falls
       // back to NumberUtils.
       return FilterEase.getUIConfig().getDisplayNumberPointService()?.formatDisplayNumber(number) ?: NumberUtils.getNumberWithoutPoint(number)
   }
}

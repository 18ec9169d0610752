/*
 * Binds one filter row that has a title, a value label, a three-column grid of preset options and
 * a pair of min/max number inputs. convert sets up or reuses the grid adapter and its click
 * callback, then setInputEtListener fills the inputs from the FilterEntity and attaches fresh text
 * watchers. Tapping a preset clears the inputs, while typing goes through TextChangedListener into
 * the custom item's InputNumberBean and then into transNumberIntoTitle. transNumberIntoTitle moves
 * the grid selection to the matching preset or to the last item, and writes the label text into
 * item.displayName. The EditText tags hold the watcher currently attached, so that a rebind can
 * detach it.
 */
package com.talravel.aidata.widget.filter.adapter.helper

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
import com.talravel.aidata.R
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.template.getSelectPosition
import com.talravel.aidata.utils.template.resetSelectState
import com.talravel.aidata.utils.template.singleSelect
import com.talravel.aidata.widget.filter.adapter.BaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.aidata.widget.filter.adapter.InputNumberAdapter
import com.talravel.aidata.widget.filter.model.FilterChildItem
import com.talravel.aidata.widget.filter.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterLayoutType
import com.talravel.aidata.widget.filter.model.InputNumberBean
import com.talravel.aidata.widget.filter.support.OnItemClickCallback

/**
 * 价格
 */
open class TitleInputNum3ColumnFilterItemHelper(context: Context, type: FilterLayoutType) : BaseFilterItemHelper(context, type) {

    override fun setDisplayTextColor(helper: BaseViewHolder) {
        // mThemeStrategy is force-unwrapped, so it must be set before any bind, or this throws.
        helper.itemView.findViewById<TextView>(R.id.mTvValue).setTextColor(ContextCompat.getColorStateList(context,mThemeStrategy!!.getFilterDisplayTextColor()))
    }

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        setDisplayTextColor(helper)
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item.groupName
        val recyclerView = helper.itemView.findViewById<RecyclerView>(R.id.mRv).apply {
            // Turning off item animations stops the grid from animating on the full refresh that
            // follows each keystroke.
            itemAnimator = null
        }
        // A recycled row keeps its adapter, and only its config is reset; a new adapter gets the
        // host theme and the 3-column grid once.
        val adapter: BaseFilterTypeAdapter = if (recyclerView.adapter == null) {
            createSubAdapter().apply {
                themeStrategy = hostAdapter.themeStrategy
                recyclerView.layoutManager = GridLayoutManager(context, 3)
                recyclerView.adapter = this
            }
        }else{
            (recyclerView.adapter!! as BaseFilterTypeAdapter).apply {
                resetAdapterConfig()
            }
        }
        adapter.setNewData(item.childItems)
        // The callback is replaced on every bind so that its closures refer to the current item
        // and holder.
        adapter.mOnItemClickCallback = object : OnItemClickCallback {
            override fun onSelect(view: View?, child: FilterChildItem<*>): Boolean {
                return onChildItemClick(view, item, child.itemName)
                    .also {
                        // On an accepted preset tap, both inputs are cleared so that a preset and
                        // a custom range never show together. Clearing fires the attached
                        // watchers, which set the custom bean's bounds to null. The emptiness
                        // checks skip that when a field is already empty.
                        if (it) {
                            if (helper.itemView.findViewById<EditText>(R.id.mEtMax).text.toString() != "") {
                                helper.itemView.findViewById<EditText>(R.id.mEtMax).setText("")
                            }
                            if (helper.itemView.findViewById<EditText>(R.id.mEtMin).text.toString() != "") {
                                helper.itemView.findViewById<EditText>(R.id.mEtMin).setText("")
                            }
                            item.displayName = child.itemName
                        }
                    }
            }

            override fun onAfterSelect(view: View?) {
                onAfterChildItemClick(view, item)
                // The label shows the first selected child's display name, or the name for "" when
                // nothing is selected.
                helper.itemView.findViewById<TextView>(R.id.mTvValue).text = getItemDisplayNameByValue(item, item.selectChildItem.firstOrNull()?.itemName ?: "")
                helper.itemView.findViewById<TextView>(R.id.mTvValue).isSelected = checkIsUnLimit(helper.itemView.findViewById<TextView>(R.id.mTvValue).text.toString())
            }
        }
        setInputEtListener(helper, item, adapter)
    }

    /**
     * Returns true for any text except the two "no limit" labels, so the label is highlighted only
     * for a real restriction.
     */
    protected fun checkIsUnLimit(title: String) = title != "不限" && title != "全部"

    private fun setInputEtListener(helper: BaseViewHolder, item: FilterEntity<*>, adapter: BaseFilterTypeAdapter) {
        // The old watchers are detached here but the new ones are attached only at the end.
        // Otherwise the setText calls below would fire watchers, and recycled rows would pile up
        // watchers for stale items.
        val minTextWatcher = helper.itemView.findViewById<EditText>(R.id.mEtMin).tag
        minTextWatcher?.let { helper.itemView.findViewById<EditText>(R.id.mEtMin).removeTextChangedListener(it as? TextChangedListener) }
        val textChangedListener1 = TextChangedListener(1, item, helper.itemView.findViewById(R.id.mTvValue), adapter)
        val maxTextWatcher = helper.itemView.findViewById<EditText>(R.id.mEtMax).tag
        maxTextWatcher?.let { helper.itemView.findViewById<EditText>(R.id.mEtMax).removeTextChangedListener(it as? TextChangedListener) }
        val textChangedListener2 = TextChangedListener(2, item, helper.itemView.findViewById(R.id.mTvValue), adapter)

        // Both inputs are capped at uiOption.inputNumSize characters.
        helper.itemView.findViewById<EditText>(R.id.mEtMax).filters = arrayOf(object : InputFilter.LengthFilter(item.uiOption.inputNumSize) {})
        helper.itemView.findViewById<EditText>(R.id.mEtMin).filters = arrayOf(object : InputFilter.LengthFilter(item.uiOption.inputNumSize) {})
        helper.itemView.findViewById<EditText>(R.id.mEtMax).hint = item.uiOption.inputMaxTips
        helper.itemView.findViewById<EditText>(R.id.mEtMin).hint = item.uiOption.inputMinTips

        // A preset is selected and the custom range is not, so the inputs are cleared and the
        // preset is shown.
        if (item.selectChildItem.isNotEmpty() && item.customChildItem?.isSelected != true) {
            if (helper.itemView.findViewById<EditText>(R.id.mEtMin).text.toString() != "") {
                helper.itemView.findViewById<EditText>(R.id.mEtMin).setText("")
            }
            if (helper.itemView.findViewById<EditText>(R.id.mEtMax).text.toString() != "") {
                helper.itemView.findViewById<EditText>(R.id.mEtMax).setText("")
            }

            helper.itemView.findViewById<TextView>(R.id.mTvValue).text = getItemDisplayNameByValue(item, item.selectChildItem.firstOrNull()?.itemName ?: "")
            helper.itemView.findViewById<TextView>(R.id.mTvValue).isSelected = checkIsUnLimit(helper.itemView.findViewById<TextView>(R.id.mTvValue).text.toString())
        } else {
            //自定义输入值
            val customChildItem = item.customChildItem ?: return
            if (customChildItem.item is InputNumberBean) {
                val minPrice = (customChildItem.item as? InputNumberBean)?.minNumber ?: 0L
                val maxPrice = (customChildItem.item as? InputNumberBean)?.maxNumber ?: 0L
                // A bound of 0 is shown as an empty field, but the label still uses 0; min 0 and
                // max 500 give fields "" and "500" and label "0-500" plus the sign.
                if (minPrice == 0L) {
                    helper.itemView.findViewById<EditText>(R.id.mEtMin).setText("")
                } else {
                    helper.itemView.findViewById<EditText>(R.id.mEtMin).setText(minPrice.toString())
                }
                if (maxPrice == 0L) {
                    helper.itemView.findViewById<EditText>(R.id.mEtMax).setText("")
                } else {
                    helper.itemView.findViewById<EditText>(R.id.mEtMax).setText(maxPrice.toString())
                }
                val bean = customChildItem.item as? InputNumberBean
                val minNumber = bean?.minNumber
                val maxNumber = bean?.maxNumber

                transNumberIntoTitle(minNumber, maxNumber, item, helper.itemView.findViewById(R.id.mTvValue), adapter)
            } else {
                // The custom item holds something other than InputNumberBean, so it is treated as
                // empty and the grid and label are reset.
                helper.itemView.findViewById<EditText>(R.id.mEtMax).setText("")
                helper.itemView.findViewById<EditText>(R.id.mEtMin).setText("")
                //主动设置一次 重置状态
                transNumberIntoTitle(null, null, item, helper.itemView.findViewById(R.id.mTvValue), adapter)
            }
        }

        helper.itemView.findViewById<EditText>(R.id.mEtMin).setOnClickListener {
            onFocusChangeOnEt(it, item)
        }
        helper.itemView.findViewById<EditText>(R.id.mEtMin).addTextChangedListener(textChangedListener1)
        helper.itemView.findViewById<EditText>(R.id.mEtMin).tag = textChangedListener1
        helper.itemView.findViewById<EditText>(R.id.mEtMax).setOnClickListener {
            onFocusChangeOnEt(it, item)
        }
        helper.itemView.findViewById<EditText>(R.id.mEtMax).addTextChangedListener(textChangedListener2)
        helper.itemView.findViewById<EditText>(R.id.mEtMax).tag = textChangedListener2
    }

    /**
     * 找到当前价格应该在第几个数据的位置上，-1的话就是最后一个自定义了
     * @param min Long?
     * @param max Long?
     * @param item FilterEntity<*>
     * @return Int
     */
    private fun getSelectedItemIndex(min: Long?, max: Long?, item: FilterEntity<*>): Int {
        // The first child whose bounds both equal min and max wins, with nulls compared too. If
        // presets are [null–100] and [100–500], then (100, 500) returns 1 and (100, 600) returns
        // -1.
        return if (item.childItems.getOrNull(0)?.item is InputNumberBean) {
            item.childItems.indices.forEach {
                val isSelected = (item.childItems[it].item as? InputNumberBean)?.maxNumber == max &&
                        (item.childItems[it].item as? InputNumberBean)?.minNumber == min
                if (isSelected) {
                    return it
                }
            }
            -1//找不到就是自定义
        } else {
            -1
        }
    }

    private fun transNumberIntoTitle(minValue: Long?, maxValue: Long?, item: FilterEntity<*>, tvTitle: TextView, adapter: BaseFilterTypeAdapter) {
        var min = minValue
        var max = maxValue
        // A reversed pair is swapped only for matching and the label, so 800 and 200 become
        // 200–800 while the fields and the bean keep the typed order.
        if (min != null && max != null) {
            if (min > max) {
                val temp = min
                min = max
                max = temp
            }
        }
        // With no bounds and a grid holding only the custom item, the selection is cleared
        // outright.
        if (min == null && max == null && adapter.data.size == 1 && (adapter.data[0] as FilterChildItem<*>).isCustomItem) {
            adapter.data.resetSelectState()//针对全部的处理
        } else {
            val index = getSelectedItemIndex(min, max, item)
            // The selection moves only when it differs, to the matching preset or else to the
            // custom item, which the code expects last.
            if (adapter.data.getSelectPosition() != index) {
                if (index != -1) {
                    adapter.data.singleSelect(index)
                } else {
                    adapter.data.singleSelect(adapter.data.size - 1)//最后一位为自定义item
                }
            }
        }
        // A full refresh after every change redraws the selection state.
        adapter.notifyDataSetChanged()
        tvTitle.isSelected = true
        // Without bounds the label falls back to defaultSelectName and is not highlighted.
        if (min == null && max == null) {
            tvTitle.text = item.defaultSelectName ?: ""
            tvTitle.isSelected = false
        } else if (min == null && max != null) {
            // With only max, e.g. 500 and an empty sign, the text is "500以下". Values of 100000 or
            // more go through NumberUtils.getNumber unless the sign is "%".
            tvTitle.text = "${max.let { if (item.uiOption.isSupportSign != "%" && it >= 100000) NumberUtils.getNumber(it, null, null, 0, false, false, false) else it.toString() }}${item.uiOption.isSupportSign}以下"
        } else if (max == null && min != null) {
            tvTitle.text = "${min.let { if (item.uiOption.isSupportSign != "%" && it >= 100000) NumberUtils.getNumber(it, null, null, 0, false, false, false) else it.toString() }}${item.uiOption.isSupportSign}以上"
        } else {
            if (item.uiOption.isSupportSign == "%") {
                tvTitle.text = "$min-$max${item.uiOption.isSupportSign}"
            } else {
                // 最大值是否换算单位同样以最小值为准
                tvTitle.text = "${min?.let { if (it < 100000) it.toString() else NumberUtils.getNumber(it, null, null, 0, false, false, false) }}-${max?.let { if ((min ?: 0L) < 100000) it.toString() else NumberUtils.getNumber(it, null, null, 0, false, false, false) }}${item.uiOption.isSupportSign}"
            }
        }
        // displayName mirrors the label, so a custom range is kept as its formatted text.
        item.displayName = tvTitle.text.toString()
    }

    /**
     * Type 1 feeds the min input and type 2 the max input; any other type only trims leading
     * zeros.
     */
    inner class TextChangedListener(type: Int, item: FilterEntity<*>, tvValue: TextView, adapter: BaseFilterTypeAdapter) : TextWatcher {
        private val mType: Int = type
        private val mItem: FilterEntity<*> = item
        private val mTvValue: TextView = tvValue
        private val mAdapter: BaseFilterTypeAdapter = adapter

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Deleting inside afterTextChanged runs it again, so "007" becomes "07" and then
                // "7". A lone "0" is kept.
                if (it.length > 1 && it.startsWith("0")) {
                    it.delete(0, 1)
                }
                when (mType) {
                    1 -> minPriceText(it)
                    2 -> maxPriceText(it)
                }
            }
        }

        private fun maxPriceText(s: Editable) {
            // Empty or non-numeric text gives null, which clears this bound. The other bound is
            // read back from the custom bean, which is updated only if it exists.
            val maxPrice = s.toString().toLongOrNull()
            val minPrice = (mItem.customChildItem?.item as? InputNumberBean)?.minNumber
            (mItem.customChildItem?.item as? InputNumberBean)?.maxNumber = maxPrice
            transNumberIntoTitle(minPrice, maxPrice, mItem, mTvValue, mAdapter)
        }

        private fun minPriceText(s: Editable) {
            // Mirrors maxPriceText, storing the new min and pairing it with the stored max.
            val minPrice = s.toString().toLongOrNull()
            val maxPrice = (mItem.customChildItem?.item as? InputNumberBean)?.maxNumber
            (mItem.customChildItem?.item as? InputNumberBean)?.minNumber = minPrice
            transNumberIntoTitle(minPrice, maxPrice, mItem, mTvValue, mAdapter)
        }
    }

    /**
     * Called only when the grid has no adapter yet, so each RecyclerView gets one
     * InputNumberAdapter.
     */
    fun createSubAdapter(): BaseFilterTypeAdapter {
        return InputNumberAdapter()
    }

    override fun getItemLayoutId(): Int {
        // This layout must contain every view id that the binding code looks up.
        return R.layout.filter_item_title_input_3_columns
    }
}

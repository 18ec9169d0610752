/*
 * Backs the list of custom rules on the screen that creates or edits a smart-select template. Type
 * 2 rows show a tappable value and type 1 rows are text inputs capped at MAX_INPUT_LENGTH
 * characters. setNewData keeps the full list, shows only entries with no associated parent type,
 * and files the rest in mAssociatedTypeMap under their parent's dataType. updateFilterItem writes
 * a new value by dataType. When that entry is a parent, each of its dependents is added to or
 * removed from the shown data, depending on whether the dependent's associatedParentValues contain
 * the new value.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.TextWatcherAdapter
import com.talravel.aidata.mvp.aidata.choose_template.model.CreateChooseTemplateEntity
import com.talravel.aidata.utils.ext.setTruncationText

/**
 * 创建/修改智选模板 自定义规则列表
 */
class CreateChooseTemplateAdapter : BaseMultiItemQuickAdapter<CreateChooseTemplateEntity, BaseViewHolder>(null) {

    /**
     * These view-type numbers must match the ones convert switches on, and each entity's itemType
     * picks its layout.
     */
    init {
        addItemType(2, R.layout.item_create_template_normal)
        addItemType(1, R.layout.item_create_template_input)
    }

    /**
     * Maps a parent dataType to the entities that depend on it. The map is cleared and rebuilt on
     * every setNewData.
     */
    private val mAssociatedTypeMap = linkedMapOf<String, MutableList<CreateChooseTemplateEntity>>()

    /**
     * The full list given to setNewData, including dependents that are not currently shown.
     * updateFilterItem falls back to it.
     */
    private var mOriginList: List<CreateChooseTemplateEntity>? = null

    /**
     * The same limit drives the input filter, the initial text and the word-count label.
     */
    val MAX_INPUT_LENGTH = 10
    private val mInputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_INPUT_LENGTH))

    override fun convert(helper: BaseViewHolder, item: CreateChooseTemplateEntity) {
        val tvTitle = helper.getView<TextView>(com.talravel.aidata.common.R.id.tv_title)
        val tvMustBe = helper.getView<TextView>(R.id.tv_must_be)

        // A multi-select rule gets the "（多选）" suffix after its title.
        tvTitle.text = if (item.isMultiSelected) {
            item.title + "（多选）"
        } else {
            item.title
        }

        // Anything other than true for isMustBe hides the required marker.
        tvMustBe.visibility = when (item.isMustBe) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        when (helper.itemViewType) {
            2 -> {
                bindNormalData(helper, item)
            }

            1 -> {
                bindInputData(helper, item)
            }
        }
    }

    private fun bindNormalData(helper: BaseViewHolder, item: CreateChooseTemplateEntity) {
        val text = helper.getView<TextView>(R.id.tv_item)
        // A null or blank value is shown as an empty string.
        text.text = if (item.value.isNullOrBlank()) "" else item.value
        // The value cell is a child click target, so the caller decides how a value is picked.
        helper.addOnClickListener(R.id.tv_item)
    }

    private fun bindInputData(helper: BaseViewHolder, item: CreateChooseTemplateEntity) {
        val tv = helper.getView<TextView>(R.id.tvWordCount)
        val mEtInput = helper.getView<EditText>(R.id.mEtInput)
        // Every edit writes the text back into this row's item and refreshes the counter.
        val textWatcher = object : TextWatcherAdapter() {

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return

                tv.text = getLimitLabelText(s.length, MAX_INPUT_LENGTH)

                item.value = s.toString()
            }
        }

        // Recycled views keep the watcher of the item they showed before. Without removing it,
        // setting text below would write into that old item.
        if (mEtInput.tag is TextWatcher) {
            // 动态删除TextWatcher实例
            mEtInput.removeTextChangedListener(mEtInput.tag as TextWatcher)
        }

        mEtInput.filters = mInputFilters

        // The text is placed before the new watcher is attached, so loading it does not write back
        // into item.
        mEtInput.setTruncationText(item.value, MAX_INPUT_LENGTH)
        // Uses the full value length. getLimitLabelText clamps it to the limit.
        tv.text = getLimitLabelText(item.value.length, MAX_INPUT_LENGTH)

        mEtInput.addTextChangedListener(textWatcher)
        mEtInput.tag = textWatcher
    }

    /**
     * Caps the count at maxLength. For example, num 12 with max 10 gives "10/10", and num 3 gives
     * "3/10".
     */
    fun getLimitLabelText(num: Int, maxLength: Int) = "${
        if (num > maxLength) {
            maxLength
        } else {
            num
        }
    }/$maxLength"

    /**
     * 高级筛选修改
     */
    fun updateFilterItem(dataType: String, newValue: String, updateAdapter: Boolean = true) {
        // Only the first entry with this dataType is updated.
        val item = this.data.filter { dataType == it.dataType }.getOrNull(0)
        // A hidden dependent keeps the value in mOriginList for when it is shown again. No
        // dependents are processed and nothing is refreshed.
        if (item == null) {
            // 如果在显示列表中找不到，那么在原数据列表里找，并更新
            mOriginList?.filter { dataType == it.dataType }?.getOrNull(0)?.let {
                it.value = newValue
            }
            // 找不到就跳过
            return
        }

        updateFilterItemInternal(item, newValue, updateAdapter)

    }

    private fun updateFilterItemInternal(entity: CreateChooseTemplateEntity, newValue: String, updateAdapter: Boolean) {
        entity.value = newValue

        // A parent entry is refreshed only through notifyDataSetChanged in
        // notifyAssociateItemChanged. With updateAdapter false, nothing is notified.
        when {
            hasAssociatedItem(entity.dataType) -> {
                // 有关联项，则需要处理关联项
                notifyAssociateItemChanged(entity.dataType, newValue, updateAdapter)
            }

            updateAdapter -> {
                // 没有关联项，则直接刷新
                notifyItemChanged(data.indexOf(entity) + headerLayoutCount)
            }
        }
    }

    /**
     * 通知关联项的变化
     *
     * @param parentType 需要通知的关联类型
     * @param newValue 关联类型改变的值
     * @param updateAdapter 是否立即更新，视调用时机而定
     */
    private fun notifyAssociateItemChanged(parentType: String, newValue: String, updateAdapter: Boolean) {
        // A dependent whose associatedParentValues is null is removed. For example, parent values
        // ["A","B"] with newValue "B" add the item to data.
        mAssociatedTypeMap[parentType]?.forEach { associateItem ->
            val needAddToList = associateItem.associatedParentValues?.contains(newValue) == true
            if (needAddToList) {
                associateItem.addItemToListWithOrder(this.data)
            } else {
                associateItem.removeFromList(this.data)
            }
        }
        if (updateAdapter) notifyDataSetChanged()
    }

    /**
     * Each entity's order is its index in the incoming list. Entities with a parent type always
     * start hidden, whatever the parent's current value is.
     */
    override fun setNewData(data: List<CreateChooseTemplateEntity>?) {
        mOriginList = data

        // 初始化关联映射列表
        mAssociatedTypeMap.clear()
        val initData = arrayListOf<CreateChooseTemplateEntity>()
        mOriginList?.forEachIndexed { index, it ->
            it.order = index
            val t = it.associatedParentType
            if (t.isNullOrBlank()) {
                // 没有关联项
                initData.add(it)
            } else {
                // 有关联项
                var strList = mAssociatedTypeMap[t]
                if (strList == null) {
                    strList = arrayListOf()
                    mAssociatedTypeMap[t] = strList
                }
                // Skips an entity that appears twice, so a parent never lists the same dependent
                // twice.
                strList.takeIf { list -> !list.contains(it) }?.add(it)
            }
        }

        // The adapter receives a new list of only the independent entries, separate from
        // mOriginList.
        super.setNewData(initData)
    }

    /**
     * True only for dataTypes that at least one entity names as its parent.
     */
    private fun hasAssociatedItem(dataType: String) = mAssociatedTypeMap.contains(dataType)
}

/*
 * Edits a list of TeamPropertyBean in place. getDefItemViewType maps each propertyType to one of
 * three row kinds, onCreateDefViewHolder picks the matching layout, and convert binds the row.
 * Text rows write through a TextWatcher. Tag rows add strings to values and remove them from it.
 * Choose rows open a date picker, a member dialog or a tree dialog, whose callback replaces values
 * and redraws that row. The caller reads results straight from the beans. setActivity must be
 * called first, or taps on choose rows do nothing.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.adapter

import android.app.Activity
import android.app.DatePickerDialog
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemTeamPropertyEditTextBinding
import com.talravel.aidata.databinding.ItemTeamPropertyTagsBinding
import com.talravel.aidata.databinding.ItemTeamPropertyTextBinding
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.InspirationTagAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.impl.TeamPropertyContract
import com.talravel.aidata.mvp.goodidea.inspiration.model.TeamPropertyBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.dialog.TeamMemberListChooseDialog
import com.talravel.aidata.mvp.goodidea.inspiration.view.dialog.TeamPropertyChooseDialog
import com.talravel.aidata.utils.ToastUtils
import java.util.Calendar
import java.util.Locale

/**
 * 款式属性的编辑列表，按属性类型分三种行：
 * 输入（文本、数字、链接）、标签（可添加多个不重复的标签）、选择（单选、下拉单选/多选、日期、成员，点击弹出选择）。
 * 编辑结果直接写回各属性的 values
 */
class TeamPropertyAdapter(data: ArrayList<TeamPropertyBean>) :
    BaseQuickAdapter<TeamPropertyBean, BaseViewHolder>(0, data) {

    /**
     * This field is used only to open dialogs. showChooser returns early while it is null.
     */
    private var mActivity: Activity? = null

    fun setActivity(activity: Activity) {
        mActivity = activity
    }

    /**
     * Anything that is neither a text-like type nor tags becomes a choose row. This includes a
     * null item and any unknown type.
     */
    override fun getDefItemViewType(position: Int): Int = when (getItem(position)?.propertyType) {
        TeamPropertyContract.TYPE_TEXT, TeamPropertyContract.TYPE_NUMBER_TEXT,
        TeamPropertyContract.TYPE_LINK_TEXT -> TYPE_EDIT
        TeamPropertyContract.TYPE_TEXT_TAGS -> TYPE_TAGS
        else -> TYPE_CHOOSE
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutId = when (viewType) {
            TYPE_EDIT -> R.layout.item_team_property_edit_text
            TYPE_TAGS -> R.layout.item_team_property_tags
            else -> R.layout.item_team_property_text
        }
        return createBaseViewHolder(parent, layoutId)
    }

    override fun convert(helper: BaseViewHolder, bean: TeamPropertyBean) {
        when (helper.itemViewType) {
            TYPE_EDIT -> bindEdit(helper, bean)
            TYPE_TAGS -> bindTags(helper, bean)
            else -> bindChoose(helper, bean)
        }
    }

    private fun bindEdit(helper: BaseViewHolder, bean: TeamPropertyBean) {
        // The binding wraps a recycled itemView, so it may still carry the watcher of another
        // bean.
        val binding = ItemTeamPropertyEditTextBinding.bind(helper.itemView)
        binding.mTvEditTitle.text = bean.propertyName ?: ""
        val editText = binding.mEt
        // 复用的行先移除旧的监听，避免写到别的属性上
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // Number properties get a decimal number keyboard without the sign flag. For example, 12.5
        // can be typed.
        editText.inputType = if (bean.propertyType == TeamPropertyContract.TYPE_NUMBER_TEXT) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_TEXT
        }
        // Only the first value is edited. The text is set before the new watcher is attached, so
        // filling the field does not write back into the bean.
        editText.setText(bean.values?.getOrNull(0) ?: "")
        updateEditLimit(binding, editText.text.length)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // Clearing the field stores an empty list, not a list holding "".
                bean.values = if (text.isEmpty()) arrayListOf() else arrayListOf(text)
                updateEditLimit(binding, text.length)
            }
        }
        editText.addTextChangedListener(watcher)
        // Keeping the watcher in the view tag is what lets the next bind of this view find and
        // remove it.
        editText.tag = watcher
    }

    private fun updateEditLimit(binding: ItemTeamPropertyEditTextBinding, length: Int) {
        // The counter is display only. For example, 37 characters show "37/100".
        binding.mTvEditNumLimit.text = "$length/$MAX_TEXT_LENGTH"
    }

    private fun bindTags(helper: BaseViewHolder, bean: TeamPropertyBean) {
        val binding = ItemTeamPropertyTagsBinding.bind(helper.itemView)
        binding.mTvTagsTitle.text = bean.propertyName ?: ""
        // Removing a tag changes bean.values and rebinds the whole row, which rebuilds this tag
        // adapter from the updated list.
        val tagAdapter = InspirationTagAdapter { tag ->
            bean.values?.remove(tag)
            notifyItemChanged(helper.adapterPosition)
        }
        binding.mRvTagsList.layoutManager = LinearLayoutManager(helper.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.mRvTagsList.adapter = tagAdapter
        // The tag list gets a copy, so it changes bean.values only through the remove callback.
        tagAdapter.setNewData(ArrayList(bean.values ?: arrayListOf()))
        binding.mTvAddTags.setOnClickListener {
            // The row is read when the button is tapped. helper.adapterPosition is looked up at
            // that moment, not at bind time.
            addTag(binding.mEtTags, bean, helper)
        }
    }

    private fun addTag(editText: EditText, bean: TeamPropertyBean, helper: BaseViewHolder) {
        // Input is trimmed, so " red " and "red" count as the same tag. Input that is empty after
        // trimming is ignored.
        val tag = editText.text.toString().trim()
        if (tag.isEmpty()) return
        // A null values list is replaced by a new list, which is stored back on the bean before
        // anything is added.
        val values = bean.values ?: arrayListOf<String>().also { bean.values = it }
        if (values.contains(tag)) {
            ToastUtils.showToast("标签已存在")
            return
        }
        // After a tag is added, the input is cleared and the row rebinds to show the new tag.
        values.add(tag)
        editText.setText("")
        notifyItemChanged(helper.adapterPosition)
    }

    private fun bindChoose(helper: BaseViewHolder, bean: TeamPropertyBean) {
        val binding = ItemTeamPropertyTextBinding.bind(helper.itemView)
        binding.mTvPropertyTitle.text = bean.propertyName ?: ""
        // The shown text is built from values alone, so it updates whenever a chooser replaces
        // values and the row is redrawn.
        binding.mTvPropertyValue.text = getDisplayValue(bean)
        binding.mIconDown.visibility = View.VISIBLE
        // The position is read inside the click lambda, so it reflects where the row is when
        // tapped.
        binding.mClProperty.setOnClickListener { showChooser(bean, helper.adapterPosition) }
    }

    private fun getDisplayValue(bean: TeamPropertyBean): String {
        val values = bean.values ?: return ""
        return when (bean.propertyType) {
            // Member ids are shown by name from memberListStruct. When no member matches, the raw
            // id is shown.
            TeamPropertyContract.TYPE_MEMBER -> values.map { id ->
                bean.memberListStruct?.firstOrNull { it.id == id }?.name ?: id
            }.joinToString("、")
            // Only the text after the last "^" is shown. For example, "Color^Red" shows "Red", and
            // a value without "^" shows as it is. Items are joined with "、".
            TeamPropertyContract.TYPE_SINGLE_CHOOSE, TeamPropertyContract.TYPE_MUTIL_CHOOSE ->
                values.joinToString("、") { it.substringAfterLast("^") }
            else -> values.joinToString("、")
        }
    }

    private fun showChooser(bean: TeamPropertyBean, position: Int) {
        val activity = mActivity ?: return
        val title = bean.propertyName ?: ""
        // Every chooser reports through this callback. values becomes a copy of the chosen list
        // and the row at the clicked position is redrawn.
        val onSelect: (ArrayList<String>) -> Unit = { list ->
            bean.values = ArrayList(list)
            notifyItemChanged(position)
        }
        when (bean.propertyType) {
            // Dates skip the tree dialog and use the platform date picker. The result is still
            // stored as a single-element list.
            TeamPropertyContract.TYPE_DATE -> showDatePicker(activity, bean, onSelect)
            TeamPropertyContract.TYPE_MEMBER -> {
                TeamMemberListChooseDialog(activity, false, title, onSelect).apply {
                    setData(bean.values, bean.memberListStruct)
                    show()
                }
            }
            TeamPropertyContract.TYPE_BOOLEAN -> {
                // When showValue is 1 the options are labelled 是/否, otherwise 有/无. Each option
                // item carries the label in both of its text fields.
                val options = if (bean.booleanStruct?.showValue == 1) arrayListOf("是", "否") else arrayListOf("有", "无")
                showTreeChooser(activity, false, title, bean, ArrayList(options.map {
                    TeamPropertyBean.ChildItem(null, it, it)
                }), onSelect)
            }
            // Multi choice reads multiStruct. Single choice and any other type read singleStruct.
            // Each falls back to an empty list when its structure is null.
            TeamPropertyContract.TYPE_MUTIL_CHOOSE ->
                showTreeChooser(activity, true, title, bean, bean.multiStruct?.rootItems ?: arrayListOf(), onSelect)
            else ->
                showTreeChooser(activity, false, title, bean, bean.singleStruct?.rootItems ?: arrayListOf(), onSelect)
        }
    }

    private fun showTreeChooser(
        activity: Activity,
        multi: Boolean,
        title: String,
        bean: TeamPropertyBean,
        items: ArrayList<TeamPropertyBean.ChildItem>,
        onSelect: (ArrayList<String>) -> Unit
    ) {
        // The tree dialog is shown through the support fragment manager, so a host that is not a
        // FragmentActivity gets no dialog.
        val fragmentActivity = activity as? FragmentActivity ?: return
        val dialog = TeamPropertyChooseDialog(activity, multi, title, onSelect)
        dialog.setOnDismissListener { }
        // The current values are passed in so that the dialog can start with them selected.
        dialog.setData(bean.values, items)
        dialog.show(fragmentActivity.supportFragmentManager, "TeamPropertyChooseDialog")
    }

    private fun showDatePicker(activity: Activity, bean: TeamPropertyBean, onSelect: (ArrayList<String>) -> Unit) {
        val calendar = Calendar.getInstance()
        // A stored value in year-month-day form splits into three numbers. The month is lowered by
        // 1 because Calendar months start at 0. Any value that does not give exactly three numbers
        // leaves the calendar on today.
        bean.values?.getOrNull(0)?.split("-")?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 3 }?.let {
            calendar.set(it[0], it[1] - 1, it[2])
        }
        // DatePickerDialog reports months from 0, so 1 is added back. The year is padded to four
        // digits, and the month and day to two.
        DatePickerDialog(activity, { _, year, month, dayOfMonth ->
            onSelect(arrayListOf(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth)))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    companion object {
        /**
         * These three values are the row kinds returned by getDefItemViewType and read back in
         * onCreateDefViewHolder and convert.
         */
        const val TYPE_EDIT = 1
        const val TYPE_TAGS = 2
        const val TYPE_CHOOSE = 3
        /**
         * Used only in the counter text of text rows.
         */
        const val MAX_TEXT_LENGTH = 100
    }
}

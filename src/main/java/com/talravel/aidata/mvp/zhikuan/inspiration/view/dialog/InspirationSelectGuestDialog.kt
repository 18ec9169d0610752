/*
 * Bottom dialog for picking one guest from a list, with a live name search. initDialog must run
 * before show(). Its first call creates the adapter and attaches the listeners, and every call
 * stores the full list, sets the selection and clears the search. Searching changes only which
 * rows are shown, while the selection stays in the adapter. 完成 reports the selection looked up in
 * the full list, then closes.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogAddWhaleGuestBinding
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationGuestBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationSelectGuestAdapter

/**
 * Picks the guest of an inspiration from the team members, with a search by name. Tapping the
 * selected member again clears the choice; 完成 reports the chosen id and name ("" and "" when
 * none).
 */
class InspirationSelectGuestDialog(
    context: Context,
    private val onSelected: (id: String, name: String) -> Unit
) : BaseBottomDialog<DialogAddWhaleGuestBinding>(
    context,
    R.layout.dialog_add_whale_guest,
    DialogAddWhaleGuestBinding::inflate
) {

    /**
     * Created on the first initDialog and reused, so the listeners are attached only once.
     */
    private var mAdapter: InspirationSelectGuestAdapter? = null
    /**
     * The full list; filter derives the rows shown from it.
     */
    private var mGuestList: List<InspirationGuestBean> = arrayListOf()

    // Runs inside the base constructor; the list is wired in initDialog.
    override fun initView(rootView: View) {
    }

    /**
     * Shows guestList with selectedId marked. Call before show().
     */
    fun initDialog(selectedId: String, guestList: ArrayList<InspirationGuestBean>) {
        mGuestList = guestList
        val adapter = mAdapter ?: InspirationSelectGuestAdapter(R.layout.item_add_guest).also { adapter ->
            mAdapter = adapter
            mBinding.mRvList.layoutManager = LinearLayoutManager(context)
            mBinding.mRvList.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.data[position]
                // Tapping the selected row clears the selection, and tapping another row selects
                // it. A null userId selects "".
                adapter.selectId(if (adapter.getId() == item.userId) "" else item.userId ?: "")
            }
            mBinding.mTvBack.setOnClickListener { dismiss() }
            mBinding.mTvFinish.setOnClickListener {
                val id = adapter.getId()
                // The name is looked up in the full list, so a selection hidden by the search is
                // still reported.
                val name = mGuestList.firstOrNull { it.userId == id }?.name ?: ""
                // With no name found, the id is dropped too. For example, a selected member whose
                // name is null reports "" and "".
                onSelected(if (name.isEmpty()) "" else id, name)
                dismiss()
            }
            mBinding.mEtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    filter(s?.toString() ?: "")
                }
            })
        }
        // The selection is restored before the search is reset, so the full list shows it marked.
        adapter.selectId(selectedId)
        mBinding.mEtSearch.setText("")
        // Shows the full list whether or not clearing the text raised a change event.
        filter("")
    }

    /**
     * A blank keyword shows every guest. Otherwise it keeps names containing the trimmed keyword,
     * case-sensitively, so " An " matches "Anna" but not "anna". Null names never match.
     */
    private fun filter(keyword: String) {
        mAdapter?.setNewData(
            if (keyword.isBlank()) mGuestList.toMutableList()
            else mGuestList.filter { it.name?.contains(keyword.trim()) == true }.toMutableList()
        )
    }
}

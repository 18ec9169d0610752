/*
 * A bottom dialog used both to create a department and to rename one. initData chooses the mode: a
 * non-empty id and name give edit mode with the name prefilled, and anything else shows the create
 * title. The confirm button calls mFunction(id, text) only when the text differs from the stored
 * name, and it dismisses in every case. A text watcher enables and recolours the confirm button as
 * the field turns empty or non-empty. initData and openKeyboard use the view references set in
 * initView, so their null-safe calls do nothing before initView has run.
 */
package com.talravel.aidata.mvp.aidata.team.view.dialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogEditDepartmentBinding
import com.talravel.aidata.utils.AppUtils

class EditDepartmentDialog(
    context: Context,
    private var mFunction: (String, String) -> Unit
) : BaseBottomDialog<DialogEditDepartmentBinding>(
    context,
    R.layout.dialog_edit_department,
    DialogEditDepartmentBinding::inflate
) {
    /**
     * Empty id and name stand for create mode.
     */
    private var mId: String = ""

    private var mName: String = ""
    private var mTvFinish: TextView? = null
    private var mEt: EditText? = null
    private var mTvTitle: TextView? = null

    override fun initView(rootView: View) {
        mBinding.mTvBack.setOnClickListener {
            dismiss()
        }
        mBinding.mTvCreate.setOnClickListener {
            // In create mode mName is "", so any non-empty text triggers the callback. In edit
            // mode, an unchanged name just closes the dialog.
            if (mName != mBinding.mEtDepartment.text.toString()) {
                mFunction.invoke(
                    mId,
                    mBinding.mEtDepartment.text.toString()
                )
            }
            dismiss()
        }
        mTvFinish = mBinding.mTvCreate
        mTvTitle = mBinding.mTvEditDepartmentTitle
        mEt = mBinding.mEtDepartment

        mBinding.mEtDepartment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled exactly when the text is non-empty, so a single space
                // counts as valid input.
                mBinding.mTvCreate.isEnabled = !(s == null || s.isEmpty())
                mBinding.mTvCreate.setTextColor(
                    if (s == null || s.isEmpty()) {
                        AppUtils.getResource().getColor(R.color.blue_2f_40)
                    } else {
                        AppUtils.getResource().getColor(R.color.blue_2f54eb)
                    }
                )
            }

        })
    }

    fun initData(id: String, name: String) {
        mId = id
        mName = name
        // Both values must be non-empty for edit mode. For example, id "5" with name "" shows the
        // create title, but mId stays "5" and is what the callback later receives.
        if (mId != "" && mName != "") {
            mTvFinish?.text = AppUtils.getResource().getString(R.string.finish)
            mTvTitle?.text = AppUtils.getResource().getString(R.string.edit_department_name)
            mEt?.setText(mName)
            // This puts the cursor after the prefilled name, for example at index 5 for "Sales".
            mEt?.setSelection(mEt?.text!!.length)
        } else {
            // The confirm button's label is not changed here, so it keeps its current text.
            mTvTitle?.text = AppUtils.getResource().getText(R.string.create_department)
        }

    }

    fun openKeyboard(activity: Activity){
        // Does nothing until initView has assigned mEt.
        mEt?.let {
            AppUtils.openKeyboard(it, activity)
        }
    }

}

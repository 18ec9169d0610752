/*
 * Keeps a filter bean's integer range in step with the two edit fields inside a list item's
 * FilterItemView. With mType 0 the watcher serves the minimum field, and with 1 the maximum field.
 * Each change reads the sibling field from the same item view and puts the pair in order. It then
 * stores the pair in the bean and the adapter and rewrites the item's title.
 */
package com.talravel.aidata.widget.base_filter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.BaseFilterBean
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.base_filter.adapter.BaseFilterCountAdapter

class EditCountTextWatcher(
        private val mType: Int,
        private val mHelper: BaseViewHolder,
        private val mData: BaseFilterBean,
        private val mAdapter: BaseFilterCountAdapter?) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (s == null) {
            return
        }

        // Strips one leading zero, so "05" becomes "5". Editing s calls this watcher again, so
        // "007" loses both zeros, while a lone "0" is kept.
        if (s.length > 1 && s.startsWith("0")) {
            s.delete(0, 1)
        }


        when (mType) {
            0 -> {
                min(s)
            }
            1 -> {
                max(s)
            }
        }
    }

    private fun max(s: Editable) {
        val maxHasInt = s.toString().toIntOrNull()
        val minHasInt = mHelper.itemView.findViewById<FilterItemView>(R.id.mFiView).findViewById<EditText>(R.id.mEtMin).text.toString().toIntOrNull()

        saveFollowCount(minHasInt, maxHasInt)
    }

    private fun min(s: Editable) {
        val minHasInt = s.toString().toIntOrNull()

        val maxHasInt = mHelper.itemView.findViewById<FilterItemView>(R.id.mFiView).findViewById<EditText>(R.id.mEtMax).text.toString().toIntOrNull()

        saveFollowCount(minHasInt, maxHasInt)
    }

    /**
     * Text that is not a valid Int, such as a blank or an overflowing number, arrives as null. A
     * reversed pair is swapped: min 50 and max 10 save value "10" and subValue "50". The fields
     * keep the text as typed.
     */
    private fun saveFollowCount(minHasInt: Int?, maxHasInt: Int?) {
        var minValue = minHasInt
        var maxValue = maxHasInt
        if (minValue != null && maxValue != null){
            if (minValue > maxValue){
                minValue = maxHasInt
                maxValue = minHasInt
            }
        }
        mData.value = minValue?.toString() ?: ""
        mData.subValue = maxValue?.toString() ?: ""
        mAdapter?.select(minValue?.toString(), maxValue?.toString())
        setFilterViewTitle(mHelper.itemView.findViewById(R.id.mFiView), minValue?.toString() ?: "",maxValue?.toString() ?: "")
    }

    /**
     * Builds the label: "5以上" when only min is set, "10以下" when only max is set, "5" when both are
     * equal, "5-10" otherwise, and empty when both are blank.
     */
    private fun setFilterViewTitle(view: FilterItemView?, min: String, max: String) {
        val result = StringBuilder()
        if (min.isBlank() || max.isBlank()){
            if(min.isBlank().not())    {  result.append(min).append("以上")  }
            if (max.isBlank().not()){  result.append(max).append("以下")  }
        } else {
            if (min == max){
                result.append(min)
            }else{  result.apply {
                append(min)
                append("-")
                append(max)
            }  }
        }
        view?.setValue(result.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}

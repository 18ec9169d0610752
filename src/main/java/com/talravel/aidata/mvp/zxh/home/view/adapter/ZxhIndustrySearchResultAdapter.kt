/*
 * Lists industry search matches, showing leaf rows as parent/name and colouring the first
 * occurrence of the search keyword red. Selection is kept as a map from parent classification
 * value to the chosen child values, and a row shows its check icon when its value is in its
 * parent's list. The set, remove and clear methods edit that map and redraw all rows.
 */
package com.talravel.aidata.mvp.zxh.home.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.widget.InnerTextView

class ZxhIndustrySearchResultAdapter :
    BaseQuickAdapter<ZxhIndustryBean, BaseViewHolder>(R.layout.item_zxh_industry_search_result) {

    private var mKeyWords = ""

    /**
     * A key can map to an empty list when setSelectedName is given an empty list for it.
     */
    private val mSelectedValueMap by lazy { mutableMapOf<String, ArrayList<String>>() }

    override fun convert(helper: BaseViewHolder, item: ZxhIndustryBean) = with(item) {
        if (mSelectedValueMap[parentClassifyValue]?.contains(classifyValue) == true) {
            helper.itemView.findViewById<IconFontTextView>(R.id.iconSelector).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<IconFontTextView>(R.id.iconSelector).visibility = View.GONE
        }
        val content = if (childList.isNullOrEmpty()) {
            "$parentClassifyName/$classifyName"
        } else {
            classifyName
        }
        val spanStr = SpannableString(content)
        content?.indexOf(mKeyWords)?.let { startIndex ->
            spanStr.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        App.getInstance(),
                        R.color.red_ff7272
                    )
                ), startIndex, startIndex + mKeyWords.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        helper.itemView.findViewById<InnerTextView>(R.id.tvResult).text = spanStr
        helper.itemView.findViewById<InnerTextView>(R.id.tvResult).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only stores the keyword, because nothing is redrawn here; rows pick it up the next time they
     * bind.
     */
    fun setKeyWords(keyWords: String) {
        if (keyWords == mKeyWords) return
        mKeyWords = keyWords
    }

    fun clearSelectName() {
        mSelectedValueMap.clear()
        notifyDataSetChanged()
    }

    /**
     * A null or empty list drops the whole key; otherwise only the listed values are removed, and
     * a key whose list becomes empty stays in the map.
     */
    fun removeSelectedName(selectedName: Map<String, List<String>>?) {
        if (selectedName.isNullOrEmpty()) return
        selectedName.keys.forEach { key ->
            val list = selectedName[key]
            if (list.isNullOrEmpty()) {
                mSelectedValueMap.remove(key)
            } else {
                list.forEach { value ->
                    mSelectedValueMap[key]?.remove(value)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the live map, so edits the caller makes bypass the redraw.
     */
    fun getSelectName() = mSelectedValueMap

    fun setSelectedName(map: Map<String, ArrayList<String>>) {
        if (map.isEmpty()) return
        map.keys.forEach { key ->
            val list = map[key]
            if (list.isNullOrEmpty()) {
                mSelectedValueMap[key] = arrayListOf()
            } else {
                // values already selected are toggled off, new ones are added
                val tempList = mSelectedValueMap[key] ?: arrayListOf()
                // For example, stored [a, b] and input [b, c] give [a, c]; when a list is already
                // stored, it is edited in place.
                list.forEach { value ->
                    if (tempList.contains(value)) {
                        tempList.remove(value)
                    } else {
                        tempList.add(value)
                    }
                }
                // Toggling every value off removes the key, unlike an empty input list, which
                // stores an empty entry.
                if (tempList.isNullOrEmpty()) {
                    mSelectedValueMap.remove(key)
                } else {
                    mSelectedValueMap[key] = tempList
                }
            }
        }
        notifyDataSetChanged()
    }
}

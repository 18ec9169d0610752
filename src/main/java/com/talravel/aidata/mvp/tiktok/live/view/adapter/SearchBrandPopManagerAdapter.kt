/*
 * Rank-list rows for the brand search popup: the selected entry takes the theme color, and while
 * search text is set, the first case-insensitive match inside each entry is colored app_color.
 * Setting searchKeyWords rebinds all rows.
 */
package com.talravel.aidata.mvp.tiktok.live.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AppUtils

class SearchBrandPopManagerAdapter :BaseRankAdapter() {
    var searchKeyWords = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var mSelectWords = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        if (item == mSelectWords)
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(mThemeStrategy.getThemeColor())
        else  helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item
        if (searchKeyWords.isNotEmpty()){
            val spannableString = SpannableString(item)
            // The match is found on lowercased copies and then used as an index into the original
            // text, so the entry is expected to contain the keywords, as the popup's filter
            // ensures. For example, "Nike Air" with "air" gives index 5, and the span covers 5 to
            // 8.
            val index = item.lowercase().indexOf(searchKeyWords.lowercase())

            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(App.getInstance(),R.color.app_color))
                ,index, index +searchKeyWords.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = spannableString
        }
    }

    override fun select(name: String) {
        mSelectWords = name
        // The name is recorded even when it is not in the current data, but position moves only
        // when it is found.
        val index = data.indexOf(name)
        if (index != -1){
            position = index
        }
    }
}

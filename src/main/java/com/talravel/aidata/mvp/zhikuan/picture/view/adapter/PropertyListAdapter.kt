/*
 * Renders one style property per row, choosing how its values are shown from propertyType. Each
 * bind first resets the link block to hidden and the value text to visible, so a recycled holder
 * from a link row does not keep its old layout. Boolean, member and multi-choice properties and
 * the default case all format into the folding value text. The link case instead shows the raw
 * first value with a copy-to-clipboard action. Missing values fall back to a "not filled"
 * placeholder.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.FolderTextView
import com.talravel.aidata.mvp.goodidea.inspiration.impl.TeamPropertyContract
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.utils.ToastUtils

/**
 * 款式属性列表
 */
class PropertyListAdapter : BaseQuickAdapter<InspirationPicStyleBean.PropertyValueDTO, BaseViewHolder>(R.layout.item_property_list) {
    override fun convert(helper: BaseViewHolder, item: InspirationPicStyleBean.PropertyValueDTO) {

        helper.itemView.findViewById<TextView>(R.id.mTvPropertyTitle).text = item.propertyName
        helper.itemView.findViewById<LinearLayout>(R.id.mLlLink).visibility = View.GONE
        helper.itemView.findViewById<FolderTextView>(R.id.mTvPropertyValue).visibility = View.VISIBLE
        when (item.propertyType) {
            // boolean property
            5 -> {
                helper.itemView.findViewById<FolderTextView>(R.id.mTvPropertyValue).apply {
                    // Elvis binds tighter than ==, so this compares the first value, or "" if
                    // absent, with "1". "0" picks the false label, and anything else shows the
                    // placeholder.
                    text = if (item.values?.getOrNull(0) ?: "" == "1") {
                        item.booleanPropertyStructDTO?.trueValue ?: "是"
                    } else {
                        if (item.values?.getOrNull(0) ?: "" == "0") {
                            item.booleanPropertyStructDTO?.falseValue ?: "否"
                        } else {
                            "未填写"
                        }
                    }
                }
            }
            TeamPropertyContract.TYPE_MEMBER -> {
                // Names are joined with commas, for example ["A","B"] becomes "A,B". A null or
                // empty list shows the placeholder.
                helper.itemView.findViewById<FolderTextView>(R.id.mTvPropertyValue).text = item.nameList?.asSequence()?.mapIndexed { index, s -> if (index == 0) s
                    ?: "" else "," + s }?.joinToString(separator = "", prefix = "", postfix = "")
                        ?.ifEmpty { "未填写" } ?: "未填写"
            }
            TeamPropertyContract.TYPE_LINK_TEXT -> {
                helper.itemView.findViewById<FolderTextView>(R.id.mTvPropertyValue).visibility = View.GONE
                helper.itemView.findViewById<LinearLayout>(R.id.mLlLink).visibility = View.VISIBLE
                // Without a value the copy hint is hidden and the click listener is cleared, so a
                // recycled row cannot copy a previous item's link.
                if (item.values?.getOrNull(0).isNullOrEmpty()) {
                    helper.itemView.findViewById<TextView>(R.id.mTvCopy).visibility = View.GONE
                    helper.itemView.findViewById<LinearLayout>(R.id.mLlLink).setOnClickListener(null)
                } else {
                    helper.itemView.findViewById<TextView>(R.id.mTvCopy).visibility = View.VISIBLE
                    helper.itemView.findViewById<LinearLayout>(R.id.mLlLink).setOnClickListener {
                        // Checked again at click time because the listener reads item.values when
                        // tapped.
                        if (item.values?.getOrNull(0).isNullOrEmpty()) {
                            return@setOnClickListener
                        }
                        // A missing ClipboardManager makes cm null, which skips the copy, but the
                        // success toast is still shown.
                        val cm = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        cm?.setPrimaryClip(ClipData.newPlainText("url", item.values?.getOrNull(0)
                                ?: ""))
                        ToastUtils.showToast("复制成功")
                    }
                }
                // Only a null first value falls back to the placeholder, so an empty string shows
                // as blank.
                helper.itemView.findViewById<TextView>(R.id.mTvLink).text = item.values?.getOrNull(0) ?: "未填写"

            }
            TeamPropertyContract.TYPE_MUTIL_CHOOSE -> {
                // Every '^' becomes '/' and entries are joined with commas, for example
                // ["a^b","c"] becomes "a/b,c".
                helper.itemView.findViewById<FolderTextView>(R.id.mTvPropertyValue).text = item.values?.asSequence()?.mapIndexed { index, s -> if (index == 0) s.replace("^", "/") else "," + s.replace("^", "/") }?.joinToString(separator = "", prefix = "", postfix = "")
                        ?.ifEmpty { "未填写" } ?: "未填写"
            }
            else -> {
                // With several values, entries are joined with '/' after the same replacement, for
                // example ["a^b","c"] becomes "a/b/c". A single value is shown after the
                // replacement, and none shows the placeholder.
                helper.itemView.findViewById<FolderTextView>(R.id.mTvPropertyValue).text = if ((item.values?.size ?: 0) > 1) {
                    item.values?.asSequence()?.mapIndexed { index, s -> if (index == 0) s.replace("^", "/") else "/" + s.replace("^", "/") }?.joinToString(separator = "", prefix = "", postfix = "")
                            ?.ifEmpty { "未填写" }
                } else {
                    item.values?.getOrNull(0)?.replace("^", "/") ?: "未填写"
                }
            }
        }

    }
}

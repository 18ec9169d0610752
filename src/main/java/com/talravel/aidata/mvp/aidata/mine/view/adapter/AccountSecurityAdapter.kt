/*
 * Binds a multi-type list for an account security screen, mapping each item type to a layout;
 * convert fills only the title row and the padding row, and other types show their layouts as they
 * are.
 */
package com.talravel.aidata.mvp.aidata.mine.view.adapter

import android.widget.TextView

import androidx.legacy.widget.Space

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.mine.model.AccountSecurityBean
import com.talravel.aidata.utils.adapter.AdapterItem

class AccountSecurityAdapter : BaseMultiItemQuickAdapter<AdapterItem<AccountSecurityBean>, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.item_account_security_title)
        addItemType(2, R.layout.item_account_security)
        addItemType(2, R.layout.item_account_security)
        addItemType(4, R.layout.filter_item_padding)
        addItemType(5, R.layout.item_account_item_empty)
    }
    override fun convert(helper: BaseViewHolder, item: AdapterItem<AccountSecurityBean>) {
        when (helper.itemViewType) {
            1 -> {
                helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item.title
            }
            4 -> {
                val space = helper.itemView.findViewById<Space>(R.id.space)
                val layoutParams = space.layoutParams
                // A null or non-Int obj collapses the padding to zero height: obj 16 gives a
                // height of 16, while obj "16" gives 0.
                val height = item.obj as? Int
                layoutParams.height = height ?: 0
            }
        }
    }
}

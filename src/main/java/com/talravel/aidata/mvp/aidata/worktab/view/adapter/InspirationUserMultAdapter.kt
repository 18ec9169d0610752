/*
 * Lets the user pick any number of team members, keeping their ids in `mSelectType`. On each bind,
 * a row gets the selected state and a visible check icon only if the member's id is in that list.
 * `select` toggles one id, `selectList` replaces the set, `clearList` empties it, and each of them
 * redraws the whole list.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean

class InspirationUserMultAdapter(
    layoutResId: Int,
    data: ArrayList<MemberInfoBean>
) : BaseQuickAdapter<MemberInfoBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Stores member ids rather than positions, so a selection stays attached to the same member
     * when `data` changes order.
     */
    var mSelectType = arrayListOf<String>()

    override fun convert(helper: BaseViewHolder, item: MemberInfoBean) {
        helper.itemView.findViewById<TextView>(R.id.mTvContent).isSelected =
            mSelectType.contains(item.id)
        // The icon visibility follows the state set above. Both branches run because recycled rows
        // would otherwise keep a stale icon.
        if (!helper.itemView.findViewById<TextView>(R.id.mTvContent).isSelected) {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected).visibility =
                View.GONE
        } else {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected).visibility =
                View.VISIBLE
        }

        helper.setText(R.id.mTvContent, item.name)
    }

    /**
     * The id is toggled: present ids are removed and absent ones are appended. A null argument is
     * stored as "".
     */
    fun select(selectType: String?) {
        if (mSelectType.contains(selectType)) {
            mSelectType.remove(selectType ?: "")
        } else {
            mSelectType.add(selectType ?: "")
        }
        notifyDataSetChanged()
    }

    fun selectList(selectType: List<String>) {
        mSelectType.clear()
        // The new ids are copied in, and one blank entry is then removed so that an empty id is
        // not treated as a chosen member.
        mSelectType.addAll(selectType)
        mSelectType.remove("")
        notifyDataSetChanged()
    }

    fun clearList() {
        mSelectType.clear()
        notifyDataSetChanged()
    }
}

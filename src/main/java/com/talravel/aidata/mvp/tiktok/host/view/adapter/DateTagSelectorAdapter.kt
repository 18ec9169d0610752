/*
 * Binds a list of DateBean items to TagSelector radio buttons, labelling each button with the
 * item's desc, and forwards each click, with the clicked item, to a single optional listener.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.widget.RadioButton
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.widget.TagSelector

class DateTagSelectorAdapter(list: List<DateBean>) : TagSelector.Adapter<DateBean>(list) {
    interface OnItemClickListener {
        fun onItemClick(rb: RadioButton, index: Int, item: DateBean)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Each call replaces any earlier listener, wrapping the lambda in an OnItemClickListener
     * object.
     */
    fun setOnItemClickListener(listener: (RadioButton, Int, DateBean) -> Unit) {
        mOnItemClickListener = object : OnItemClickListener {
            override fun onItemClick(rb: RadioButton, index: Int, item: DateBean) {
                listener(rb, index, item)
            }
        }
    }

    override fun convertItem(rb: RadioButton, index: Int) {
        rb.text = getItem(index).desc
    }

    override fun onItemClick(rb: RadioButton, index: Int) {
        val item = getItem(index)
        // Clicks are ignored until a listener has been set.
        mOnItemClickListener?.onItemClick(rb, index, item)
    }
}

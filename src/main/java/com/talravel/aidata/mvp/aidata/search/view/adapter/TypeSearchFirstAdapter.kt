/*
 * Renders the first-level list of the type search as single-choice text rows. mPosition marks the
 * selected row, which is drawn bold at 16sp with a marker and a gray background. mId decides
 * whether rows 2 and 3 are shown at all. Callers change either value through setId or setPosition,
 * and both redraw the whole list. A tap on an unselected row stores its index and reports it
 * through mOnClick.
 */
package com.talravel.aidata.mvp.aidata.search.view.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class TypeSearchFirstAdapter(layoutRes: Int, onClick :(Int)->Unit)
    :BaseQuickAdapter<String, BaseViewHolder>(layoutRes)  {
    /**
     * Index of the selected row; row 0 is highlighted until another is chosen.
     */
    var mPosition = 0
    var mOnClick: (Int) -> Unit = onClick
    /**
     * Category id checked in convert against fixed lists; an id that is not listed hides rows 2
     * and 3.
     */
    var mId = ""

    fun setId(id:String){
        mId = id
        notifyDataSetChanged()
    }

    fun setPosition(position: Int){
        mPosition = position
        notifyDataSetChanged()
    }

    /**
     * Each branch sets every property explicitly because recycled rows keep what the previous
     * binding left. For example, with mId "30" row 2 is shown and row 3 is hidden, with "16" both
     * are shown, and rows 0, 1 and 4 onward are always shown.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        // Items 2 and 3 are only shown for certain category ids
        when(helper.adapterPosition){
            3 -> {
                when(mId){
                    "16", "50008165" -> helper.itemView.findViewById<ConstraintLayout>(R.id.mCLBg).visibility = View.VISIBLE
                    else -> helper.itemView.findViewById<ConstraintLayout>(R.id.mCLBg).visibility = View.GONE
                }
            }
            2 -> {
                when(mId){
                    "16", "30", "50008165", "50011740", "50006843","50022517","50011699"-> helper.itemView.findViewById<ConstraintLayout>(R.id.mCLBg).visibility = View.VISIBLE
                    else -> helper.itemView.findViewById<ConstraintLayout>(R.id.mCLBg).visibility = View.GONE
                }
            }
            else -> helper.itemView.findViewById<ConstraintLayout>(R.id.mCLBg).visibility = View.VISIBLE
        }
        helper.itemView.findViewById<TextView>(R.id.mTvName).text = item
        helper.itemView.findViewById<ConstraintLayout>(R.id.mCLBg).setOnClickListener {
            when(mPosition){
                // The position is read at tap time. Tapping the selected row does nothing;
                // otherwise the index is stored and passed to mOnClick. No redraw happens here, so
                // the styles change only after the next notify, such as setPosition.
                helper.adapterPosition -> return@setOnClickListener
                else -> {
                    mPosition = helper.adapterPosition
                    mOnClick.invoke(helper.adapterPosition)
                }
            }
        }
        when(mPosition){
            helper.adapterPosition ->{
                helper.itemView.findViewById<TextView>(R.id.mTvName).typeface = Typeface.DEFAULT_BOLD
                helper.itemView.findViewById<View>(R.id.mTvSign).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvName).textSize = 16f
                helper.itemView.findViewById<ConstraintLayout>(R.id.mCLBg).setBackgroundColor(AppUtils.getColor(R.color.gray_fa))
            }
            else ->{
                helper.itemView.findViewById<TextView>(R.id.mTvName).typeface = Typeface.DEFAULT
                helper.itemView.findViewById<View>(R.id.mTvSign).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.mTvName).textSize = 14f
                helper.itemView.findViewById<ConstraintLayout>(R.id.mCLBg).setBackgroundColor(AppUtils.getColor(R.color.white))
            }
        }
    }
}

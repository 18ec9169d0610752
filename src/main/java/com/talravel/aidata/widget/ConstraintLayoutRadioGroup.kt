package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that works as a radio group for the RadioButtons anywhere inside it, so the
 * buttons can be placed freely: checking one unchecks the others.
 */
class ConstraintLayoutRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** The id of the checked button, or View.NO_ID. */
    var checkedRadioButtonId: Int = View.NO_ID
        private set

    private var mOnCheckedChangeListener: OnCheckedChangeListener? = null
    private var mProtectFromCheckedChange = false

    private val mChildOnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (mProtectFromCheckedChange || !isChecked) return@OnCheckedChangeListener
        setCheckedId(buttonView.id)
    }

    fun interface OnCheckedChangeListener {
        /**
         * [button] is the newly checked button and [checkedId] its id.
         */
        fun onCheckedChanged(button: CompoundButton, checkedId: Int)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        mOnCheckedChangeListener = listener
    }

    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        attachButtons(view)
    }

    private fun attachButtons(view: View) {
        if (view is RadioButton) {
            if (view.id == View.NO_ID) {
                view.id = View.generateViewId()
            }
            if (view.isChecked) {
                mProtectFromCheckedChange = true
                if (checkedRadioButtonId != View.NO_ID && checkedRadioButtonId != view.id) {
                    setButtonChecked(checkedRadioButtonId, false)
                }
                mProtectFromCheckedChange = false
                checkedRadioButtonId = view.id
            }
            view.setOnCheckedChangeListener(mChildOnCheckedChangeListener)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                attachButtons(view.getChildAt(i))
            }
        }
    }

    /**
     * Checks the button with [id] (and unchecks the others); the listener is told when the
     * checked button changes. Checking the checked one again does nothing.
     */
    fun check(id: Int) {
        if (id != View.NO_ID && id == checkedRadioButtonId) return
        if (id == View.NO_ID) {
            clearCheck()
            return
        }
        setCheckedId(id)
    }

    private fun clearCheck() {
        if (checkedRadioButtonId != View.NO_ID) {
            mProtectFromCheckedChange = true
            setButtonChecked(checkedRadioButtonId, false)
            mProtectFromCheckedChange = false
        }
        checkedRadioButtonId = View.NO_ID
    }

    private fun setCheckedId(id: Int) {
        if (id == checkedRadioButtonId) return
        mProtectFromCheckedChange = true
        if (checkedRadioButtonId != View.NO_ID) {
            setButtonChecked(checkedRadioButtonId, false)
        }
        setButtonChecked(id, true)
        mProtectFromCheckedChange = false
        checkedRadioButtonId = id
        val button = findViewById<View>(id) as? CompoundButton ?: return
        mOnCheckedChangeListener?.onCheckedChanged(button, id)
    }

    private fun setButtonChecked(id: Int, checked: Boolean) {
        (findViewById<View>(id) as? CompoundButton)?.isChecked = checked
    }
}

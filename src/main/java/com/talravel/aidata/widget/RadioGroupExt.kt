/*
 * Lets several checked-change listeners share one RadioGroup: the group registers itself as its
 * own listener and forwards each callback to its list in registration order. check(id, true)
 * raises mNoClick only for the synchronous super.check call, so listeners can read it to tell a
 * check made in code from a tap.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

class RadioGroupExt : RadioGroup, RadioGroup.OnCheckedChangeListener{

    var mNoClick: Boolean = false
    private val mLists: MutableList<RadioGroup.OnCheckedChangeListener> = ArrayList()
    /**
     * An outside call to setOnCheckedChangeListener would replace this forwarder and silence the
     * list.
     */
    constructor(context: Context?) : super(context) {
        setOnCheckedChangeListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setOnCheckedChangeListener(this)
    }

    fun addOnCheckedChangeListener(listener: RadioGroup.OnCheckedChangeListener) {
        mLists.add(listener)
    }

    fun removeOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        mLists.remove(listener)
    }

    fun removeAllOnCheckedChangeListener() {
        mLists.clear()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        mLists.forEach {
            it.onCheckedChanged(group, checkedId)
        }
    }

    fun check(id: Int, noClick: Boolean = false) {
        mNoClick = noClick
        super.check(id)
        mNoClick = false

    }
}

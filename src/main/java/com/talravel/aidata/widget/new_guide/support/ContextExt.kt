/*
 * Finds the FragmentActivity behind a context by unwrapping ContextWrapper layers one at a time,
 * and returns null when the chain ends at any other context.
 */
package com.talravel.aidata.widget.new_guide.support

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

fun Context.getHostFragmentActivity(): FragmentActivity? {
    // FragmentActivity is itself a ContextWrapper, so this check has to come first or the activity
    // would be unwrapped past.
    if (this is FragmentActivity) {
        return this
    }
    if (this is ContextWrapper) {
        return this.baseContext.getHostFragmentActivity()
    }
    return null
}

/*
 * Builds a string id from a window's class name and a tag.
 */
package com.talravel.aidata.widget.new_guide.support

import android.view.Window

object IDUtils {

    fun getUniqueIdInActivity(window: Window, tag: String): String {
        val id = window.javaClass.name + tag
        // The hash is written in decimal and may be negative.
        return id.hashCode().toString()
    }
}

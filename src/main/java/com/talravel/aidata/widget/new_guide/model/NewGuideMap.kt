/*
 * Stores NewGuide instances keyed by their WindowLifecycle. Lifecycle equality goes by window, so
 * each window holds at most one entry.
 */
package com.talravel.aidata.widget.new_guide.model

import android.view.Window
import androidx.collection.ArrayMap
import com.talravel.aidata.widget.new_guide.NewGuide
import com.talravel.aidata.widget.new_guide.lifecycle.WindowLifecycle

class NewGuideMap {

    private val mNewGuideMap: MutableMap<WindowLifecycle, NewGuide> = ArrayMap()

    /**
     * Copies the entries whose lifecycle has this window, in iteration order, and returns the
     * first guide, or null when none match.
     */
    fun getNewGuide(window: Window): NewGuide? {
        val newGuizdeMap: LinkedHashMap<WindowLifecycle, NewGuide> = LinkedHashMap()
        var iterator = mNewGuideMap.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.key.window == window) {
                newGuizdeMap[next.key] = next.value
            }
        }
        return newGuizdeMap.values.toList().getOrNull(0)
    }

    fun put(lifecycle: WindowLifecycle, guide: NewGuide) {
        mNewGuideMap[lifecycle] = guide
    }

    /**
     * Collects the matching keys first and removes them afterwards, so the map is not changed
     * while it is being iterated. Every lifecycle that holds this guide is removed.
     */
    fun removeByValue(value: NewGuide) {
        val newGuizdeMap: LinkedHashMap<WindowLifecycle, NewGuide> = LinkedHashMap()
        var iterator = mNewGuideMap.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.value == value) {
                newGuizdeMap[next.key] = next.value
            }
        }
        newGuizdeMap.keys.forEach {
            mNewGuideMap.remove(it)
        }
    }
}

/*
 * Builds a title by appending each string in the list, followed by 、, to the shared reference; the
 * key argument is ignored.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity

import java.util.ArrayList
import java.util.function.BiConsumer

import kotlin.jvm.internal.Ref

internal class SetPropertyTextConsumer(private val title: Ref.ObjectRef<String>) : BiConsumer<String, ArrayList<String>> {
    override fun accept(index: String, s: ArrayList<String>) {
        // For example, the list ["a", "b"] appends "a、b、".
        s.forEach {
            title.element += "$it、"
        }
    }
}

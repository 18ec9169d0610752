/*
 * Lets callers style a word's TextView from its integer weight.
 */
package com.talravel.aidata.widget.wordscloud

import android.widget.TextView

interface IViewStrategy {

    fun generateUI(tv : TextView, weight: Int)
}

/*
 * Summarizes a paid feature, tagged by its TrialFunction type, with an image resource.
 */
package com.talravel.aidata.mvp.aidata.trial.model

data class PaidFunctionIntroBean(val type: TrialFunction, val name: String, val desc: String, val imageRes: Int)

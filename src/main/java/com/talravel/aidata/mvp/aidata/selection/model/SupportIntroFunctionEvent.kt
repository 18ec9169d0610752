/*
 * Event holding one mutable intro flag, which has no default value.
 */
package com.talravel.aidata.mvp.aidata.selection.model

class SupportIntroFunctionEvent(
    var isEnableIntro: Boolean
)

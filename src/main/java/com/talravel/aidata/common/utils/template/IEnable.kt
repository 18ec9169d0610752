package com.talravel.aidata.common.utils.template

/**
 * An item that can be switched off (shown, but not pickable).
 */
interface IEnable {
    var isEnable: Boolean
}

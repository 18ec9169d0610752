package com.talravel.aidata.common.frame.base

/**
 * A response that the firewall check marks; 0 means not checked.
 */
interface IWafCheck {
    var wafCheckState: Int
}

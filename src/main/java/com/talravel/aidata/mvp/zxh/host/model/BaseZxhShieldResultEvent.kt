/*
 * Event carrying one shield result; each field has a default, with type set to blogger.
 */
package com.talravel.aidata.mvp.zxh.host.model

class BaseZxhShieldResultEvent(val type: String = "blogger", val id: String = "", val isBlack: Boolean = false) {

}

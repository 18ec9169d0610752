/*
 * Event holding an item's type, id and subscribed flag.
 */
package com.talravel.aidata.mvp.zxh.base.model

class BaseZxhSubscribeResultEvent(val type: String = "blogger", val id: String = "", val isSubscribe: Boolean = false)

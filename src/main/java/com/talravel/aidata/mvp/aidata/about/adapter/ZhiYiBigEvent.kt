/*
 * Holds one event's date and name strings as a row item for ZhiYiBigEventAdapter.
 */
package com.talravel.aidata.mvp.aidata.about.adapter

data class ZhiYiBigEvent(var date: String, var eventName: String)

package com.talravel.aidata.base

/**
 * Every field has a default, so BaseEventBean() is valid; eventId tells receivers which event this
 * is.
 */
class BaseEventBean(val eventId :Int =0, val eventObj :Any ? = null,val eventObjId :String ? = null,
                    val eventSubObj :Any ? = null)

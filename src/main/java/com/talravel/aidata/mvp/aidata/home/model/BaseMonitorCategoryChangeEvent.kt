/*
 * Carries an event type string and a name string together, with no logic of its own.
 */
package com.talravel.aidata.mvp.aidata.home.model

class BaseMonitorCategoryChangeEvent(var eventType: String, var eventName: String)

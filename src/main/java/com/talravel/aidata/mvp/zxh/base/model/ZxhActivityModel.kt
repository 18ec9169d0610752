/*
 * Activity record; the name and times are var so loaders rewrite them in place.
 */
package com.talravel.aidata.mvp.zxh.base.model

data class ZxhActivityModel(var activityName: String?, var endTime: String?, val id: String?, var startTime: String?, val year: String?)

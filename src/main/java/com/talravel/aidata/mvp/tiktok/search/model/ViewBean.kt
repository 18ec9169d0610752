/*
 * Holds a required title with optional minimum and maximum view values.
 */
package com.talravel.aidata.mvp.tiktok.search.model

class ViewBean(val maxView: String?, val minView: String? , val title: String)

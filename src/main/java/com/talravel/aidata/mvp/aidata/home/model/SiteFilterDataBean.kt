/*
 * Groups an optional list of tag strings under an optional root tag.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class SiteFilterDataBean(val rootTag: String?, val tagList: List<String>?)

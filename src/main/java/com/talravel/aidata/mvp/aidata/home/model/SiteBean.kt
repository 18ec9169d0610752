/*
 * Pairs a site's display title with its platform id, both non-null.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class SiteBean(val title: String, val platformId: String)

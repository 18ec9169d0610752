/*
 * Category label with optional child labels; both fields may be null.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class TiktokCategoryPropertyBean(val children: List<String>?,
                                val label: String?)

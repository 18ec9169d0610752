/*
 * Holds one node of a nested industry tree; each name defaults to its matching value when omitted.
 */
package com.talravel.aidata.mvp.zxh.home.model

data class ZxhIndustryBean(
  val childList: List<ZxhIndustryBean>? = null,

  val classifyRank: String? = null,

  val classifyValue: String? = null,
  var classifyName: String? = classifyValue,

  val level: String? = null,

  val parentClassifyValue: String? = null,
  var parentClassifyName: String? = parentClassifyValue
)

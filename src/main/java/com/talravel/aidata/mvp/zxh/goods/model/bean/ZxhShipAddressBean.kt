/*
 * Holds one province entry (id, index, full and short names, sort order and remarks), and every
 * field is nullable.
 */
package com.talravel.aidata.mvp.zxh.goods.model.bean

data class ZxhShipAddressBean(val provinceId: Int?,
                              val provinceIndex: String?,
                              val provinceName: String?,
                              val provinceShortName: String?,
                              val provinceSort: Int?,
                              val remarks: String?)

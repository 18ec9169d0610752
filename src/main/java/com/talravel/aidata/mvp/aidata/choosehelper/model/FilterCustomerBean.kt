/*
 * Holds a customer team id and name; both default to null.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

data class FilterCustomerBean(val customerTeamId :String?=null,
                              val customerTeamName : String?=null)

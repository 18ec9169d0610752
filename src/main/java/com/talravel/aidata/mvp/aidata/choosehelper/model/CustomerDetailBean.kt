/*
 * Holds an inspiration's id, name and three counts as strings, each defaulting to null.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

data class CustomerDetailBean(val chosenCount :String?=null,val collectCount :String?=null,val inspirationId :Int?=null,
                              val inspirationName :String?=null, val recommendCount:String?=null
)

/*
 * Mutable user id and name plus a flag that defaults to true.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

data class JumpWorkAllCollect(var isFormChooseToday:Boolean=true,
                              var userId:String="",
                              var name:String="")

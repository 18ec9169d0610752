/*
 * Holds a user's avatar, name, phone and new-user flag, all nullable.
 */
package com.talravel.aidata.mvp.aidata.login.model

data class Users(val avatar: String?, val name: String?, val phone: String?,val isNewUser:Boolean?)

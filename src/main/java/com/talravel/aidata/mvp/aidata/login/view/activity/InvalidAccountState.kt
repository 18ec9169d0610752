/*
 * Account states that block use, each with a type code and a description.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity

enum class InvalidAccountState(val type:Int,val desc:String) {
    TRIAL_FINISH(2,"试用结束"),
    TEAM_EXPIRED(3,"团队到期"),
    ACCOUNT_DISABLE(4,"账号被禁用/冻结")


}

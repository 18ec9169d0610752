/*
 * Wraps one nullable, mutable list of team member records.
 */
package com.talravel.aidata.mvp.aidata.team.model

data class TeamManageMemberResultBean (var memberList: ArrayList<TeamManageMemberBean>?)

package com.talravel.aidata.mvp.aidata.team.model

/**
 * Every field is nullable. memberType holds the code as text ("1"/"0"), while sex and status are
 * Int, so compare memberType against strings.
 */
data class TeamManageMemberBean (
        val avatar: String?,

        /**部门名称 value*/
        var department: String?,

        /**部门ID key**/
        var departmentId: String?,

        /**null 表示正常状态 冻结状态 EXPIRE=已过期 RENEW_EXPIRE=续订过期*/
        var freezeStatus: String?,

        val id: String?,

        /**成员类型，1管理员，0成员**/
        var memberType: String?,

        val name: String?,
        val phone: String?,

        /**区域**/
        val region: String?,
        val remarks: String?,
        val self: Boolean?,

        /**性别, 0-保密 1-男 2-女**/
        val sex: Int?,

        /**状态：1已加入，0邀请中**/
        val status: Int?,

        val teamId: String?

        )

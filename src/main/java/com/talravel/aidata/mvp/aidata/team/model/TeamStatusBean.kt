/*
 * Holds a team's member count, member limit and review count, each nullable.
 */
package com.talravel.aidata.mvp.aidata.team.model

data class TeamStatusBean (
        /**团队成员数*/
        val memberCount: Int?,

        val memberLimit: Int?,

        val reviewCount: Int?
)

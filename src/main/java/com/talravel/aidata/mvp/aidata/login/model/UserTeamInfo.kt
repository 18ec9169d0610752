package com.talravel.aidata.mvp.aidata.login.model

/**
 * 用户所在团队的授权信息（/sso-api/team/auth-info）
 * signStatus "3" 表示已到期；teamType "4" 为试用团队；serviceEndTime 为服务到期时间
 */
data class UserTeamInfo(
    val teamId: String? = null,
    val teamName: String? = null,
    val signStatus: String? = null,
    val teamType: String? = null,
    val serviceEndTime: String? = null,
    var itemList: ArrayList<Item>? = null,
    val permList: List<Perm>? = null
) {
    /**
     * 已购产品：effect "1" 为已开通
     */
    data class Item(
        val id: String? = null,
        var name: String? = null,
        var effect: String? = null,
        val productId: String? = null
    )

    /**
     * 产品的配置项，如 ranking_limit、data_query_range、meinian_* 等
     */
    data class Perm(
        val productId: String? = null,
        val orderConfigurationKey: String = "",
        val orderConfigurationValue: String? = null
    )
}

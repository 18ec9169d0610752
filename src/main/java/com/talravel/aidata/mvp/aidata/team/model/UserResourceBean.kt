/*
 * Holds a user's id with a list of resource entries; each entry pairs resource type codes with
 * counts and their units.
 */
package com.talravel.aidata.mvp.aidata.team.model

data class UserResourceBean(
    val resourceItems: List<ResourceItem>?,
    val userId: Int?
) {
    /**
     * Only targetName is var, so it can be set after the entry is built.
     */
    data class ResourceItem(
        val resTypes: List<Int>?,
        val resourceNums: List<ResourceNum>?,

        /**目标人**/
        var targetName:String?,
        val title: String?
    )

    data class ResourceNum(
        val count: Int?,
        val unit: String?
    )
}

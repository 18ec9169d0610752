package com.talravel.aidata.mvp.zhikuan.subscribe.model

/**
 * The blogger monitor groups: the user's own (selfList) and the team's (teamList). groupType 1 is
 * "my" group, 2 a team group; a Self with id -1 or -2 stands for all of them.
 */
data class BloggerGroupListBean(
    var selfList: List<Self>? = null,
    var groupName: String? = null,
    var groupType: Int? = null,
    var teamList: List<Self>? = null,
    var categoryName: String? = null
) {
    /**
     * One group. cooperation 1 shares it with the members in userList.
     */
    data class Self(
        var groupType: Int? = null,
        var bloggerIdList: ArrayList<String>? = null,
        var bloggerNum: Int? = null,
        var cooperation: Int? = null,
        var createdAt: String? = null,
        var creatorId: Int? = null,
        var deletedAt: String? = null,
        var groupId: String? = null,
        var groupName: String? = null,
        var id: Int? = null,
        var isDefault: Int? = null,
        var sort: Int? = null,
        var status: Int? = null,
        var teamId: Int? = null,
        var updatedAt: String? = null,
        var userId: Int? = null,
        var userName: String? = null,
        var userList: List<Member?>? = null,
        var shareType: String? = null,
        var resourceType: String? = null,
        var currentSubscribed: Int? = null,
        var parentId: Int? = null
    )

    /** A member a group is shared with; memberType 1 is the group's owner. */
    data class Member(
        var userId: Int? = null,
        var userName: String? = null,
        var memberType: Int? = null
    )
}

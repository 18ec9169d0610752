package com.talravel.aidata.mvp.aidata.worktab.model

/**
 * 灵感集树的节点：母灵感集的 parentId 为空，子灵感集的 parentId 为母灵感集 id
 */
data class InspirationTreeNodeBean(
    val id: String? = null,
    val name: String? = null,
    val parentId: String? = null,
    /** 名称路径，如 "母灵感集/子灵感集" */
    val namePath: String? = null,
    val coverImgUrl: String? = null,
    val blogNum: Int? = null,
    /** 是否已采集过当前图片（1 已采集） */
    val collected: Int? = null,
    val children: List<InspirationTreeNodeBean>? = null
) {
    /** 已采集时仍可选择 */
    var supportSelectWhenCollected: Boolean = false

    /** 显示名称路径 */
    var supportPath: Boolean = false
}

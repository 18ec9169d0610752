/*
 * Holds one pattern image record with its layout, tag and color data, and can be flagged for batch
 * selection through IBatchSelectable. Equality and hashing look only at imageGroupEntityId, so the
 * mutable isBatchOpSelected flag and all other fields never change a bean's identity in sets or
 * maps.
 */
package com.talravel.aidata.mvp.aidata.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

data class BasePatternBean(
    val sourceType: List<String>? = null,
    val unionId: String? = null,
    val boundaryId: String? = null,           //边界id
    val pipelineUpdatedAtStr: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val mainUrl: String? = null,
    val imageGroupEntityId: String? = null,
    val imageGroupIndex: Int? = null,
    val orderTime: String? = null,
    val aiDescription: String? = null,      // AI描述
    val imageTags: List<String>? = null,
    val patternData: PatternDataDTO? = null,
    val labelArray: List<String>? = null,
    val patternTypeList: List<String>? = null,
    val designTypeList: List<String>? = null,
    val patternColorList: List<String>? = null,
    val patternColorDOList: List<PatternColorDTO?>? = null,
    val themeName: String? = null,
    override var isBatchOpSelected: Boolean
) : IBatchSelectable {
    // Identity is defined by imageGroupEntityId only
    override fun hashCode(): Int {
        // A null id hashes to 0; otherwise the id's hash is multiplied by 31, e.g. a hash of 2
        // gives 62.
        return (imageGroupEntityId?.hashCode() ?: 0).times(0x1f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and subclass instances alike.
        if (javaClass != other?.javaClass) return false

        other as BasePatternBean
        // Two beans whose ids are both null count as equal.
        return imageGroupEntityId == other.imageGroupEntityId
    }
    data class PatternDataDTO(
        val blogCollectNum: String?,
        val blogContent: String?,
        val blogLikeNum: String?,
        val blogTitle: String?,
        val imageNum: Int?,
        val insertTime: String?,
        val pinUrl: String?,
        val userId: String?,
    )
    /**
     * Elements of patternColorDOList may themselves be null.
     */
    data class PatternColorDTO(
        val color: String?,
        val colorLevel: Int?,
        val colorNumber: String?,
        val colorType: String?,
        val desc: String?,
        val enName: String?,
        val id: String?,
        val name: String?,
        val popularTag: String?,
        val rootColorId: String?,
        val selectTag: String?,
        val sort: String?,
        val status: String?,
    )
}

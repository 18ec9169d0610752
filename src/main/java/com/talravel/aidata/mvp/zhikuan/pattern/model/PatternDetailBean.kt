/*
 * Holds one pattern detail record, the element type of the list passed to onGetDetailSuccess.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.model

import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * Every field is nullable and defaults to null, so a record can be built from partial data.
 * Colours appear twice: as plain strings in patternColorList and as PatternColorDTO entries in
 * patternColorDOList. sourceType here is a list, unlike the single String sourceType passed to
 * getPatternDetail.
 */
data class PatternDetailBean(
    val aiDescription: String? = null,
    val designTypeList: List<String?>? = null,
    val height: Int? = null,
    val imageGroupEntityId: String? = null,
    val imageGroupIndex: Int? = null,
    val imageNum: Int? = null,
    val imageTags: List<String?>? = null,
    val mainUrl: String? = null,
    val patternColorDOList: List<BasePatternBean.PatternColorDTO?>? = null,
    val patternColorList: List<String?>? = null,
    val patternData: BasePatternBean.PatternDataDTO? = null,
    val patternTypeList: List<String?>? = null,
    val pinterestBloggerDTO: BasePictureBean.PinterestDataDTO.BloggerObj? = null,
    val pipelineUpdatedAtStr: String? = null,
    val sourceTime: String? = null,
    val sourceType: List<String?>? = null,
    val unionId: String? = null,
    val width: Int? = null
)

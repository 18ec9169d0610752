package com.talravel.aidata.mvp.zhikuan.picture.model

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * Picture detail data: runway data, runway detail data and property value
 * items with their boolean and member property structures.
 */
data class PictureDetailBean(

    private val runwayDataDTO: BasePictureBean.RunwayDataDTO?,

) {


    /**
     * Its runwayDataDTO is typed Any?, so neither RunwayDataDTO shape is enforced here; callers
     * have to check or cast the value themselves.
     */
    data class RunwayDetailDataDTO(

        val contentType: String?,

        val dataFrom: String?,

        val mainShowId: String?,

        val runwayDataDTO: Any?,

        val runwayImgNum: Int?,

        val showId: String?,
        )

    /**
     * Distinct from BasePictureBean.RunwayDataDTO, which is the type the constructor's
     * runwayDataDTO uses. Inside this class the bare name RunwayDataDTO resolves to this nested
     * type instead.
     */
    data class RunwayDataDTO(

        val brand: String?,

        val brandObj: Any?,

        val city: String?,

        val columnName: String?,

        val originGender: String?,

        val originShowTitle: String?,

        val season: String?,

        val showClassify: String?,

        val showId: String?,

        val showObj: Any?,
    )

     data class propertyValueDTOItem(

        val booleanPropertyStructDTO: BooleanPropertyStructDTO?,

        val memberPropertyStructDTO: MemberPropertyStructDTO?,

        val nameList: List<String>?,

        val propertyId: String?,

        val propertyName: String?,

        val propertyType: Int?,

        val values: List<String>?

    ) {
        data class BooleanPropertyStructDTO(

            val falseValue: String?,

            val trueValue: String?,
        )

        data class MemberPropertyStructDTO(

            val isMulti: Boolean?,
        )
    }
}

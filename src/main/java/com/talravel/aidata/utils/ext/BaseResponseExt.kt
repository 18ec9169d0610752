/*
 * Builds new response wrappers from existing ones. Each copies the status fields (error code,
 * description, success flag, WAF state) and passes only the payload through the caller's
 * transform. After transforming, list payloads are copied into a fresh ArrayList, and a null
 * transform result stays null. Conversions from a list response into BaseResponse set code to -1,
 * and so do the success factories.
 */
package com.talravel.aidata.utils.ext

import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse

/**
 * bean转换成另外的数据bean, 譬如说初始化显示， 直接给常量数据就行
 *
 * The results may be null, so every transform receives them as they are (possibly null) and may
 * give null back.
 */
fun <S, T> BaseResponse<S>.generate(transform: (S?) -> T?): BaseResponse<T> {
    return BaseResponse(this.errorCode, this.errorDesc, transform(this.result), this.success, this.code, this.wafCheckState)
}

fun <S, T> BaseListResponse<S>.generate(transform: (ArrayList<S>?) -> List<T>?): BaseListResponse<T> {
    return BaseListResponse(this.errorCode, this.errorDesc, transform(this.result)?.let { ArrayList(it) }, this.success, this.wafCheckState)
}

fun <S, T> BaseListResponse<S>.toBaseResponse(transform: (ArrayList<S>?) -> T): BaseResponse<T> {
    return BaseResponse(this.errorCode, this.errorDesc, transform(this.result), this.success, -1, this.wafCheckState)
}

fun <P, F> BasePageResponse<P>.generate(transform: (List<P>?) -> List<F>?): BasePageResponse<F> {
    // Every paging field is copied unchanged, including both totalPageCount and totallPageCount;
    // only resultList goes through transform.
    val newPageResponse = BasePageResponse<F>(
        this.param,
        this.boundaryId,
        this.currentPageNo,
        this.needCount,
        this.pageSize,
        this.resultCount,
        transform(this.resultList)?.let { ArrayList(it) },
        this.start,
        this.totalPageCount,
        this.totallPageCount
    )
    return newPageResponse
}

/**
 * 把BaseListResponse 转换成带分页的response
 */
fun <S, T> BaseListResponse<S>.toBaseResponseWithPageResponse(transform: (ArrayList<S>?) -> List<T>?): BaseResponse<BasePageResponse<T>> {

    // A list response carries no paging data, so every paging field is null and only resultList is
    // filled.
    val newPageResponse = BasePageResponse<T>(
        null,
        null,
        null,
        null,
        null,
        null,
        transform(this.result)?.let { ArrayList(it) },
        null,
        null,
        null
    )

    return BaseResponse(this.errorCode, this.errorDesc, newPageResponse, this.success, -1, this.wafCheckState)
}


/**
 * 产生一个默认值的response
 */
fun <T> generateSuccessResponse(result: T? = null): BaseResponse<T?> {
    // Gives an empty error code and description with success set to true; wafCheckState is not
    // passed here.
    return BaseResponse("", "", result, true, -1)
}

/**
 * 以接收者为结果产生一个默认值的response（接收者可以为null）
 */
@JvmName("generateSuccessResponseOf")
fun <T : Any> T?.generateSuccessResponse(): BaseResponse<T> {
    return BaseResponse("", "", this, true, -1)
}

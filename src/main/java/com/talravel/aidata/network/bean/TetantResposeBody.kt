package com.talravel.aidata.network.bean

/**
 * Response body whose payload sits under "content".
 */
data class TetantResposeBody<T>(
    val content: T?
)

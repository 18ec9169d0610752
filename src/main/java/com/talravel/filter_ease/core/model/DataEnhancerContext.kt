package com.talravel.filter_ease.core.model

/**
 * 数据增强器的执行参数
 */
class DataEnhancerContext(val params: Map<String, Any?>)

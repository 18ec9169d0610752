package com.talravel.filter_ease.core.record

/**
 * 用于实现关联规则的查找
 */
interface IAssociatedRecord

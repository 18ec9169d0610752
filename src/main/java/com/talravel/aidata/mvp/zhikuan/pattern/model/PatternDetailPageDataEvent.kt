/*
 * Carries a mutable, nullable pattern list and index as one event object.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.model

import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean

class PatternDetailPageDataEvent(var data: List<BasePatternBean>? = null, var index: Int? = null)

/*
 * Event payload with an id, a type that tells events apart, optional data, a position and a page
 * id. Only pageId can change after construction.
 */
package com.talravel.aidata.mvp.zhikuan.design.model

class ChooseManagerEvent {

    var pageId: String = ""
    /**事件id*/
    val eventId: Int
    /**
     * 事件传递的数据，（其他页面 传递给接收页面的数据）
     * */
    val eventObj: Any?

    /**
     * 事件类型，用于区分不同事件
     */
    val eventType: Int
    //位置
    val eventPosition: Int?

    constructor(eventId: Int = 0, eventObj: Any? = null, eventType: Int, eventPosition: Int? = 0, pageId: String = "") {
        this.eventId = eventId
        this.eventObj = eventObj
        this.eventType = eventType
        this.eventPosition = eventPosition
        this.pageId = pageId
    }
}

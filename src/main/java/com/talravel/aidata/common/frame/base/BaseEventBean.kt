package com.talravel.aidata.common.frame.base

/**
 * Event-bus message; eventId tells receivers which event this is, the other fields carry its data.
 * Every field has a default, so BaseEventBean(id) is valid.
 *
 * @param eventObj the main payload, often a JSON string
 * @param eventObjId the id of the object the event is about
 * @param eventSubObj a second payload, such as a flag or a JSON string
 * @param content extra text payload
 * @param params named values
 * @param content2 a second extra text payload
 * @param extra stored as [eventSubObj] when given
 * @param whalePick the picked goods (JSON), stored as [eventSubObj] when given
 * @param whalePickBean the same as [whalePick], under the name some senders use
 * @param data the same as [whalePick], under the name some senders use
 * @param type the kind of source the event's payload comes from, when the sender gives one
 * @param eventObj2 the same as [whalePick], under the name some senders use
 * @param message the payload, stored as [eventObj] when given, under the name some senders use
 * @param itemInfo the same as [whalePick], under the name some senders use
 * @param obj2 the same as [whalePick], under the name some senders use
 * @param bean the same as [whalePick], under the name some senders use
 * @param msg the payload, stored as [eventObj] when given, under the name some senders use
 * @param extraData the same as [whalePick], under the name some senders use
 * @param isAttention the follow flag of a shop event, stored as [eventSubObj] when given
 */
class BaseEventBean(
    @JvmField val eventId: Int = 0,
    @JvmField var eventObj: Any? = null,
    @JvmField var eventObjId: String? = null,
    @JvmField var eventSubObj: Any? = null,
    @JvmField var content: String? = null,
    @JvmField var params: Map<String, Any?> = HashMap(),
    @JvmField var content2: String? = null,
    extra: Any? = null,
    whalePick: Any? = null,
    whalePickBean: Any? = null,
    data: Any? = null,
    @JvmField var type: Int? = null,
    eventObj2: Any? = null,
    message: Any? = null,
    itemInfo: Any? = null,
    obj2: Any? = null,
    bean: Any? = null,
    msg: Any? = null,
    extraData: Any? = null,
    isAttention: Any? = null,
) {
    init {
        if (extra != null) eventSubObj = extra
        if (whalePick != null) eventSubObj = whalePick
        if (whalePickBean != null) eventSubObj = whalePickBean
        if (data != null) eventSubObj = data
        if (eventObj2 != null) eventSubObj = eventObj2
        if (message != null) eventObj = message
        if (itemInfo != null) eventSubObj = itemInfo
        if (obj2 != null) eventSubObj = obj2
        if (bean != null) eventSubObj = bean
        if (msg != null) eventObj = msg
        if (extraData != null) eventSubObj = extraData
        if (isAttention != null) eventSubObj = isAttention
    }

    fun getEventId(): Int = eventId

    fun getEventObj(): Any? = eventObj

    fun getEventObjId(): String? = eventObjId

    fun getEventSubObj(): Any? = eventSubObj
}

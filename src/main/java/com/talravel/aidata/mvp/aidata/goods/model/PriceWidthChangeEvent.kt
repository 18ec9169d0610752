/*
 * Carries one integer id, which is zero when none is given.
 */
package com.talravel.aidata.mvp.aidata.goods.model

class PriceWidthChangeEvent(val eventId: Int = 0)

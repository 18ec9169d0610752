/*
 * Carries an optional origin string when a batch subscribe status changes.
 */
package com.talravel.aidata.mvp.tiktok.mine.event

class BatchSubscribeStatusChange(sourceType: Int, var from: String? = null)

/*
 * Wraps the source type integer that comes with a bind retry.
 */
package com.talravel.aidata.mvp.tiktok.mine.event

class BindRetryEvent(var sourceType: Int)

package com.talravel.aidata.common.frame.base

/**
 * Posted on the event bus when the calendar day changes, so screens showing "today" can reload.
 */
class BaseDateChangeEvent

package com.talravel.filter_ease.core.model

/**
 * Marker interface with no members.
 */
interface Rule

/*
 * Groups quick-access paths under one type heading for the main list.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

data class QuickAccessEntity(val typeName: String, val paths: List<QuickPathEntity>)

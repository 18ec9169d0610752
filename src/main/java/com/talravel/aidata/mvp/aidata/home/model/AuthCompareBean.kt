/*
 * Holds a mutable title and two read-only strings named all and test.
 */
package com.talravel.aidata.mvp.aidata.home.model

class AuthCompareBean(var title: String, val all: String, val test: String)

/*
 * Declares TypeSearchResultAdapter as a class with no members or supertype.
 */
package com.talravel.aidata.mvp.aidata.search.view.adapter

class TypeSearchResultAdapter

/*
 * Holds an mcnId and mcnName pair as an immutable value with data-class equality and copy.
 */
package com.talravel.aidata.mvp.aidata.lib.model

data class MCNBean(val mcnId: String, val mcnName: String)

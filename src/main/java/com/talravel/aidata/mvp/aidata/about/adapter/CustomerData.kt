/*
 * Holds one customer row's number and name text for CustomerDataAdapter.
 */
package com.talravel.aidata.mvp.aidata.about.adapter

data class CustomerData(var customerNum: String, var customerName: String)

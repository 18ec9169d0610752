/*
 * Declares a subclass of ExpandBaseFilterTypeAdapter that adds no behaviour of its own.
 */
package com.talravel.aidata.widget.filter.adapter

class MultiExpandBaseFilterTypeAdapter : ExpandBaseFilterTypeAdapter()

/*
 * Declares an empty class with no members or behavior.
 */
package com.talravel.aidata.widget.base_filter

class BaseFilterRuleUtils

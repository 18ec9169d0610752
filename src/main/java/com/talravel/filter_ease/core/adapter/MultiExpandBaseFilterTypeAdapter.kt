package com.talravel.filter_ease.core.adapter

/**
 * Adds nothing to ExpandBaseFilterTypeAdapter; it only names a separate type.
 */
class MultiExpandBaseFilterTypeAdapter : ExpandBaseFilterTypeAdapter() {
}

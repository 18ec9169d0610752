/*
 * Groups the keyed value slots for one filter id, plus the alternative ids it also answers to. The
 * slot list is fixed at construction; only slot values change.
 */
package com.talravel.aidata.utils.sync.model

/**
 * As a data class, equality and hashCode use id and values only; alternative ids are not compared.
 */
data class SyncFilterItem(
    val id: String,
    private val values: List<SyncFilterItemValue>,
) {

    private val mAlternativeIds = mutableListOf<String>()

    fun setAlternativeIds(ids: List<String>) {
        mAlternativeIds.run {
            clear()
            addAll(ids)
        }
    }

    fun getAlternativeIds(): List<String> {
        return mAlternativeIds
    }

    fun getFilterItemParamList(): List<String> {
        return values.map { it.key }
    }


    fun updateValue(newValues: List<SyncFilterItemValue>) {
        // Every slot is cleared first, so keys missing from newValues become null. Unknown keys
        // are dropped, and only the first slot per key is set.
        resetValue()
        newValues.forEach { value ->
            getFilterItemValueByKey(value.key)?.apply {
                this.value = value.value
            }
        }
    }

    fun resetValue() {
        values.forEach { it.resetValue() }
    }

    fun getValues(): List<SyncFilterItemValue> {
        return values
    }

    fun getFilterItemValueByKey(key: String): SyncFilterItemValue? {
        return values.firstOrNull { it.key == key }
    }

    fun getFilterItemValuesByKey(key: String): List<SyncFilterItemValue> {
        return values.filter { it.key == key }
    }

    fun hasSynchronizedData(): Boolean {
        return values.any { it.value != null }
    }
}

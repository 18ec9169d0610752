package com.talravel.aidata.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Number display helpers. Inputs come from the backend as strings or numbers (Any?); a null or
 * non-numeric input counts as 0. Counts of 10,000 and more are shown in 万, of 100,000,000 and
 * more in 亿, e.g. 12345 -> "1.23万", 123456789 -> "1.23亿".
 */
object NumberUtils {

    private val TEN_THOUSAND = BigDecimal(10000)
    private val HUNDRED_MILLION = BigDecimal(100000000)
    private val HUNDRED = BigDecimal(100)

    /** The input as a number; null, blank, "null" and other non-numbers give null. */
    private fun toDecimal(value: Any?): BigDecimal? {
        return when (value) {
            null -> null
            is BigDecimal -> value
            is Int -> BigDecimal(value)
            is Long -> BigDecimal(value)
            is Double -> if (value.isNaN() || value.isInfinite()) null else BigDecimal.valueOf(value)
            is Float -> if (value.isNaN() || value.isInfinite()) null else BigDecimal(value.toString())
            is Number -> value.toString().toBigDecimalOrNull()
            else -> value.toString().trim().replace(",", "").toBigDecimalOrNull()
        }
    }

    private fun decimalOrZero(value: Any?): BigDecimal = toDecimal(value) ?: BigDecimal.ZERO

    /** [value] kept to at most [scale] decimals, without trailing zeros. */
    private fun plain(value: BigDecimal, scale: Int, roundHalfUp: Boolean = true): String {
        val rounded = value.setScale(scale.coerceAtLeast(0), if (roundHalfUp) RoundingMode.HALF_UP else RoundingMode.DOWN)
        val stripped = rounded.stripTrailingZeros()
        // stripTrailingZeros turns 100 into 1E+2, so the plain form is taken.
        return if (stripped.signum() == 0) "0" else stripped.toPlainString()
    }

    /**
     * A count for display: below 10,000 as is (an integer when [isRoundWhenLessThan10000]), from
     * 10,000 in [unit] (万) and from 100,000,000 in [yiUnit] (亿), each with at most
     * [decimalCount] decimals (2 by default; [digits], [decimalNum], [scale] and [pointNum] are
     * other names for it). A negative value shows as 0 when [ignoreNegative]; its sign is dropped
     * when [isAbs]. A null unit counts as 万 / 亿, an empty one shows the number alone.
     */
    fun getNumber(
        num: Any?,
        unit: String? = "万",
        yiUnit: String? = "亿",
        decimalCount: Int? = null,
        isRoundWhenLessThan10000: Boolean = false,
        ignoreNegative: Boolean = false,
        isRoundHalfUp: Boolean = true,
        digits: Int? = null,
        decimalNum: Int? = null,
        scale: Int? = null,
        pointNum: Int? = null,
        isAbs: Boolean = true
    ): String {
        var value = decimalOrZero(num)
        if (value.signum() < 0 && ignoreNegative) {
            value = BigDecimal.ZERO
        }
        val negative = value.signum() < 0 && !isAbs
        val magnitude = value.abs()
        val decimals = decimalCount ?: digits ?: decimalNum ?: scale ?: pointNum ?: 2
        val text = when {
            magnitude >= HUNDRED_MILLION ->
                plain(magnitude.divide(HUNDRED_MILLION), decimals, isRoundHalfUp) + (yiUnit ?: "亿")
            magnitude >= TEN_THOUSAND ->
                plain(magnitude.divide(TEN_THOUSAND), decimals, isRoundHalfUp) + (unit ?: "万")
            isRoundWhenLessThan10000 -> plain(magnitude, 0, isRoundHalfUp)
            else -> plain(magnitude, decimals, isRoundHalfUp)
        }
        return if (negative && text != "0") "-$text" else text
    }

    /** A count with one decimal in 万 / 亿. */
    fun getNumberWithPointOne(num: Any?): String = getNumber(num, decimalCount = 1)

    /** A count with no decimals below 10,000 and [unit] (万) above. */
    fun getNumberWithoutPoint(num: Any?, unit: String = "万"): String =
        getNumber(num, unit = unit, isRoundWhenLessThan10000 = true)

    /** A count in 亿 from 100,000,000 and in 万 from 10,000. */
    fun getNumberAsYi(num: Any?): String = getNumber(num)

    /** An average count (likes, comments, collects per note) with one decimal. */
    fun getAverageNumForZhiKuan(num: Any?): String = getNumber(num, decimalCount = 1)

    /**
     * A money amount: two decimals (or [pointNum]) below 10,000, then 万 / 亿 like [getNumber].
     * [type] 1 means the amount arrives in fen (分) and is turned into yuan first.
     */
    fun getAmountNumber(
        num: Any?,
        unit: String? = "万",
        yiUnit: String? = "亿",
        decimalCount: Int? = 2,
        type: Int = 0,
        pointNum: Int? = null
    ): String {
        var value = decimalOrZero(num)
        if (type == 1) {
            value = value.divide(HUNDRED)
        }
        return getNumber(value, unit, yiUnit, pointNum ?: decimalCount ?: 2, isAbs = false)
    }

    /** A price with exactly two decimals, e.g. "12.50". */
    fun getPrice(price: Any?): String =
        decimalOrZero(price).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** A price of an overseas site with exactly two decimals. */
    fun getZhiKuanPrice(price: Any?): String = getPrice(price)

    /** The sign of a currency code ("USD" -> "$"); an unknown code is shown followed by a space. */
    fun translateUnitToSign(currency: String?): String {
        return when (currency?.trim()?.uppercase()) {
            null, "" -> ""
            "CNY", "RMB" -> "¥"
            "USD" -> "$"
            "EUR" -> "€"
            "GBP" -> "£"
            "JPY" -> "JP¥"
            "KRW" -> "₩"
            "HKD" -> "HK$"
            "AUD" -> "A$"
            "CAD" -> "C$"
            else -> "$currency "
        }
    }

    /** A ratio (0.1234) as a percentage with [point] decimals ("12.34%"), sign kept. */
    fun getPercent(ratio: Any?, point: Int? = 2): String {
        val value = decimalOrZero(ratio).multiply(HUNDRED)
        return value.setScale((point ?: 2).coerceAtLeast(0), RoundingMode.HALF_UP).toPlainString() + "%"
    }

    /** A value that is already a percentage, with one decimal ("12.3%"). */
    fun getPercentForZhiKuan(percent: Any?): String =
        decimalOrZero(percent).setScale(1, RoundingMode.HALF_UP).toPlainString() + "%"

    /** A number with two decimals and no unit, e.g. "4.85". */
    fun getPercentNumber(value: Any?): String =
        decimalOrZero(value).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** The share of [part] in [total] as a fraction (0.1234f), used as a bar weight; 0f when total is 0. */
    fun getRatioNumber(part: Any?, total: Any?): Float {
        val totalValue = decimalOrZero(total)
        if (totalValue.signum() == 0) return 0f
        return decimalOrZero(part).divide(totalValue, 6, RoundingMode.HALF_UP).toFloat()
    }

    /** The share of [part] in [total] as a percentage with one decimal ("12.3%"). */
    fun computeRatio(part: Any?, total: Any?): String {
        val totalValue = decimalOrZero(total)
        if (totalValue.signum() == 0) return "0%"
        val ratio = decimalOrZero(part).divide(totalValue, 6, RoundingMode.HALF_UP)
        return plain(ratio.multiply(HUNDRED), 1) + "%"
    }

    /** [value] rounded half up to [scale] decimals. */
    fun round(value: Double, scale: Int): Double =
        BigDecimal.valueOf(value).setScale(scale.coerceAtLeast(0), RoundingMode.HALF_UP).toDouble()

    /** Whether [value] is a number (digits with an optional sign and decimal part). */
    fun checkIsNumber(value: String?): Boolean =
        !value.isNullOrBlank() && Regex("^[-+]?\\d+(\\.\\d+)?$").matches(value.trim())

    /**
     * Drops a decimal part that holds only zeros and the trailing zeros of any other, wherever a
     * number ends in the text: "12.00" -> "12", "1,234.50" -> "1,234.5", "销量:3.0" -> "销量:3".
     */
    fun deletePoint(value: String?): String {
        if (value == null) return ""
        return value
            .replace(Regex("(\\d)\\.0+(?!\\d)"), "$1")
            .replace(Regex("(\\d\\.\\d*?[1-9])0+(?!\\d)"), "$1")
    }

    /** Thousands separators, keeping up to two decimals: 1234567.8 -> "1,234,567.80". */
    fun addComma(value: Any?): String = DecimalFormat("#,##0.00").format(decimalOrZero(value))

    /** An amount in fen as yuan with thousands separators: 123456 -> "1,234.56". */
    fun addCommaDiv100(value: Any?): String = addComma(decimalOrZero(value).divide(HUNDRED))

    /** A whole number with thousands separators: 1234567 -> "1,234,567". */
    fun formatWithCommas(value: Long): String = DecimalFormat("#,##0").format(value)

    /** Yuan to fen as an integer string; a blank or non-numeric input gives "". */
    fun convertYuanToFen(yuan: String?): String {
        val value = toDecimal(yuan) ?: return ""
        return value.multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).toPlainString()
    }

    /** Fen to yuan without trailing zeros; a blank or non-numeric input gives "". */
    fun convertFenToYuan(fen: String?): String {
        val value = toDecimal(fen) ?: return ""
        return plain(value.divide(HUNDRED), 2)
    }
}

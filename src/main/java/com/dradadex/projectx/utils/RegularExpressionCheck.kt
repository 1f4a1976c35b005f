/*
 * Validates user-entered strings (names, ID and certificate numbers, phone numbers, phone
 * barcodes, captchas, addresses, an eight-digit VAT number) against fixed regular expressions,
 * each check returning false for null input. It can also pull digits out of a message and a
 * bracketed token out of a URL. The VAT check adds a weighted checksum on top of its pattern, with
 * sumDigits folding each weighted product into one digit.
 */
package com.dradadex.projectx.utils

import android.content.Context
import java.util.regex.Matcher
import java.util.regex.Pattern

object RegularExpressionCheck {
    private val TAG = RegularExpressionCheck::class.java.simpleName

    /**
     * Accepts 1 to 5 characters from the two CJK ranges or Latin letters; checkName below uses the
     * same class but allows up to 30.
     */
    fun checkNameForCvsCod711(name: String?): Boolean {
        if (name == null) return false
        return Pattern.compile("^[\\u4E00-\\u9FFF|\\u3400-\\u4DBF|A-Z|a-z]{1,5}$").matcher(name)
            .matches()
    }

    fun checkName(name: String?): Boolean {
        if (name == null) return false
        return Pattern.compile("^[\\u4E00-\\u9FFF|\\u3400-\\u4DBF|A-Z|a-z]{1,30}$").matcher(name)
            .matches()
    }

    /**
     * Requires exactly two uppercase letters followed by 14 digits, 16 characters in all.
     */
    fun checkCitizenDigitalCertificate(name: String?): Boolean {
        if (name == null) return false
        return Pattern.compile("^[A-Z]{2}[0-9]{14}$").matcher(name).matches()
    }

    fun checkIdNumber(idNumber: String?): Boolean {
        if (idNumber == null) return false
        return Pattern.compile("^[A-Za-z]\\d{9}|[A-Z]{2}\\d{8}$").matcher(idNumber).matches()
    }

    /**
     * Exactly ten characters, each a digit or '*'.
     */
    fun checkPhone(phone: String?): Boolean {
        if (phone == null) return false
        return Pattern.compile("^[\\d*]{10}$").matcher(phone).matches()
    }

    /**
     * A leading '/' followed by exactly seven of: digits, uppercase letters, '.', '-', '+' or
     * backslash.
     */
    fun checkPhoneBarCode(code: String?): Boolean {
        if (code == null) return false
        return Pattern.compile("^/[0-9A-Z.\\-+\\\\]{7}$").matcher(code).matches()
    }

    fun checkCaptcha(captcha: String?): Boolean {
        if (captcha == null) return false
        // The '+' means an empty string fails.
        return Pattern.compile("^[0-9]+$").matcher(captcha).matches()
    }

    /**
     * Returns the first run of digits in the message, so "code 4821, valid 5 min" gives "4821";
     * null is searched as empty, and no digits gives "".
     */
    fun getCaptcha(message: String?): String? {
        val regex = "([0-9]+)"
        val p = Pattern.compile(regex)
        val m = p.matcher(message ?: "")
        if (m.find())
            return m.group(1)
        return ""
    }

    fun checkAddress(address: String?): Boolean {
        if (address == null)
            return false
        // At least three characters from letters, digits, CJK, whitespace, comma or hyphen; there
        // is no upper limit.
        return Pattern.compile("^[A-Za-z0-9\\u4E00-\\u9FFF\\u3400-\\u4DBF\\s,-]{3,}$")
            .matcher(address).matches()
    }

    fun checkWebviewIsMainPage(context: Context, url: String?): Boolean {
        return false
    }

    fun extract_ofrom(url: String?): String? { // 從URL中提取 ofrom
        return try {
            XLog.i(TAG, "ofrom\\[(\\w+)\\]")
            val pattern: Pattern = Pattern.compile("ofrom\\[(\\w+)\\]")
            val matcher: Matcher = pattern.matcher(url)
            // matches() needs the whole string to be "ofrom[...]" with only word characters inside
            // the brackets; an exception in this block also yields "".
            if (matcher.matches()) matcher.group(1) else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun checkVat(vat: String): Boolean {
        // All zeros would pass the checksum with a total of 0, so it is rejected up front.
        if (vat == "00000000") {
            return false
        }
        val vatPattern = "^\\d{8}$"
        val vatPatternMatch = Pattern.compile(vatPattern).matcher(vat)
        // Digit i is multiplied by weights[i], and the digits of each product are added. For
        // "04595257" the products 0,8,5,18,5,4,20,7 reduce to 0,8,5,9,5,4,2,7, which total 40, so
        // it is valid.
        val weights = intArrayOf(1, 2, 1, 2, 1, 2, 4, 1)
        var totalMultiply = 0
        if (vat.length == 8 && vatPatternMatch.matches()) {
            val vatChars = vat.toCharArray()
            var checkCode = false
            for (i in 0..7) {
                if (vatChars[i].code < 0x30) {
                    return false
                }
                if (vatChars[i] > '9') {
                    return false
                }
                val multiply = weights[i] * Character.getNumericValue(vatChars[i])
                totalMultiply += sumDigits(multiply)
            }
            if (totalMultiply % 10 == 0) {
                checkCode = true
            } else if (Character.getNumericValue(vatChars[6]) == 7) {
                if ((totalMultiply + 1) % 10 == 0)
                    checkCode = true
            }
            return checkCode
        } else {
            return false
        }
    }

    /**
     * Weights are at most 4, so the products here are at most 36 and never have more than two
     * digits; for example 18 gives 1+8 = 9.
     */
    private fun sumDigits(num: Int): Int {
        if (num <= 9) {
            return num
        }
        val text = "$num"
        val firstDigit = text.substring(0, 1).toInt()
        val secondDigit = text.substring(1, 2).toInt()
        return firstDigit + secondDigit
    }
}

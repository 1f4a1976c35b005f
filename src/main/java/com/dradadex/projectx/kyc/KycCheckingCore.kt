/*
 * Validates KYC form input. Names are checked by RegularExpressionCheck alone, while phone numbers
 * must also be non-blank.
 */
package com.dradadex.projectx.kyc

import com.dradadex.projectx.utils.RegularExpressionCheck

class KycCheckingCore {
    /**
     * 確認名字是否正確
     */
    fun checkNameIsValid(name: String): Boolean {
        return RegularExpressionCheck.checkName(name)
    }

    /**
     * 確認電話號碼是否正確
     */
    fun checkPhoneIsValid(phoneNum: String): Boolean {
        return phoneNum.isNotBlank() && RegularExpressionCheck.checkPhone(phoneNum)
    }
}

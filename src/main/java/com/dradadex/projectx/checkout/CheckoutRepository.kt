/*
 * Holds checkout error texts and stateless helpers: format checks for invoice carrier codes and
 * the eight-digit business number, mapping of a response error code to an AlcoholApiStatus, and
 * the choice of payment icon, fee notice and subtitle. The payment helpers compare
 * PaymentMethod.method with string resources read through
 * ProjectXInitializedManager.applicationContext, so their results depend on that context being
 * set. No function here keeps state, so the functions can be called in any order.
 */
package com.dradadex.projectx.checkout

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.kyc.AlcoholApiStatus
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.VerifiedCreditcard
import com.dradadex.projectx.utils.ProjectXInitializedManager

import java.util.regex.Pattern

object CheckoutRepository {

    //error hint
    const val ADULT_NOT_SIGN = "尚未勾選收件資訊須知"
    const val SERVICE_NOT_CHECKED_ERROR = "請閱讀並同意服務條款"

    const val ORDER_NAME_EMPTY = "請填寫訂購人姓名"
    const val ORDER_NAME_ERROR = "訂購人姓名為必填，請使用中文並在 30 個字內"
    const val ORDER_PHONE_EMPTY = "請填寫訂購人電話"
    const val ORDER_EMAIL_EMPTY = "請填寫訂購人Email"
    const val ORDER_EMAIL_NOT_VALID = "Email 格式填寫不完整"

    const val DELIVERY_METHOD_EMPTY = "請選擇配送方式"
    const val CVS_STORE_EMPTY = "請選擇取貨門市"
    const val CVS_STORE_ERROR = "選取有誤 請重新選擇門市"
    const val CVS_RECEIVER_NAME_ERROR = "收件人姓名為必填，請使用中文並在 5 個字內"

    const val RECEIVER_NAME_EMPTY = "請填寫收件人姓名"
    const val RECEIVER_NAME_ERROR = "收件人姓名為必填，請使用中文並在 30 個字內"

    const val RECEIVER_PHONE_EMPTY = "請填寫收件人電話"
    const val ID_NUMBER_EMPTY_ERROR = "請填寫實名認證"
    const val ID_NUMBER_ERROR = "實名認證資訊為必填，請使用英文或數字並在 10 個字內"

    const val RECEIVER_AREA_EMPTY = "請選擇收件人區域"
    const val RECEIVER_CITY_EMPTY = "請選擇收件人區域"
    const val RECEIVER_ADDRESS_EMPTY = "請填寫收件人地址"

    const val ORDER_AREA_EMPTY = "請選擇訂購人區域"
    const val ORDER_CITY_EMPTY = "請選擇訂購人區域"
    const val ORDER_ADDRESS_EMPTY = "請填寫訂購人地址"

    const val PAYMENT_METHOD_EMPTY = "請選擇付款方式"
    const val RECEIPT_ERROR_TYPE = "請選擇發票開立方式"
    const val RECEIPT_ERROR_VAT_EMPTY = "請填入統一編號"
    const val RECEIPT_ERROR_VAT_CONFIRM_EMPTY = "請填入發票抬頭"
    const val RECEIPT_ERROR_VAT_FORM = "請檢查統一編號"
    const val RECEIPT_ERROR_CERTIFICATE_FORM = "自然人憑證條碼不相符"
    const val RECEIPT_ERROR_CERTIFICATE_LENGTH = "自然人憑證條碼不足16碼"
    const val RECEIPT_ERROR_PHONE_CARRIER_FORM = "手機載具條碼不相符"
    const val RECEIPT_ERROR_PHONE_CARRIER_LENGTH = "手機載具條碼不足8碼"

    const val DIFFERENT_RECEIVER_INFO = "收件人與寄件人不同"

    /**
     * Unlike the hints above, these hold identifiers rather than display text, and no function in
     * this object reads them.
     */
    const val IS_OVERSEA = "isOversea"
    const val IS_ALCOHOL = "isAlcohol"

    /**
     * Returns true if citizen digital certificate was valid.
     */
    fun checkCitizenDigitalCertificate(digitalCertificate: String?): Boolean {
        // A valid value is exactly 16 characters: two uppercase ASCII letters and then 14 digits,
        // e.g. "AB12345678901234". A 15-digit tail or lowercase letters fail, and null returns
        // false.
        val pattern: Pattern =
            Pattern.compile("^[A-Z]{2}[0-9]{14}$")
        return digitalCertificate != null && pattern.matcher(digitalCertificate).matches()
    }

    /**
     * Returns true if barcode was valid.
     */
    fun checkPhoneBarCode(barCode: String?): Boolean {
        // Matches a slash followed by exactly seven characters from digits, uppercase letters,
        // '.', '-', '+' or backslash, 8 characters in all, e.g. "/AB12.+-".
        val pattern: Pattern =
            Pattern.compile("^/[0-9A-Z.\\-+\\\\]{7}$")
        return barCode != null && pattern.matcher(barCode).matches()
    }


    /**
     * Adds the tens and units digits of a weighted product. Products in checkVat range from 0 to
     * 36, so reading the first two characters covers every case, e.g. 18 gives 1 + 8 = 9.
     */
    private fun sumDigits(digit: Int): Int {
        return if (digit > 9) {
            val digitText = digit.toString()
            Integer.parseInt(digitText.substring(0, 1)) + Integer.parseInt(digitText.substring(1, 2))
        } else {
            digit
        }
    }

    /**
     * Returns true if vat was valid.
     */
    // 檢查統一編號正確性
    fun checkVat(vat: String?): Boolean {
        if (vat == "00000000") {
            return false
        }
        val pattern = Pattern.compile("^\\d{8}$") // regex for numbers 8 digits long
        val weights = intArrayOf(1, 2, 1, 2, 1, 2, 4, 1)
        var sum = 0
        // Null input, a wrong length or a non-digit character is rejected before any weighting.
        return if (vat?.length != 8 || !pattern.matcher(vat).matches()) {
            false
        } else {
            val digits = vat.toCharArray() //將字串分解為單一字元
            var i = 0
            while (i < digits.size) {
                //每個單一字元與weights值相乘後將個位數與十位數相加
                val digit = digits[i]
                if (digit !in '0'..'9') {
                    return false
                }
                // Example "04595257": the products 0,8,5,18,5,4,20,7 reduce to 0,8,5,9,5,4,2,7,
                // which sum to 40, divisible by 5, so the number passes. A 7 at index 6 gives 28,
                // which adds 10, and the final check then also accepts a sum one short of a
                // multiple of 5.
                sum += sumDigits(Character.getNumericValue(digit) * weights[i])
                i++
            }
            //sum%5 為 0 即成立；字串第七字元為7時，(sum+1)%5 為 0 亦成立
            sum % 5 == 0 || Character.getNumericValue(digits[6]) == 7 && (sum + 1) % 5 == 0
        }
    }

    /**
     * Output [AlcoholApiStatus] by checking the error code from [BaseResponse] data.
     */
    fun getApiStatus(baseResponse: BaseResponse<*>): AlcoholApiStatus {
        // Checked in order, so the first match wins: 0000 gives SUCCESS, 30001 and 20002 give
        // SHOW_ACTION_ALERT, and 20003 gives SHOW_UPDATE_HINT. Any other code falls through to
        // errType, where "alert" gives SHOW_ALERT and anything else, null included, gives
        // SHOW_TOAST.
        return if (baseResponse.errCode == "0000") {
            AlcoholApiStatus.SUCCESS
        } else if (baseResponse.errCode == "30001") {
            AlcoholApiStatus.SHOW_ACTION_ALERT
        } else if (baseResponse.errCode == "20002") {
            AlcoholApiStatus.SHOW_ACTION_ALERT
        } else if (baseResponse.errCode == "20003") {
            AlcoholApiStatus.SHOW_UPDATE_HINT
        } else if (baseResponse.errType == "alert") {
            AlcoholApiStatus.SHOW_ALERT
        } else {
            AlcoholApiStatus.SHOW_TOAST
        }
    }

    /**
     * Returns ic logo url.
     */
    fun getPaymentCreditCardIconUrl(
        method: PaymentMethod?,
        creditcard: VerifiedCreditcard?,
        isNewCreditCard: Boolean?
    ): String {
        // Only a saved card under the credit card method returns its image. A new card, a null
        // flag or a different method gives "". With a null context the resource lookup is null, so
        // only a null method string matches.
        return if (method?.method == ProjectXInitializedManager.applicationContext?.getString(
                AppResources.string.creditcard_px
            ) &&
            isNewCreditCard == false &&
            creditcard != null
        ) {
            creditcard.bankCardImg ?: ""
        } else {
            ""
        }
    }

    /**
     * Returns payment fee notice or tag.
     */
    fun getPaymentFeeNoticeOrTag(method: PaymentMethod?): SpannableString {
        // Each of the four convenience store method strings gets the fixed fee notice. Any other
        // method, including null, gets an empty SpannableString rather than null.
        return if (method?.method == ProjectXInitializedManager.applicationContext?.getString(
                AppResources.string.cvsibon_px
            ) ||
            method?.method == ProjectXInitializedManager.applicationContext?.getString(
                AppResources.string.cvs_fami_px
            ) ||
            method?.method == ProjectXInitializedManager.applicationContext?.getString(
                AppResources.string.cvs_hilife_px
            ) ||
            method?.method == ProjectXInitializedManager.applicationContext?.getString(
                AppResources.string.cvs_ok_px
            )
        ) {
            SpannableString("加收機台手續費 $20")
        } else {
            SpannableString("")
        }
    }

    /**
     * Returns payment sub title.
     */
    fun getPaymentSubTitle(
        method: PaymentMethod?,
        creditcard: VerifiedCreditcard?,
        isNewCreditCard: Boolean?
    ): SpannableString? {
        // Branches in order: a new card under the credit card method gets the agreement text, a
        // saved card gets its card4No, a null method string gets the select_payment_type prompt,
        // and anything else returns null.
        return if (method?.method == ProjectXInitializedManager.applicationContext?.getString(
                AppResources.string.creditcard_px
            ) &&
            isNewCreditCard == true
        ) {
            SpannableString("已同意快速結帳").apply {
                // Without a context no color span is set, and the text keeps its default color.
                ProjectXInitializedManager.applicationContext?.let {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                it,
                                AppResources.color.color_orange_f6b
                            )
                        ),
                        0,
                        this.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } else if (method?.method == ProjectXInitializedManager.applicationContext?.getString(
                AppResources.string.creditcard_px
            ) &&
            isNewCreditCard == false &&
            creditcard != null
        ) {
            SpannableString(creditcard.card4No)
        } else {
            if (method?.method == null) {
                SpannableString(
                    ProjectXInitializedManager.applicationContext
                        ?.getString(AppResources.string.select_payment_type)
                )
            } else {
                null
            }
        }
    }

    /**
     * receiver icon
     */
    fun getThemeReceiverDrawable(): Int {
        // Both theme functions branch on the same manager check, so the receiver icon and the
        // store icon switch together.
        return if (ProjectXInitializedManager.isFromBuy123()) {
            AppResources.drawable.ic_receive_person
        } else {
            AppResources.drawable.ic_receive_person_pcone
        }
    }

    /**
     * cvs store icon
     */
    fun getThemeCvsDrawable(): Int {
        return if (ProjectXInitializedManager.isFromBuy123()) {
            AppResources.drawable.ic_cvs_store
        } else {
            AppResources.drawable.ic_cvs_store_pcone
        }
    }
}

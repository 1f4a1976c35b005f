package com.dradadex.projectx.checkout

import android.graphics.drawable.Drawable
import com.dradadex.projectx.model.CvsStore

/**
 * A buyer or receiver as the checkout page shows it: name, phone, street address, the full address with
 * city and area, their ids, the elevator choice, the row icon, the saved address id, the pickup store
 * (store pickup) and the email.
 */
data class UserInfoDataBindData(
    var name: String? = null,
    var phone: String? = null,
    var address: String? = null,
    var fullAddress: String? = null,
    var cityId: String? = null,
    var areaId: String? = null,
    var elevator: Int? = null,
    var icon: Drawable? = null,
    var addressId: String? = null,
    var cvsStore: CvsStore? = null,
    var email: String? = null
)

/*
 * Holds cart screen state: fetched cart settings, plus edit-mode and visibility flags that start
 * false and true. getCartConfig requests config for the configured site and either posts it or
 * hides loading and reports the failure.
 */
package kuo.android.app.page.cart

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.ShopCartSettingInfo
import com.dradadex.projectx.utils.NonNullLiveData
import com.dradadex.projectx.utils.ProjectXInitializedManager

class CartViewModel : BaseViewModel(){
    val cartSetting = MutableLiveData<ShopCartSettingInfo>()

    val isEditMode = NonNullLiveData(false)
    val isActivityVisible = NonNullLiveData(true)

    suspend fun getCartConfig() {
        // Request exceptions are reported here and turned into a null response.
        val response = try {
            ApiRepository.getCartConfig(ProjectXInitializedManager.SITE)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
            null
        }

        response?.let { resp ->
            if (resp.errCode == "0000" && resp.data != null) {
                cartSetting.postValue(resp.data!!)
            } else {
                hideLoading()
                showToastOrAlert(resp)
            }
        } ?: hideLoading()
    }
}

/*
 * A shared base ViewModel that runs API calls, turns their outcome into UI state, and fetches a
 * few common data sets. The callApi, callApiNew, callChatBotApi, callBaseResponseApi,
 * callResponseApi and callBooleanApi helpers run a lambda and send any exception to
 * handleException. The complete overloads then check the result and either pass its data to a
 * callback or report the error through showToastOrAlert. All UI output goes through LiveData or
 * SingleLiveEvent fields set with postValue, so the IO-dispatcher coroutines in the fetch methods
 * can publish directly. The loading flag is cleared on every failure path but never on success,
 * which leaves that to the caller.
 */
package com.dradadex.projectx.base

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.R
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.BaseDataClass
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.IncentivePopupModel
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.SingleLiveEvent
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

open class BaseViewModel : ViewModel() {
    /**
     * Uses the runtime class's simple name, so log lines show the concrete subclass rather than
     * BaseViewModel.
     */
    private val TAG: String = this.javaClass.simpleName

    /**
     * Reads the shared cookie manager's store and returns an empty string when the manager or
     * store is null, when no such cookie exists, or when any exception occurs; the exception is
     * also reported to Crashlytics.
     */
    fun getDeviceHash(): String {
        // The last "device_hash" cookie in the store wins
        var deviceHash: String? = null
        try {
            val cookieManager = ProjectXInitializedManager.xCookieManager
            // A null manager or store falls back to an empty list, so the loop runs zero times
            // instead of throwing.
            for (cookie in cookieManager?.cookieStore?.cookies ?: mutableListOf()) {
                if (cookie.name == "device_hash") {
                    deviceHash = cookie.value
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return ""
        }
        return deviceHash ?: ""
    }

    /**
     * Treats errMsg as a JSON body and toasts its "errMsg" field; if parsing fails or the field is
     * missing, the raw string is toasted instead. Null or empty input does nothing.
     */
    private fun showErrorMessage(errMsg: String?) {
        if (errMsg?.isNotEmpty() == true) {
            XLog.i(TAG, "api exception: $errMsg")

            try {
                val jsonObject = JSONObject(errMsg)
                val error = jsonObject.getString("errMsg")
                showToast(error)
                XLog.i(TAG, "error msg: $error")
            } catch (e: java.lang.Exception) {
                showToast(errMsg)
                XLog.i(TAG, "exception showErrorMessage: ${e.message}")
            }
        }
    }

    /**
     * The lambda's return value is discarded; any Exception clears loading and is handled with
     * user-facing messages enabled.
     */
    fun callApi(apiFunction: () -> Any?) {
        try {
            apiFunction.invoke()
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }
    }

    /**
     * With handleError false, no toast is shown, but 5xx HTTP errors are still recorded;
     * errorFunction runs after handleException.
     */
    fun callApi(apiFunction: () -> Any?, errorFunction: (e: Exception) -> Unit, handleError: Boolean = true) {
        try {
            apiFunction.invoke()
        } catch (e: Exception) {
            hideLoading()
            handleException(e, handleError)
            errorFunction.invoke(e)
        }
    }

    /**
     * The cast sits inside the try block, so a result that is not a BaseResponse is caught like
     * any other exception and yields null.
     */
    fun <T> callApiNew(apiFunction: () -> Any?): BaseResponse<T>? {
        try {
            return (apiFunction.invoke()) as BaseResponse<T>?
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            return null
        }
    }

    fun <T> callApiNew(apiFunction: () -> Any?, errorFunction: (e: Exception) -> Unit, handleError: Boolean = true): BaseResponse<T>? {
        try {
            return (apiFunction.invoke()) as BaseResponse<T>?
        } catch (e: Exception) {
            hideLoading()
            handleException(e, handleError)
            errorFunction.invoke(e)
            return null
        }
    }

    /**
     * Same flow as callApiNew, but the result is cast to ChatBotResponse, which complete checks by
     * status instead of errCode.
     */
    fun <T> callChatBotApi(apiFunction: () -> Any?, errorFunction: (e: Exception) -> Unit, handleError: Boolean = true): ChatBotResponse<T>? {
        try {
            return (apiFunction.invoke()) as ChatBotResponse<T>?
        } catch (e: Exception) {
            hideLoading()
            handleException(e, handleError)
            errorFunction.invoke(e)
            return null
        }
    }

    /**
     * Behaves like the one-argument callApiNew, with handleException using its default handleError
     * of true.
     */
    fun <T> callBaseResponseApi(apiFunction: () -> Any?): BaseResponse<T>? {
        try {
            return (apiFunction.invoke()) as BaseResponse<T>?
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            return null
        }
    }

    /**
     * The cast is non-null, so a null result fails and is handled as an exception. A successful
     * response can still return null if its data is null.
     */
    fun <T> callResponseApi(apiFunction: () -> Any?): T? {
        try {
            val response = (apiFunction.invoke()) as BaseResponse<T>
            if (response.isSuccess) {
                return response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
                return null
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            return null
        }
    }

    /**
     * Returns true only when isSuccess is set; the type parameter only shapes the cast and the
     * data is ignored.
     */
    fun <T> callBooleanApi(apiFunction: () -> Any?): Boolean {
        try {
            val response = (apiFunction.invoke()) as BaseResponse<T>
            if (response.isSuccess) {
                return true
            } else {
                hideLoading()
                showToastOrAlert(response)
                return false
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            return false
        }
    }

    /**
     * Success needs errCode "0000" and non-null data, so a "0000" response with null data goes to
     * showToastOrAlert. A null response only clears loading, because the call helpers have already
     * reported the exception.
     */
    fun <T> complete(response: BaseResponse<T>?, apiResponse: (data: T) -> Unit) {
        if (response != null) {
            if (response.errCode == "0000" && response.data != null) {
                apiResponse.invoke(response.data!!)
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Accepts status "ok" or "200" with non-null data; any other outcome only clears loading and
     * shows no message.
     */
    fun <T> complete(response: ChatBotResponse<T>?, apiResponse: (data: T) -> Unit) {
        if (response != null) {
            if ((response.status == "ok" || response.status == "200") && response.data != null) {
                apiResponse.invoke(response.data!!)
            } else {
                hideLoading()
            }
        } else {
            hideLoading()
        }
    }

    /**
     * errorFunction runs after the toast or alert for a non-null failure but is not called when
     * the response is null.
     */
    fun <T> complete(response: BaseResponse<T>?, apiResponse: (data: T) -> Unit, errorFunction: () -> Unit) {
        if (response != null) {
            if (response.errCode == "0000" && response.data != null) {
                apiResponse.invoke(response.data!!)
            } else {
                hideLoading()
                showToastOrAlert(response)
                errorFunction.invoke()
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Failure clears loading and calls errorFunction without showing any message.
     */
    fun <T> complete(response: ChatBotResponse<T>?, apiResponse: (data: T) -> Unit, errorFunction: () -> Unit) {
        if (response != null) {
            if ((response.status == "ok" || response.status == "200") && response.data != null) {
                apiResponse.invoke(response.data!!)
            } else {
                hideLoading()
                errorFunction.invoke()
            }
        } else {
            hideLoading()
        }
    }

    /**
     * The Crashlytics step runs before the handleError check, so silent calls still record server
     * errors. Example: a 503 with handleError false is recorded with no toast, while a 404 with
     * true shows "HttpException 404" and is not recorded.
     */
    fun handleException(ex: Exception, handleError: Boolean = true) {
        if (ex is HttpException && ex.code() >= 500) {
            FirebaseCrashlytics.getInstance().setCustomKey("status code", ex.code())
            FirebaseCrashlytics.getInstance().setCustomKey("request url", ex.response()?.raw()?.request?.url.toString())
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        if (!handleError) {
            return
        }

        if (ex is UnknownHostException) {
            // If the application context is null, showToast receives null and posts nothing.
            showToast(ProjectXInitializedManager.applicationContext?.resources?.getString(R.string.no_network))
        } else if (ex is HttpException) {
            showToast("HttpException ${ex.code()}")
            XLog.i(TAG, "system error: ${ex.message}")
        } else {
            XLog.i(TAG, "system error: ${ex.message}")
            showToast("system error")
        }
    }

    //region SSE error handling
    fun handleSSEThrowable(throwable: Throwable?, code: Int?, requestUrl: String?) {
        // Only records and logs; it shows no toast and does not change the loading state. The
        // original throwable becomes the cause of an Exception whose message carries the URL, code
        // and message.
        if (throwable == null) return

        code?.let { FirebaseCrashlytics.getInstance().setCustomKey("status code", it) }
        requestUrl?.let { FirebaseCrashlytics.getInstance().setCustomKey("request url", requestUrl) }
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("Url: $requestUrl, Code:$code, Message:${throwable.message}", throwable))
        XLog.i(TAG, "handleSSEThrowable, Url: $requestUrl, Code:$code, Message:${throwable.message}")
    }
    //endregion

    //region loading
    fun showLoading() = loadingLiveData.postValue(true)

    fun hideLoading() = loadingLiveData.postValue(false)
    //endregion

    //region alert
    var alertMessage: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * A null message is ignored, so no empty alert is emitted.
     */
    fun showAlert(message: String?) = message?.let { alertMessage.postValue(it) }
    //endregion

    //region redirect alert
    var redirectAlertDataResponse: SingleLiveEvent<BaseDataClass> = SingleLiveEvent()

    /**
     * A null value is ignored, which is what showToastOrAlert passes when redirect data is not a
     * BaseDataClass.
     */
    fun showRedirectAlert(baseDataClass: BaseDataClass?) = baseDataClass?.let { redirectAlertDataResponse.postValue(it) }
    //endregion

    //region toast
    private var toast = SingleLiveEvent<String>()
    /**
     * Exposes the private event as read-only so only this class can post toasts.
     */
    val toastLiveData: LiveData<String> = toast

    fun showToast(message: String?) = message?.let { toast.postValue(it) }
    /**
     * Routes by errType: "alert" and "redirect" use their events, "none" stays silent, and any
     * other value, null included, toasts errMsg.
     */
    fun showToastOrAlert(response: BaseResponse<out Any?>) {
        when (response.errType) {
            "alert" -> showAlert(response.errMsg)
            "redirect" -> showRedirectAlert(response.data as? BaseDataClass)
            "none" -> Unit
            else -> showToast(response.errMsg)
        }
    }
    //endregion

    //region common model
    val isLoadInitPageData = MutableLiveData<Boolean>()
    /**
     * Starts as false, so observers see loading as off until showLoading is called.
     */
    val loadingLiveData = SingleLiveEvent<Boolean>(false)
    val title = MutableLiveData<String>("")
    /**
     * The back text starts hidden until a subclass sets it visible.
     */
    val backTextVisibility = MutableLiveData<Int>(View.GONE)
    val backText = MutableLiveData<String>("")
    val searchBarHintText = MutableLiveData<String>("")

    //region 初始化資料
    private val initializationPage = MutableLiveData<InitializationPageData>()
    /**
     * Inlines the callApiNew and complete flow on the IO dispatcher; on success it posts the data
     * but leaves loading unchanged.
     */
    fun getInitializationPage() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getInitializationPage()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            if (response != null) {
                if (response.errCode == "0000" && response.data != null) {
                    val data = response.data!!
                    initializationPage.postValue(data)
                    XLog.i("getFAB", "complete: $data")
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }
    val initializationPageLiveData: LiveData<InitializationPageData> = initializationPage
    //endregion

    //region 灰色Bar資料
    private val grayBar = MutableLiveData<GrayBarModel>()
    /**
     * Passes "user" when logged in and an empty string otherwise; error handling matches
     * getInitializationPage.
     */
    fun getGrayBar(isLogin: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                if (isLogin)
                    ApiRepository.getGrayBar("user")
                else
                    ApiRepository.getGrayBar("")
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            if (response != null) {
                if (response.errCode == "0000" && response.data != null) {
                    val data = response.data!!
                    grayBar.postValue(data)
                    XLog.i("getGrayBar", "complete: $data")
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }
    val grayBarLiveData: LiveData<GrayBarModel> = grayBar
    //endregion

    //region 用戶狀態彈跳訊息
    private val IncentivePopupInfo = MutableLiveData<IncentivePopupModel>()
    /**
     * Returns at once unless isFromBuy123 is true. Otherwise it copies the popup type and the
     * caller's number, page and ref onto the response data before posting it.
     */
    fun getIncentivePopup(popupType: String, number: String?, page: String?, ref: String?) {
        if (!ProjectXInitializedManager.isFromBuy123()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getIncentivePopup(popupType)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            if (response != null) {
                if (response.errCode == "0000" && response.data != null) {
                    val data = response.data!!
                    data.type = popupType
                    // A null number is parsed as an empty string, and only a positive parse keeps
                    // the original. Example: "5" stays "5", while "0" or null becomes the literal
                    // "$---", since a dollar sign followed by a dash is not a template.
                    data.num = if (Utils.parseInt(number ?: "") > 0) number else "$---"
                    data.page = page
                    data.ref = ref
                    data.let { info -> IncentivePopupInfo.postValue(info) }
                    XLog.i("getIncentivePopup", "complete: $data")
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }
    val incentivePopupInfo: LiveData<IncentivePopupModel> = IncentivePopupInfo
    //endregion

    //endregion

}

/*
 * Serves canned JSON responses for the API service from classpath resource files through a local
 * MockWebServer. A Retrofit instance points at that server and converts with Gson. Each public
 * method first enqueues one resource file as the next response, then calls the matching Apiservice
 * method. The server hands queued responses out in order whatever the request path, so the enqueue
 * must come first and one call should follow each enqueue. The calls run inside runBlocking, which
 * blocks the calling thread until the response is parsed.
 */
package com.dradadex.projectx.api

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.ChatBotResponse
import com.dradadex.projectx.model.AIChatBotChatDataVerbatim
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.UserDashBoardModel
import com.dradadex.projectx.model.V2SearchFilterResult
import com.dradadex.projectx.utils.XLog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlinx.coroutines.runBlocking

class MockApi {

    private val mockWebServer by lazy { MockWebServer() }
    private val mockApiService: Apiservice by lazy { mockWebServerRetrofit.create(Apiservice::class.java)}
    private val httpClient : OkHttpClient by lazy {
        OkHttpClient.Builder()
            .build()
    }

    /**
     * Not lazy, so building a MockApi creates the server and client at once, because baseUrl reads
     * the server's URL.
     */
    private val mockWebServerRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(mockWebServer.url("/")) //Mock server endpoint
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory()) //Adapt calls to Deferred
        .client(httpClient)
        .build()

    /**
     * Reads the named resource from the class loader and queues it as a response body with the
     * given headers.
     */
    private fun enqueueResponse(fileName: String, headers: Map<String, String> = emptyMap()) {
        val inputStream = javaClass.classLoader?.getResourceAsStream(fileName)
        XLog.v("enqueueResponse", "inputStream=$inputStream")
        val mockResponse = MockResponse()
        for ((key, value) in headers) {
            mockResponse.addHeader(key, value)
        }

        // If the resource is missing, the stream is null and nothing is enqueued. The plain also
        // on the next lines still logs that null.
        inputStream
            ?.bufferedReader()
            ?.use { it.readText() }
            .also {
                XLog.d("enqueueResponse", "inputAsString=$it")
            }
            ?.also {
                // setBody returns the same MockResponse, so the headers added above go with it.
                mockWebServer.enqueue(mockResponse.setBody(it))
            }
    }

    suspend fun getCommoditiesWithMerchantCoupons(): BaseResponse<CommodityData> {
        enqueueResponse("res/raw/mock_response_commodity.json")
        // This blocks the thread even though the function suspends, and it returns only after the
        // Gson-parsed response comes back.
        return runBlocking {
            // The arguments are fixed; the result comes only from the file queued above.
            mockApiService.getItemInfo("230411233235", "")
        }
    }

    suspend fun getCommoditiesWithNewProductTags(): BaseResponse<CommodityData> {
        enqueueResponse("res/raw/mock_response_new_product_tag.json")
        return runBlocking {
            mockApiService.getItemInfo("230411233235", "")
        }
    }

    suspend fun getUserDashBoard(): BaseResponse<UserDashBoardModel> {
        enqueueResponse("res/raw/mock_response_user_dashboard.json")
        return runBlocking {
            mockApiService.getUserDashBoard()
        }
    }

    fun getV2SearchFiltersByKeyword(): BaseResponse<V2SearchFilterResult> {
        enqueueResponse("res/raw/mock_response_new_searchfilter.json")
        return runBlocking {
            // Sends an empty header map with the keyword "test".
            val headers = androidx.collection.ArrayMap<String, String>()
            mockApiService.getV2SearchFiltersByKeyword("test", headers)
        }
    }

    suspend fun initAIChatBot(): ChatBotResponse<AIChatBotChatDataVerbatim> {
        enqueueResponse("res/raw/mock_response_ai_chatbot_init.json")
        val post = hashMapOf<String, String>()
        post["device_id"] = ""
        // The cast selects the JSONObject(Map) constructor, which gives the body {"device_id":""}.
        val reqObj = JSONObject(post as Map<*, *>).toString()
        val body: RequestBody = reqObj.toRequestBody("application/json".toMediaType())
        return runBlocking {
            mockApiService.initAIChatBot(body)
        }
    }
}

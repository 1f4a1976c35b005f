/*
 * Chooses, per Retrofit method, which Gson setup decodes the response body. A method annotated
 * with ResponseConverterFactory whose value is Advanced uses advancedFactory. Any other method
 * uses the plain gsonFactory, and so does every request body.
 */
package com.dradadex.projectx.home

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.dradadex.projectx.api.ResponseConverterFactory
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.RecommendsGrid
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Decodes Retrofit answers with Gson. Methods marked @ResponseConverterFactory(Advanced) (the
 * recommendation feeds) get a Gson that can also fill the abstract BaseListCommodityData of their
 * items, as the grid commodity RecommendsGrid.
 */
class MultipleConverterFactory : Converter.Factory() {
    private val gsonFactory: GsonConverterFactory = GsonConverterFactory.create()

    /**
     * Gson cannot build an abstract class, so every field typed BaseListCommodityData is read as a
     * RecommendsGrid. Going through context.deserialize keeps Gson's normal handling of that
     * object's own fields.
     */
    private val advancedFactory: GsonConverterFactory = GsonConverterFactory.create(
        GsonBuilder()
            .registerTypeAdapter(
                BaseListCommodityData::class.java,
                JsonDeserializer { json, _, context ->
                    context.deserialize<RecommendsGrid>(json, RecommendsGrid::class.java)
                }
            )
            .create()
    )

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Only the first ResponseConverterFactory annotation on the method counts; a method
        // without one gets a null value and the plain factory.
        val factory = when (annotations.filterIsInstance<ResponseConverterFactory>().firstOrNull()?.value) {
            ConverterFactory.Advanced -> advancedFactory
            null -> gsonFactory
        }
        return factory.responseBodyConverter(type, annotations, retrofit)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}

package com.dradadex.projectx.api

import com.dradadex.projectx.home.ConverterFactory

/**
 * Marks an Apiservice method whose answer is decoded by the named converter of
 * MultipleConverterFactory instead of plain Gson.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseConverterFactory(val value: ConverterFactory)

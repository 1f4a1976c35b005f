package com.dradadex.projectx.home

/**
 * The converters MultipleConverterFactory can pick through @ResponseConverterFactory; without the
 * annotation answers are plain Gson.
 */
enum class ConverterFactory {
    Advanced
}

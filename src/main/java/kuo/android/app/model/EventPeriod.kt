/*
 * Immutable holder of a title plus start and end timestamps as strings.
 */
package kuo.android.app.model

class EventPeriod(val title: String, val startTs: String, val endTs: String)

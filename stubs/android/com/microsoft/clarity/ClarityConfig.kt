// Stand-in for Microsoft Clarity's ClarityConfig (the session-recording SDK is not served on Maven Central).
package com.microsoft.clarity

/** The settings Clarity starts with: the project the sessions would be sent to. */
data class ClarityConfig(val projectId: String)

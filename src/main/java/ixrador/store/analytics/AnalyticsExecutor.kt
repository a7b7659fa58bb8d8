/*
 * Contract for sending named analytics events and identifying the current user.
 */
package ixrador.store.analytics

interface AnalyticsExecutor {

    fun trackEvent(eventName: String, eventProperties: Map<String, Any?>? = null)

    fun identify()
}

package com.cyvazo

import android.content.Context

/**
 * The application context the SDK reads its package and preferences from.
 */
internal object ContextHolder {
    private lateinit var context: Context

    /**
     * Throws UninitializedPropertyAccessException if called before the context is assigned.
     */
    fun getContext(): Context = context
}

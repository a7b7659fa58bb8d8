/*
 * Turns login and logout changes into a Boolean callback tied to a lifecycle owner. Base gets the
 * authorization manager and dispatchers from Koin. setOnLoginHandler stores the handler and then
 * starts a collector in the owner's lifecycleScope on the main dispatcher. The collector reports
 * true when the shopper is non-null.
 */
package ixrador.store.common.presentation.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.domain.AuthorizationManager
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

interface LoginCheckHandler {
    var onLoginCheckHandler: ((Boolean) -> Unit)?

    fun LifecycleOwner.setOnLoginHandler(handler: (Boolean) -> Unit)

    class Base: LoginCheckHandler, KoinComponent {
        override var onLoginCheckHandler: ((Boolean) -> Unit)? = null

        private val authManager: AuthorizationManager by inject()
        private val dispatchers: CustomDispatchers by inject()

        override fun LifecycleOwner.setOnLoginHandler(handler: (Boolean) -> Unit) {
            // Each call launches a new collector, and every collector reads this one shared field.
            onLoginCheckHandler = handler

            registerAuth()
        }

        private fun LifecycleOwner.registerAuth() {
            lifecycleScope.launch(dispatchers.main) {
                // Skip the current state and react only to later login/logout changes
                authManager.authFlow
                    .drop(1)
                    .collect { shopper ->
                        onLoginCheckHandler?.invoke(shopper != null)
                    }
            }
        }
    }
}

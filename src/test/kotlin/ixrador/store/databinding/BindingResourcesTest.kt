/*
 * Checks a generated view binding against the app's resources: inflating the item layout exposes
 * its views, while binding a bare FrameLayout fails because the required child is not there.
 */
package ixrador.store.databinding

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingResourcesTest {

    @After
    fun stopApp() = stopKoin()

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun bindingInflatesItsLayoutAndFindsItsViewsByAaptIds() {
        // Inflating without a parent is enough here; the text view is written and read back
        // directly.
        val binding = SupplierOneItemBinding.inflate(LayoutInflater.from(context))

        binding.supplierName.text = "Supplier"

        assertEquals("Supplier", binding.supplierName.text.toString())
        // bind looks up each required child by id and throws NullPointerException when one is
        // absent.
        val missing = assertThrows(NullPointerException::class.java) {
            SupplierOneItemBinding.bind(FrameLayout(context))
        }
        // The message names the missing view by its full resource name, package, type and entry.
        assertEquals("Missing required view with ID: ixrador.store:id/supplierName", missing.message)
    }
}

/*
 * Exercises the custom validating field inside a Robolectric activity. Each field is built from an
 * attribute set carrying a hint, a maximum length and the app's description attribute, then made
 * the activity's content view. The tests reach its inner error, description and text views by id
 * or by walking its view tree.
 */
package ixrador.store.common.presentation.custom

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.allViews
import ixrador.store.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.junit.After
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
class ValidationEditTextTest {

    /**
     * Built and set up per test instance, so each test gets a fresh resumed activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun stopApp() = stopKoin()

    private fun field(): ValidationEditText {
        // The maximum length of 11 is what the over-length test relies on.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.hint, "Mobile number")
            .addAttribute(android.R.attr.maxLength, "11")
            .addAttribute(R.attr.description, "Eleven digits")
            .build()
        // Setting the field as content attaches it to a window, so the visibility and text checks
        // run on a laid-out view.
        return ValidationEditText(activity, attrs).also { activity.setContentView(it) }
    }

    @Test
    fun flagsAnEmptyRequiredFieldAndAcceptsAValidOne() {
        val field = field()
        val error = field.findViewById<TextView>(R.id.tv_error_message)!!

        // validate takes the error text and a predicate over the current text; on false it shows
        // that text in the error view and returns false.
        assertFalse(field.validate("Required") { it.isNotBlank() })
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Required", error.text.toString())

        field.setText("01001234567")
        assertTrue(field.validate("Required") { it.isNotBlank() })
        // A passing check hides the error as GONE, not INVISIBLE, so it takes no space.
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun readsItsStyleableAttributesAndDropsTextOverTheMaximumLength() {
        val field = field()

        // The hint attribute ends up on the single EditText inside the field, not on the field
        // itself.
        assertEquals("Mobile number", field.allViews.filterIsInstance<EditText>().single().hint.toString())
        assertEquals("Eleven digits", field.findViewById<TextView>(R.id.tv_description)!!.text.toString())

        // Twelve digits exceed the maximum of 11.
        field.setText("010012345678")
        // The over-long text is dropped whole rather than cut to its first 11 digits.
        assertEquals("", field.text)
    }
}

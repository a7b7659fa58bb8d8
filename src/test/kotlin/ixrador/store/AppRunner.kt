package ixrador.store

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Drives MainActivity as a user meets it: launched against the backend at [baseUrl], then run
 * until the screen settles.
 */
object AppRunner {

    fun launch(baseUrl: String): MainActivity {
        System.setProperty("ixrador.store.baseUrl", baseUrl)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(it) }
    }

    /** Runs the main looper while the app's background calls come back, until [done] or 15 s. */
    fun settle(activity: MainActivity, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 15_000
        var quiet = 0
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            val before = visibleText(activity)
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            quiet = if (visibleText(activity) == before) quiet + 1 else 0
            if (quiet >= 20) break
        }
    }

    fun visibleText(activity: MainActivity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Dialogs (the error dialog among them) have windows of their own.
        fun dialogs(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap { fragment ->
            listOfNotNull(fragment as? DialogFragment) + dialogs(fragment.childFragmentManager)
        }
        walk(activity.window.decorView)
        dialogs(activity.supportFragmentManager).forEach { dialog -> dialog.dialog?.window?.decorView?.let { walk(it) } }
        return texts.distinct()
    }

    fun screenshot(activity: MainActivity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

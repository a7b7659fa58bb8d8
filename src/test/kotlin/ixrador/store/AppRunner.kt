package ixrador.store

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.core.view.allViews
import android.widget.TextView
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import curtains.Curtains
import ixrador.store.common.presentation.custom.ValidationEditText
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Drives MainActivity as a user meets it: launched against the backend at [baseUrl], then run
 * until the screen settles.
 */
object AppRunner {

    init {
        // Crashlytics, started with the first test's app and living on as Firebase does, ends the
        // JVM with System.exit when a thread dies of an uncaught exception, as no handler came
        // before its own; app work still running in the background when a test stops Koin dies
        // so. Such exceptions are printed as the JVM prints them instead.
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    fun launch(baseUrl: String): MainActivity {
        // Set before the activity is built, so the launch sees this backend.
        System.setProperty("ixrador.store.baseUrl", baseUrl)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(it) }
    }

    /** Launches MainActivity with [intent] (a link the user opened, say) against the backend at [baseUrl]. */
    fun launch(baseUrl: String, intent: Intent): MainActivity {
        System.setProperty("ixrador.store.baseUrl", baseUrl)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle(it) }
    }

    /**
     * Does what Android does with the activity that the app started last (a deep link's
     * PendingIntent, say): [current] finishes when the intent clears the task, and MainActivity is
     * launched with the intent. Null when the app started none.
     */
    fun openStartedActivity(current: MainActivity): MainActivity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        // Only a task-clearing intent ends [current]. Otherwise both activities stay.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) current.finish()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle(it) }
    }

    /**
     * Offline, FCM gives this install no push token. Keeps [token] where Firebase Messaging keeps
     * the one FCM gives (its token store, for the default sender), so FirebaseMessaging.getToken()
     * answers it; null forgets it. Firebase lives on from test to test, so a test that gives one
     * takes it back.
     */
    fun pushToken(token: String?) {
        val app = FirebaseApp.getInstance()
        // Reached by reflection; if Firebase renames these methods, they throw
        // NoSuchMethodException.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, app.applicationContext)
        val sender = Class.forName("com.google.firebase.messaging.Metadata").getDeclaredMethod("getDefaultSenderId", FirebaseApp::class.java)
            .apply { isAccessible = true }.invoke(null, app) as String
        val context = app.applicationContext
        @Suppress("DEPRECATION")
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        if (token == null) {
            store.javaClass.getDeclaredMethod("deleteToken", String::class.java, String::class.java).apply { isAccessible = true }
                .invoke(store, "", sender)
        } else {
            store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
                .apply { isAccessible = true }.invoke(store, "", sender, token, version)
        }
    }

    /** Runs the main looper while the app's background calls come back: until [done], or without one until the screen stays the same for 2 s; at most 15 s. */
    fun settle(activity: MainActivity, done: (() -> Boolean)? = null) {
        // At most 15 s. Without [done], 20 quiet rounds of about 100 ms each make the 2 s of
        // stillness.
        val end = System.currentTimeMillis() + 15_000
        var quiet = 0
        while (System.currentTimeMillis() < end && done?.invoke() != true) {
            shadowOf(Looper.getMainLooper()).idle()
            val before = visibleText(activity)
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            // Any change in the visible text starts the quiet count over.
            quiet = if (visibleText(activity) == before) quiet + 1 else 0
            // When [done] is given, stillness never ends the wait; only [done] or the time limit
            // does.
            if (done == null && quiet >= 20) break
        }
    }

    /** Runs the main looper until [done], which work off the main thread makes true, or 20 s. */
    fun await(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            // Returns false rather than throwing, so the caller decides what a timeout means.
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return true
    }

    /**
     * Robolectric makes a new WindowManagerGlobal for each test, while Curtains (through which the
     * session-replay library learns of windows) spies on the root-view list of the first one it
     * met, as an app process has only one. Hands this test's WindowManagerGlobal that spied list.
     */
    @Suppress("UNCHECKED_CAST")
    fun keepCurtainsOnThisTestsWindows() {
        val spy = Curtains::class.java.getDeclaredMethod("getRootViewsSpy").apply { isAccessible = true }.invoke(Curtains)
        val spied = spy.javaClass.getDeclaredField("delegatingViewList").apply { isAccessible = true }.get(spy) as ArrayList<View>
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        val current = views.get(global) as ArrayList<View>
        // Already swapped for this test, so there is nothing to do.
        if (current !== spied) {
            // This test's windows are copied into the spied list before the swap, so windows
            // already open stay known.
            spied.clear()
            spied.addAll(current)
            views.set(global, spied)
        }
    }

    /** The activity's window and those of its dialogs (the error dialog among them). */
    private fun roots(activity: MainActivity): List<View> {
        // Descends into child fragment managers, so dialogs opened by nested fragments count too.
        fun dialogs(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap { fragment ->
            listOfNotNull(fragment as? DialogFragment) + dialogs(fragment.childFragmentManager)
        }
        // The activity's window comes first, so asReversed() looks at the dialogs before it.
        return listOf(activity.window.decorView) +
            dialogs(activity.supportFragmentManager).mapNotNull { it.dialog?.window?.decorView }
    }

    fun visibleText(activity: MainActivity): List<String> =
        roots(activity).flatMap { it.allViews.toList() }
            .filter { it.isShown && it is TextView && it.text.isNotBlank() }
            .map { (it as TextView).text.toString() }.distinct()

    /** The shown view with [id] on any of the app's windows, or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> shown(activity: MainActivity, id: Int): T? =
        roots(activity).flatMap { it.allViews.toList() }.firstOrNull { it.id == id && it.isShown } as T?

    /** The shown view with [id] on the topmost window that has one (a dialog before the screen under it), or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> shownOnTop(activity: MainActivity, id: Int): T? =
        roots(activity).asReversed().firstNotNullOfOrNull { root -> root.allViews.firstOrNull { it.id == id && it.isShown } } as T?

    /** Every shown view with [id] on the app's windows (the rows of a list, say), in layout order. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> allShown(activity: MainActivity, id: Int): List<T> =
        roots(activity).flatMap { it.allViews.toList() }.filter { it.id == id && it.isShown } as List<T>

    /** The texts of every shown text view with [id], in layout order; [onTop]: only on the topmost window that has one. */
    fun allShownTexts(activity: MainActivity, id: Int, onTop: Boolean = false): List<String> {
        // Takes the first window, counting from the top, that has any shown [id].
        val views = if (onTop) roots(activity).asReversed().map { root -> root.allViews.filter { it.id == id && it.isShown }.toList() }.firstOrNull { it.isNotEmpty() }.orEmpty()
            else allShown(activity, id)
        return views.filterIsInstance<TextView>().map { it.text.toString() }
    }

    /** Clicks the shown view with [id], then settles until [done]. */
    fun click(activity: MainActivity, id: Int, done: (() -> Boolean)? = null) {
        // Fails with the resource name of [id] when it is not shown.
        checkNotNull(shown<View>(activity, id)) { "no shown view ${activity.resources.getResourceEntryName(id)}" }.performClick()
        settle(activity, done)
    }

    /**
     * Logs in from the account tab as the user does: its log-in button, the phone number and the
     * password, then log in, run until [done] when it is given.
     */
    fun logIn(activity: MainActivity, phone: String, password: String, done: (() -> Boolean)? = null) {
        // Each step waits until the next screen's view is shown before going on.
        click(activity, R.id.bottom_account_nav_graph) { shown<View>(activity, R.id.btn_login) != null }
        click(activity, R.id.btn_login) { shown<View>(activity, R.id.et_password) != null }
        shown<ValidationEditText>(activity, R.id.et_mobile_number)!!.setText(phone)
        shown<ValidationEditText>(activity, R.id.et_password)!!.setText(password)
        click(activity, R.id.btn_login, done)
    }

    /** Taps the shown field [id] that opens a picker (its text box passes the tap on), then settles until [done]. */
    fun tapField(activity: MainActivity, id: Int, done: (() -> Boolean)? = null) {
        // The tap goes to the first EditText inside the field, the field itself if it is one, as
        // that view passes it to the picker.
        checkNotNull(shown<View>(activity, id)) { "no shown view ${activity.resources.getResourceEntryName(id)}" }.allViews.first { it is EditText }.performClick()
        settle(activity, done)
    }

    /** Taps the picker field [id] and picks the list row named [name]. */
    private fun pick(activity: MainActivity, id: Int, name: String) {
        tapField(activity, id) { name in allShownTexts(activity, R.id.tv_title) }
        // Throws when no row reads exactly [name].
        allShown<TextView>(activity, R.id.tv_title).first { it.text == name }.performClick()
        settle(activity)
    }

    /** As a guest meets the start: agrees to the terms, then picks [governorate] and [area] in the location dialog and confirms. */
    fun agreeAndPickArea(activity: MainActivity, governorate: String, area: String) {
        shown<View>(activity, R.id.cb_i_agree)!!.performClick()
        click(activity, R.id.btn_agree) { shown<View>(activity, R.id.et_governorate) != null }
        pick(activity, R.id.et_governorate, governorate)
        pick(activity, R.id.et_area, area)
        click(activity, R.id.btn_confirm)
    }

    /** The shown view with [id] in the list row whose [labelId] view reads [label]. */
    fun inRow(activity: MainActivity, labelId: Int, label: String, id: Int): View {
        // Searches only the activity's window, not dialogs. [labelId] must be a TextView.
        val labels = activity.window.decorView.allViews.filter { it.id == labelId && it.isShown && (it as TextView).text.toString() == label }
        var row: View = checkNotNull(labels.firstOrNull()) { "no row shows $label" }
        // Climbs from the label to the nearest ancestor holding a shown [id], so the view found
        // belongs to the label's own row.
        while (row.allViews.none { it.id == id && it.isShown }) row = row.parent as View
        return row.allViews.first { it.id == id && it.isShown }
    }

    /** Whether the shown field [id] hides what is typed in it, as a password field does. */
    fun masked(activity: MainActivity, id: Int): Boolean =
        shown<View>(activity, id)!!.allViews.filterIsInstance<EditText>().single().transformationMethod is PasswordTransformationMethod

    fun screenshot(activity: MainActivity, file: File) {
        val root = activity.window.decorView
        // At least 1 by 1 pixel, as a bitmap of width or height zero cannot be made before layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates missing folders so any path can be given.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

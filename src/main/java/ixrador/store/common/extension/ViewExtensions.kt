/*
 * Extension helpers for views, text fields, images, popups, coroutines and bundles used across the
 * app's screens. Image helpers pick between Glide and Coil; the popup helpers inflate a binding,
 * show it below the receiver view and hand back the window for the caller to dismiss. The
 * auto-scroll, launch and debounce helpers start coroutines whose jobs are cancelled by touch
 * events, by a lifecycle or by the next text change. The language button reads and writes the
 * shared preferences from Koin and reports each switch to two analytics executors.
 */
package ixrador.store.common.extension

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import ixrador.store.IxradorApplication
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.checkout.model.PaymentType
import ixrador.store.checkout.view_holder.PaymentInstructionViewHolder
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.Language
import ixrador.store.common.LocaleHelper
import ixrador.store.common.StringHelper
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.presentation.adapter.RecycleAdaptor
import ixrador.store.databinding.PopupLayoutInformationBinding
import ixrador.store.databinding.PopupSimpleLayoutInformationBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

fun ImageView.normalLoadFromFile(
    urlPath: String?,
    placeholder: Int = R.drawable.ic_product_placeholder
) {
    // The same drawable serves as loading and error image, so a failed load looks the same as a
    // pending one.
    Glide.with(context)
        .load(urlPath)
        .error(placeholder)
        .placeholder(placeholder)
        .into(this)
}
/**
 * Tries a resized copy first by inserting specificSize before the file extension, then falls back
 * to the full-size path if that copy fails to load.
 */
fun ImageView.loads(
    fullImageSize: String?,
    imageLoader: ImageLoader = Coil.imageLoader(this.context),
    builder: ImageRequest.Builder.() -> Unit = {},
    specificSize: String = "_400x400",
    placeholder: Int = R.drawable.ic_product_placeholder,
    context: Context = IxradorApplication.applicationContextObj
) {
    // A null or empty path loads the placeholder itself as the image and skips the resize attempt.
    if (fullImageSize.isNullOrEmpty()) {
        Glide.with(context)
            .load(placeholder)
            .error(placeholder)
            .placeholder(placeholder)
            .into(this)
        return
    }
    val supportedFormats = arrayListOf(".jpeg", ".png", ".jpg", ".gif", ".JPEG",
        ".PNG", ".JPG", ".GIF", ".webp", ".WEBP", ".tiff", ".jfif", ".bmp", ".TIFF", ".JFIF", ".BMP")

    // The list order matters, because the first format that splits the path wins. A path with no
    // listed extension is loaded as it is, with the placeholder.
    for (i in supportedFormats) {
        // Only the part before the first match is kept, so anything after the extension is
        // dropped: "p.jpg?v=2" splits into "p" and "?v=2" and becomes "p_400x400.jpg".
        val image = fullImageSize.split(i)
        if (image.size > 1) {
            val target = image[0] + specificSize + i
            Glide.with(context).load(target).listener(object : RequestListener<Drawable> {
                // Runs when the resized copy is missing or broken; the full-size path is then
                // loaded into the same view.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    try {
                        // Posted to the view's queue so the new request starts after Glide has
                        // finished handling this failure rather than inside its callback.
                        post {
                            Glide.with(context)
                                .load(fullImageSize)
                                .error(placeholder)
                                .placeholder(placeholder)
                                .into(this@loads)
                        }
                    } catch (e: Exception) {
                    }
                    // Returning false lets Glide go on to show the error placeholder until the
                    // posted request replaces it.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false afterwards also lets Glide set the resource on the target as
                    // usual.
                    setImageDrawable(resource)
                    return false
                }
            }).apply(
                RequestOptions()
                    .error(placeholder)
                    .placeholder(placeholder)
                    .centerCrop()
            ).into(this)
            return
        }
    }
    // Reached when no listed extension occurs in the path.
    Glide.with(context)
        .load(fullImageSize)
        .error(placeholder)
        .placeholder(placeholder)
        .into(this)
}

/**
 * A null argument leaves visibility unchanged; false removes the view from layout with GONE.
 */
internal infix fun View.updateVisibility(show: Boolean?) {
    show?.let { isVisible -> visibility = if (isVisible) View.VISIBLE else View.GONE }
}

/**
 * Null leaves visibility unchanged; false hides the view but keeps its space with INVISIBLE.
 */
internal fun View.updateVisibilityInvisible(visible: Boolean?) {
    visible?.let { isVisible -> visibility = if (isVisible) View.VISIBLE else View.INVISIBLE }
}

internal fun View.updateSoftVisibility(visible: Boolean?) {
    visible?.let { isVisible -> visibility = if (isVisible) View.VISIBLE else View.INVISIBLE }
}

internal fun View.updateEnabled(enabled: Boolean?) {
    // Null counts as disabled.
    isEnabled = enabled == true
}

internal fun View.updateAlpha(enabled: Boolean?) {
    // Null gives the dimmed 0.3 alpha, matching updateEnabled treating null as disabled.
    alpha = if (enabled == true) 1.0f else 0.3f
}

fun <T> MutableLiveData<T>.resetLiveData(resetValue: T) {
    // postValue may be called off the main thread; the value is delivered later on the main
    // thread, so reading value right after this call can still return the old one.
    postValue(resetValue)
}

internal fun View.updateEnabledWithAlpha(enabled: Boolean?) {
    updateEnabled(enabled)
    updateAlpha(enabled)
}

/**
 * Requires the parent to be a MotionLayout, otherwise the cast throws ClassCastException.
 */
internal fun View.changeVisibility(isVisible: Boolean) {
    val visibility = if (isVisible) View.VISIBLE else View.GONE
    val parent = parent as MotionLayout
    // Writes the visibility into every constraint set so a later transition does not restore the
    // old visibility; each set is applied to the parent in turn, so the last id in the list
    // decides the layout shown now.
    parent.constraintSetIds.forEach { id ->
        parent.getConstraintSet(id)?.let { set ->
            val constrain = set.apply {
                setVisibility(this@changeVisibility.id, visibility)
            }
            constrain.applyTo(this.parent as ConstraintLayout)
        }
    }
}

/**
 * Shows a focusable, full-width popup below this view listing the payment type's instructions,
 * with an optional registration action.
 */
fun View.showPopupWindow(paymentType: PaymentType, callBackRegister: (String) -> Unit): PopupWindow {
    // Create an instance of the LayoutInflater
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflate the layout for the popup window
    val binding = PopupLayoutInformationBinding.inflate(inflater)
    // Create the PopupWindow
    val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )
    // A null description gives an empty list, so the popup still opens with no instruction rows.
    val adaptor = RecycleAdaptor(
        viewHolderProvider = { parent, _ ->
            PaymentInstructionViewHolder(inflater, parent)
        },
        viewHolderTypeProvider = null,
        null,
        (paymentType.description ?: arrayListOf()))
    val layoutManger = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    binding.informationDescription.apply {
        layoutManager = layoutManger
        this.adapter = adaptor
    }
    binding.headerQuestion.text =
        binding.closeText.context.getString(
            R.string.what_is,
            binding.closeText.context.getString(paymentType.uniqueName)
        )
    binding.registerText.text =
        context.getString(R.string.registeration, binding.closeText.context.getString(paymentType.uniqueName))
    // Set up click listeners for the close button
    binding.closeText.setOnClickListener {
        popupWindow.dismiss()
    }
    // The register action is hidden when the link is null or empty; when shown, its click passes
    // the link to the caller and closes the popup.
    binding.registerText.updateVisibility(paymentType.registerationLink.isNullOrEmpty().not())
    binding.registerText.setOnClickListener {
        callBackRegister(paymentType.registerationLink.orEmpty())
        popupWindow.dismiss()
    }

    popupWindow.showAsDropDown(this)
    // A touch on the popup's root area that no child consumes closes it.
    binding.root.setOnTouchListener { v, event ->
        popupWindow.dismiss()
        true
    }

    // Return the PopupWindow instance
    return popupWindow
}


/**
 * Shows a focusable popup with the given text below this view; both the exit icon and a touch on
 * the root call onClickClose before dismissing. isMostSelling is not read here.
 */
fun View.showSimplePopupWindow(text: String, onClickClose:()->Unit,isMostSelling :Boolean =false): PopupWindow {
    // Create an instance of the LayoutInflater
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflate the layout for the popup window
    val binding = PopupSimpleLayoutInformationBinding.inflate(inflater)
    // Create the PopupWindow
    val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    binding.headerQuestion.text = text
    // Set up click listeners for the close button
    binding.imagePopupExit.setOnClickListener {
        onClickClose()
        popupWindow.dismiss()
    }
    // Show the PopupWindow at the specified view
    popupWindow.showAsDropDown(this)
    binding.root.setOnTouchListener { v, event ->
        onClickClose()
        popupWindow.dismiss()
        return@setOnTouchListener true
    }

    // Return the PopupWindow instance
    return popupWindow
}


/**
 * lastClickTime lives in this closure, so each call installs a fresh listener with its own timer.
 * The first click always runs because the timer starts at 0. With debounce 700, a second click 700
 * ms later is dropped and one at 701 ms runs, since the test is strictly greater.
 */
fun View.setOnClickWithDebounce(debounce: Int = 700, work: (v: View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > debounce) {
            lastClickTime = currentTime
            work(it)
        }
    }
}

/**
 * Walks up from the receiver to find a container for a snackbar: the first CoordinatorLayout, or
 * the window's content FrameLayout. Otherwise the last other FrameLayout seen, which is the
 * outermost one, is returned; a null receiver or a chain with none returns null.
 */
fun View?.findSuitableParent(): ViewGroup? {
    var view = this
    var fallback: ViewGroup? = null
    do {
        when (view) {
            is CoordinatorLayout -> return view
            is FrameLayout -> {
                if (view.id == android.R.id.content) {
                    return view
                } else {
                    fallback = view
                }
            }
        }
        if (view != null) {
            val parent = view.parent
            // A parent that is not a View, such as the view root, ends the walk.
            view = if (parent is View) parent else null
        }
    } while (view != null)
    return fallback
}

fun View.hideKeyboard() {
    val imm: InputMethodManager = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.showKeyboard() {
    val imm: InputMethodManager = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Reads the value a later destination stored with setNavigationResult under the same key; returns
 * null when there is no current back stack entry. The flow starts at initialValue until a result
 * arrives.
 */
fun <T> Fragment.getNavigationResult(
    key: String = "result",
    initialValue: T
) = findNavController().currentBackStackEntry?.savedStateHandle?.getStateFlow(key, initialValue)

fun <T> Fragment.setNavigationResult(result: T, key: String = "result") {
    // Stores on the previous entry, so the result reaches the screen that opened this one; with no
    // previous entry nothing is stored.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * Shows a clear icon at the right end only while the field has text, and clears the field when a
 * tap ends on that end.
 */
fun EditText.setupClearButtonWithAction(iconResId: Int = R.drawable.ic_close_grey_16dp, onCleared: (() -> Unit)? = null) {
    val editText = this

    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // A resource id of 0 removes the right drawable.
            val clearIcon = if (editable?.isNotEmpty() == true) iconResId else 0
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, clearIcon, 0)
        }
    })

    editText.setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_UP && event.x >= (editText.width - editText.compoundPaddingRight)) {
            editText.setText("")
            onCleared?.invoke()
            // Consuming the up event stops the default cursor and click handling for that tap;
            // every other event is passed on.
            return@setOnTouchListener true
        }
        return@setOnTouchListener false
    }
}


/**
 * Same as setupClearButtonWithAction but also keeps a search icon on the left; neither icon is set
 * here until the text first changes.
 */
fun EditText.setupSearchClearButtonWithAction(
    iconResId: Int = R.drawable.ic_close_grey_16dp, onCleared: (() -> Unit)? = null
) {
    val editText = this
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            val clearIcon = if (editable?.isNotEmpty() == true) iconResId else 0
            editText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_search_grey_24dp, 0, clearIcon, 0
            )
        }
    })
    editText.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP && event.x >= (editText.width - editText.compoundPaddingRight)) {
            editText.setText("")
            onCleared?.invoke()
            return@setOnTouchListener true
        }
        false
    }

}

/**
 * Unwraps nested ContextWrappers until an AppCompatActivity is found; throws IllegalStateException
 * if the chain ends without one, such as for the application context.
 */
fun Context.findActivity(): AppCompatActivity {
    var context = this
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalStateException("no activity")
}

fun ImageView.loadSvg(url: String){
    val context = this.context
    // A new Coil loader is built on each call, separate from the app-wide loader used by loads.
    val loader = ImageLoader(context)

    val request = ImageRequest.Builder(context)
        .data(url)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .decoderFactory(SvgDecoder.Factory())
        .target(this)
        .build()

    loader.enqueue(request)
}

internal fun AppCompatTextView.makeStrikethrough() {
    // The strike line is a foreground drawable tinted with the text colour at this moment; a later
    // text colour change does not retint it.
    val drawable = ContextCompat.getDrawable(context, R.drawable.strikethrought_foreground)
    foreground = drawable
    foregroundTintList = ColorStateList.valueOf(currentTextColor)
}
internal fun AppCompatTextView.removeStrikethrough() {
    foreground = null
}


/**
 * Makes each given substring clickable; links should be passed in the order they occur in the
 * text, because each search starts just after the previous match.
 */
inline fun TextView.makeLinks(vararg links: Pair<String, View.() -> Unit>) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                // Moves the selection to 0 so the tapped link does not stay highlighted.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.invoke(view)
            }
        }
        // For "Read Terms or Privacy" with links "Terms" then "Privacy", "Terms" is found at 5 and
        // the next search starts at 6, finding "Privacy" at 15. A missing link leaves the index at
        // -1, so the next search restarts from 0.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        if (startIndexOfLink != -1) {
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // LinkMovementMethod is needed for ClickableSpan taps to be delivered.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Advances the pager every interval until the lifecycle owner's scope ends, pausing while the user
 * touches the pages and restarting with a full interval when the touch ends.
 */
fun ViewPager2.autoScroll(interval: Long, lifecycleOwner: LifecycleOwner,dispatchers: CustomDispatchers): Job {
    var scrollJob: Job? = null

    // Set a touch listener on the RecyclerView inside the ViewPager
    (getChildAt(0)).setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                scrollJob?.cancel()
                scrollJob = null
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                scrollJob?.cancel()
                scrollJob = null
                scrollJob = getAndStartIndefiniteJob(this, interval, lifecycleOwner,dispatchers)
            }
            else -> return@setOnTouchListener false
        }
        // Always returns false so the pager still handles swipes itself.
        return@setOnTouchListener false
    }

    scrollJob = getAndStartIndefiniteJob(this, interval, lifecycleOwner,dispatchers)
    // Only the initial job is returned; jobs started after later touches are held in scrollJob and
    // are not this job.
    return scrollJob!!
}

private fun getAndStartIndefiniteJob(
    pager: ViewPager2,
    interval: Long,
    lifecycleOwner: LifecycleOwner,
    dispatchers: CustomDispatchers
): Job {
    // lifecycleScope cancels the job when the owner is destroyed.
    return lifecycleOwner.lifecycleScope.launch(dispatchers.main) {
        scrollIndefinitely(pager, interval, dispatchers)
    }
}

private suspend fun scrollIndefinitely(pager: ViewPager2, interval: Long,dispatchers: CustomDispatchers) {
    withContext(dispatchers.main) {
        if (isActive.not()) return@withContext

        // The first page change comes one full interval after start.
        delay(interval)

        while (true) {
            // The last valid index: with 5 items it is 4, so from page 4 the next page is 0. An
            // empty or missing adapter gives 0, which keeps setCurrentItem at 0.
            val lastIndex = (pager.adapter?.itemCount ?: 0).let { if (it > 0) it - 1 else 0 }
            val nextItem = if (pager.currentItem == lastIndex) 0 else pager.currentItem + 1
            // Throws CancellationException if the job was cancelled during the delay, so no page
            // change happens after cancellation.
            ensureActive()
            pager.setCurrentItem(nextItem, true)
            if (isActive.not()) return@withContext
            delay(interval)
        }
    }
}
/**
 * Runs backgroundTask in a scope that is cancelled when the view detaches from its window; the
 * listener is removed either on detach or once the task ends.
 */
fun <T> View.doLaunch(
    dispatchers: CustomDispatchers,
    backgroundTask: suspend CoroutineScope.() -> T
) {
    val scope = CoroutineScope(dispatchers.main)
    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {

        }

        override fun onViewDetachedFromWindow(v: View) {
            scope.cancel()
            removeOnAttachStateChangeListener(this)
        }
    }
    addOnAttachStateChangeListener(attachListener)
    scope.launch {
        val curJob = launch(dispatchers.main) {
            try {
                // Any exception thrown by the task, cancellation included, is printed and not
                // rethrown, so it does not reach the outer coroutine.
                backgroundTask()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (isActive) {
            try {
                curJob.join()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        removeOnAttachStateChangeListener(attachListener)
    }
}
/**
 * The button shows the language the user can switch to; tapping it switches to that language,
 * saves it, flips the button and reports a ChangeLang event to both executors.
 */
fun TextView.setupLanguageButton(
    amplitudeAnalyticsExecutor: AnalyticsExecutor,
    cleverTapAnalyticsExecutor: AnalyticsExecutor
) {
    val preferencesManager:PreferencesManager = KoinJavaComponent.get(PreferencesManager::class.java)
    updateLanguageIcon(preferencesManager.shortLanguage.oppositeLanguage)
    this.setOnClickListener {
        // With English active the button reads the Arabic label, so a tap picks ARABIC; any other
        // label picks ENGLISH.
        val language =
            if (this.text == context.getString(R.string.arabic_in_arab)) Language.ARABIC
            else Language.ENGLISH
        LocaleHelper.setLocale(context.findActivity(), language.lang)
        preferencesManager.shortLanguage = language
        updateLanguageIcon(language.oppositeLanguage)
        // The language code is capitalised for the Lang event property.
        val map = mapOf("Lang" to StringHelper.capitalize(language.lang))
        amplitudeAnalyticsExecutor.trackEvent("ChangeLang", map)
        cleverTapAnalyticsExecutor.trackEvent("ChangeLang", map)
    }
}

private fun TextView.updateLanguageIcon(lang: Language) {
    val res = resources
    val img = when (lang) {
        Language.ENGLISH -> {
            setText(R.string.english)
            R.drawable.great_britain_flag
        }
        Language.ARABIC -> {
            setText(R.string.arabic_in_arab)
            R.drawable.egyptian_flag_oval
        }
    }
    val imgDrawable = ResourcesCompat.getDrawable(res, img, context.theme)
    // Relative drawables place the flag at the start side, which is the right side in
    // right-to-left layouts.
    setCompoundDrawablesRelativeWithIntrinsicBounds(imgDrawable, null, null, null)
}

fun Snackbar.applyStyleToSnackbarView(@IdRes id: Int, @StyleRes style: Int) {
    // Throws NullPointerException if the snackbar view has no child with this id.
    val snackTextView: TextView = view.findViewById(id)!!
    snackTextView.setTextAppearance(style)
}

@Suppress("DEPRECATION")
fun <T> Bundle.getProperParcelable(key: String, clazz: Class<T>): T? {
    // From API 33 the typed overload is used; on older releases clazz is ignored and the untyped
    // call is used.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        getParcelable(key)
    }
}
@Suppress("DEPRECATION")
fun <T> Bundle.getProperParcelableArrayList(key: String, clazz: Class<T>): List<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key,clazz)
    } else {
        getParcelableArrayList(key)
    }
}


/**
 * Calls action once the text has stayed unchanged for delayMillis. Typing "a", "b", "c" 100 ms
 * apart with the default 300 runs action once, 300 ms after "c", with "abc".
 */
fun EditText.doAfterTextChangedWithDelay(
    delayMillis: Long = 300,
    action: (Editable) -> Unit
) {
    addTextChangedListener(object : TextWatcher {
        private var job: Job? = null

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            // Cancelling the pending job is what drops the earlier keystrokes.
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main).launch {
                delay(delayMillis)
                // s is the field's live Editable, so action sees the text as it is when the delay
                // ends.
                action(s)
                this@doAfterTextChangedWithDelay.requestFocus()
            }
        }
    })
}

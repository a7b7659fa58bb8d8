/*
 * Records a session replay of the app's windows and queues the resulting events for upload. Root
 * views reported by Curtains get pre-draw, global-layout and touch listeners for each window, and
 * every redraw or layout pass asks for a throttled snapshot. captureSnapshot builds a ViewNode
 * tree under a screen-sized root, then hands it to backgroundProcessor, where processSnapshot
 * sends a meta event and a full snapshot when there is no baseline or the screen size changed, and
 * a diff-based mutation event otherwise. The baseline tree, screen size and full-snapshot flag
 * live in replayState, while embedded image ids live in existingImageIdentifiers and event order
 * comes from snapshotSequence. Construction runs startup, shutdown undoes its registrations, and
 * stored or remote config can change masking, sampling and whether capture is on.
 */
package com.amplitude.android.sessionreplay

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import app.cache.ViewCache
import capture.ThrottledRunner
import capture.WindowListenerHolder
import capture.WindowListenerRegistry
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.android.sessionreplay.config.RemoteConfig
import com.amplitude.android.sessionreplay.config.RemoteConfigServer
import com.amplitude.android.sessionreplay.internal.InternalOptions
import com.amplitude.android.norlavo.Diagnostics
import com.amplitude.common.Logger
import com.amplitude.common.android.LogcatLogger
import com.amplitude.core.ServerZone
import com.google.gson.Gson
import curtains.Curtains
import curtains.OnRootViewsChangedListener
import curtains.OnTouchEventListener
import curtains.onDecorViewReady
import curtains.phoneWindow
import curtains.windowAttachCount
import norlavo.toBase64
import norlavo.getBackgroundColor
import norlavo.getPaddingRect
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import app.layout.RectOptions
import app.layout.ViewBounds
import model.AddedNodeMutation
import model.AttributeMutation
import model.ElementNode
import model.EntityRelation
import model.FullSnapshotEvent
import model.IncrementalSource
import model.MetaEvent
import model.MutationData
import model.MutationEvent
import model.TextNode
import model.TrackEvent
import model.ViewNode
import monitor.ConnectivityChecker
import monitor.MemoryLevel
import monitor.UnmeteredNetworkListener
import app.replay.log.ApiKeyLog
import app.replay.log.AttachToViewLogMessage
import app.replay.log.AttachToWindowAction
import app.replay.log.CaptureDisabledLogMessage
import app.replay.log.CaptureEnabledLog
import app.replay.log.ClearStorageCoroutine
import app.replay.log.ConfigSourceLog
import app.replay.log.DetachFromViewLogMessage
import app.replay.log.EventCompressor
import app.replay.log.EventPackFunction
import app.events.EventStorage
import app.events.FileEventStorage
import app.replay.log.EventToJsonReference
import app.replay.log.EventUploadErrorMessage
import app.replay.log.ExecutorFactory
import app.replay.log.FetchRemoteConfigCoroutine
import app.replay.log.IncrementalSnapshotLogMessage
import app.replay.log.InvalidSessionIdLogMessage
import app.replay.log.LifecycleRegisterErrorLogMessage
import app.replay.log.LowMemoryOptOutLogMessage
import app.replay.log.MaskLevelLog
import app.replay.log.MemoryLog
import app.replay.log.MetaEventLogMessage
import app.replay.log.MissingPrivacyConfigMessage
import app.replay.log.MissingReplayConfigMessage
import app.replay.log.MissingSamplingConfigMessage
import app.replay.log.NetworkCallback
import app.replay.log.NoChangeSkipLogMessage
import app.replay.log.OptOutLog
import app.replay.log.OptOutLogMessage
import app.replay.log.ProcessingLatencyLogMessage
import app.replay.log.RemoteConfigEnabledLog
import app.replay.log.ReplayComponents
import app.replay.log.ResumedFromLowMemoryLogMessage
import app.replay.log.SampleRateLog
import app.replay.log.SampleRateOptOutLogMessage
import app.replay.log.SeparatorMessage
import app.replay.log.SessionSampler
import app.replay.log.SkipSnapshotLogMessage
import app.replay.log.SnapshotCompleteLogMessage
import app.replay.log.SnapshotErrorLogMessage
import app.replay.log.StorageCommitCoroutine
import app.replay.log.StorageConfigErrorLogMessage
import app.replay.log.StorageLimitEnforcer
import app.replay.log.TouchEventListener
import replay.UploadPipelineImpl
import app.snapshot.AverageDurationMessage
import snapshot.ImageEncodeErrorMessage
import app.snapshot.SessionReplayLogger
import app.snapshot.SnapshotProfiler
import app.snapshot.SnapshotStatsMessage
import app.snapshot.TimingComparator
import app.snapshot.diff
import app.render.ImageRef
import app.render.StyleBuilder
import app.upload.ApiUploader
import app.upload.BandwidthTracker

/**
 * Session Replay
 */
open class NorlaVo(
    val apiKey: String,
    val context: Context,
    private var deviceId: String,
    private var sessionId: Long,
    var optOut: Boolean = false,
    var sampleRate: Number = 0.0,
    private var logger: Logger? = LogcatLogger(),
    val enableRemoteConfig: Boolean = true,
    var serverZone: ServerZone = ServerZone.US,
    private var serverUrl: String? = null,
    bandwidthLimitBytes: Int? = null,
    storageLimitMB: Int? = null,
    val internalOptions: InternalOptions = InternalOptions(),
    var privacyConfig: PrivacyConfig = PrivacyConfig(),
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob()),
    private val networkIODispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    private val storageIODispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    private val retryDispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
) : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * While true, shouldRecord returns false. Only checkMemory sets this flag. onTrimMemory skips
     * checkMemory once the flag is set, so the flag is cleared only through the recheck in
     * setSessionId.
     */
    private var lowMemoryMode: Boolean = false

    /**
     * These are assigned in attachNetworkListener, which startup calls during init.
     * detatchNetworkListener depends on the listener having been assigned.
     */
    private lateinit var unmeteredConnectivityChecker: ConnectivityChecker
    private lateinit var unmeteredNetworkListener: UnmeteredNetworkListener

    var configSource: String = "local"

    /**
     * When the constructor argument is null, this defaults to 10,000,000 bytes.
     */
    private var bandwidthLimitBytes: Int = bandwidthLimitBytes ?: 10000000

    /**
     * The 1000000L literal makes the product a Long, so a large MB value cannot overflow Int. For
     * null, 100 * 1,000,000 = 100,000,000, which is above the floor and kept. For 50, the product
     * is 50,000,000, which is below the floor, so 94,371,840 is used.
     */
    var storageLimitBytes: Long = max(94371840L, (storageLimitMB ?: 100) * 1000000L)

    var captureEnabled: Boolean = true

    /**
     * Holds the image ids already embedded since the last full snapshot. processSnapshot clears it
     * before each full snapshot so that snapshot embeds every image again, while incremental
     * snapshots add style nodes only for ids not yet listed. It is only touched from
     * processSnapshot work submitted to backgroundProcessor.
     */
    private var existingImageIdentifiers = mutableListOf<String>()

    val debouncer = ThrottledRunner()

    val norlaVoLogger = SessionReplayLogger(logger)

    /**
     * Starts with the constructor's privacyConfig. updateConfigWithRemoteConfig swaps in a new
     * config and evicts the cache when the remote mask level differs.
     */
    private val viewCache: ViewCache =
        ViewCache(privacyConfig, norlaVoLogger)

    /**
     * The executor is created by ExecutorFactory on first access. It runs snapshot processing,
     * cache eviction and flushes.
     */
    val backgroundProcessor: ScheduledExecutorService by lazy(ExecutorFactory)

    val diagnostics = Diagnostics()

    val gson =
        Gson()
    val prettyGson: Gson =
        Gson().newBuilder().setPrettyPrinting().create()

    /**
     * Shared state between capture and processing: the watched decor views with their listeners,
     * the previous tree used as the diff baseline, the last screen size and whether a full
     * snapshot was sent.
     */
    val replayState = WindowListenerRegistry()
    /**
     * Each meta, full-snapshot and mutation event takes incrementAndGet, so the first event gets 1
     * and every later one gets a higher value.
     */
    val snapshotSequence = AtomicLong()
    /**
     * A single instance is reused for every view. captureSnapshotForView overwrites its
     * scaleFactor and bounds right before each create call.
     */
    private val snapshot =
        ReplayComponents(
            norlaVoLogger,
            diagnostics,
            viewCache,
        )
    private val packer = EventCompressor()
    /**
     * The serializer is chosen once, while the instance is built. With pack set it compresses
     * through packer; otherwise it goes through this instance's eventToJson reference.
     */
    val packFn: (TrackEvent) -> String =
        if (internalOptions.pack) {
            EventPackFunction(packer)
        } else {
            EventToJsonReference(this)
        }
    /**
     * updateConfigWithRemoteConfig rebuilds this whenever a remote sample rate arrives.
     */
    var sampler = SessionSampler(sampleRate)

    private val transformer = StyleBuilder
    /**
     * Kotlin initializes properties in declaration order. storage and bandwidthThrottler must stay
     * above uploadPipeline, which receives both.
     */
    val storage: EventStorage =
        FileEventStorage(
            this,
            context,
            norlaVoLogger,
            diagnostics,
        )
    /**
     * Uses the resolved byte limit from the private property, not the nullable constructor
     * argument. attachNetworkListener and NetworkCallback toggle its active flag.
     */
    val bandwidthThrottler =
        BandwidthTracker(
            this.bandwidthLimitBytes,
            storage,
            norlaVoLogger,
        )

    private val uploadPipeline = UploadPipelineImpl(
        norlaVo = this,
        storage = storage,
        scope = scope,
        storageIODispatcher = storageIODispatcher,
        networkIODispatcher = networkIODispatcher,
        retryDispatcher = retryDispatcher,
        logger = norlaVoLogger,
        diagnostics = diagnostics,
        bandwidthTracker = bandwidthThrottler,
    )
    val norlaVoServer = ApiUploader(norlaVoLogger)

    /**
     * The URL is passed as a lambda rather than a value, so every invocation reads the current
     * serverUrl, including one set later with setServerUrl.
     */
    val remoteConfigServer: RemoteConfigServer =
        RemoteConfigServer(
            serverZone,
            norlaVoLogger,
        ) { serverUrl }

    /**
     * The cast throws ClassCastException at construction unless the given context is the
     * Application itself. Every use calls get() with a null check because the reference is weak.
     */
    private val application = WeakReference(context as Application)
    /**
     * Routes Curtains root-view changes: additions attach listeners and removals detach them.
     */
    private val onRootViewsChangedListener = OnRootViewsChangedListener { view, added ->
        if (added) {
            rootViewAdded(view)
        } else {
            rootViewRemoved(view)
        }
    }

    /**
     * Formatted as deviceId, a slash, then sessionId, so device "d1" and session 42 give "d1/42".
     * setDeviceId and setSessionId recompute it.
     */
    private var norlaVoId: String = getNorlaVoId()

    /**
     * The init block sits after every property, so startup sees all of them initialized.
     */
    init {
        startup()
        SnapshotProfiler.setLogger(this.norlaVoLogger)
    }

    /**
     * Throttling starts active exactly when the checker reports isConnected as false. Later
     * network changes reach this instance through NetworkCallback.
     */
    private fun attachNetworkListener() {
        unmeteredConnectivityChecker = ConnectivityChecker(context, norlaVoLogger)
        bandwidthThrottler.active = !unmeteredConnectivityChecker.isConnected()

        unmeteredNetworkListener = UnmeteredNetworkListener(context, norlaVoLogger)
        unmeteredNetworkListener.callback = NetworkCallback(this)
        unmeteredNetworkListener.start()
    }

    /**
     * Both tree observers funnel into onViewUpdatedHandler, so any draw or layout pass requests a
     * snapshot. The registry keeps the holder keyed by the decor view so removeListeners can undo
     * the registration later.
     */
    fun attachToView(
        decorView: View,
        window: Window,
    ) {
        norlaVoLogger.debugLazy(AttachToViewLogMessage(decorView))
        val preDrawListener = ViewTreeObserver.OnPreDrawListener { onViewUpdatedHandler() }
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onViewUpdatedHandler() }
        val stateData =
            WindowListenerHolder(
                preDrawListener,
                globalLayoutListener,
                getOnTouchEventListener(),
                window,
            )
        replayState.watch(decorView, stateData)
    }

    /**
     * Runs wherever the throttled call fires. It only builds the raw tree here and pushes
     * postprocessing, diffing and storage to backgroundProcessor. timestampMillis becomes the
     * event time, and startTimeMillis measures capture cost.
     */
    private fun captureSnapshot() {
        if (!shouldRecord()) {
            return
        }
        val startTimeMillis = getTime()
        val timestampMillis = getTime()
        val screenSize = getScreenDimensions()
        val watchedViews = replayState.watchedViews
        // A synthetic root sized to the full real display. Each captured window becomes one of its
        // children.
        val rootNode =
            ViewNode(
                id = ElementNode.nextRootId(),
                viewClassName = "sr_root",
                label = "sr_root",
                left = 0,
                top = 0,
                width = screenSize.x,
                height = screenSize.y,
                children = ArrayDeque(watchedViews.size),
            )
        for (view in watchedViews) {
            // Hidden windows are left out of the tree entirely, so the diff sees them as removed.
            if (!view.isShown) {
                continue
            }
            val node = captureSnapshotForView(WeakReference(view))
            if (node != null) {
                // An index of -1 is passed so each window node goes after the ones inserted before
                // it, keeping the registry's order.
                rootNode.insertChild(node, -1)
            }
        }
        val captureDuration = Date().time - startTimeMillis
        val profilerLogger = SnapshotProfiler.sessionLogger
        // Profiler totals are only accumulated when the profiler's logger has DEBUG enabled.
        if (profilerLogger != null && profilerLogger.isEnabled(Logger.LogMode.DEBUG)) {
            SnapshotProfiler.totalDuration += captureDuration.toFloat()
            SnapshotProfiler.sampleCount++
        }
        diagnostics.trackCaptureMs(captureDuration)
        norlaVoLogger.debugLazy(SnapshotCompleteLogMessage(captureDuration))
        // Every Throwable is caught so that one failed snapshot is recorded in diagnostics and
        // logged without escaping the submitted task.
        backgroundProcessor.submit {
            try {
                processSnapshot(rootNode, replayState, timestampMillis, screenSize)
            } catch (t: Throwable) {
                diagnostics.trackError(t, "submitSnapshot")
                norlaVoLogger.logErrorWithStack(t, SnapshotErrorLogMessage(t))
            }
        }
    }

    /**
     * Returns null when the weak reference has been cleared; captureSnapshot then just omits that
     * window.
     */
    private fun captureSnapshotForView(viewRef: WeakReference<View>): ViewNode? {
        val view = viewRef.get()
        if (view == null) {
            norlaVoLogger.debug("View is null. Skipping capture.")
            return null
        }
        // The scale factor and bounds are per view and must be set on the shared snapshot object
        // before create reads them.
        snapshot.scaleFactor = getBitmapScaleFactor(view)
        snapshot.bounds = ViewBounds(view.left, view.top, view.width, view.height)
        return snapshot.create(view)
    }

    /**
     * Sets lowMemoryMode from ActivityManager's lowMemory flag. If the application reference or
     * service is unavailable the level is UNKNOWN and the previous flag is kept unchanged.
     */
    private fun checkMemory() {
        val context = this.application.get()
        val activityManager =
            context?.let {
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            }
        val memLevel: MemoryLevel =
            if (activityManager == null) {
                MemoryLevel.UNKNOWN
            } else {
                val memInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memInfo)
                if (memInfo.lowMemory) MemoryLevel.LOW else MemoryLevel.OK
            }

        lowMemoryMode =
            when (memLevel) {
                MemoryLevel.LOW -> true
                MemoryLevel.OK -> false
                MemoryLevel.UNKNOWN -> lowMemoryMode
            }
    }

    /**
     * When remote config is enabled, a previously stored config is applied synchronously and
     * configSource records where it came from. Then a network fetch is always launched on
     * networkIODispatcher, even if reading storage threw. When disabled, nothing is fetched and
     * configSource is left as it was.
     */
    private fun fetchRemoteConfig() {
        if (!enableRemoteConfig) {
            norlaVoLogger.info("Remote config disabled, using local config")
        } else {
            try {
                val remoteConfig =
                    remoteConfigServer.fetchFromStorage(storage)
                if (remoteConfig == null) {
                    configSource = "local"
                    norlaVoLogger.warn("Missing stored config, using local config")
                } else {
                    configSource = "storage"
                    updateConfigWithRemoteConfig(remoteConfig)
                }
            } catch (e: Exception) {
                norlaVoLogger.logErrorWithStack(e, StorageConfigErrorLogMessage(e))
            }
            scope.launch(networkIODispatcher) { FetchRemoteConfigCoroutine(this@NorlaVo).execute() }
        }
    }

    /**
     * transformer.nodeTree converts the tree and collects its images into the list. Each image id
     * not yet embedded becomes one style string, and these are joined with newlines into the HTML
     * document.
     */
    private fun fullSnapshot(
        viewNodeTree: ViewNode,
        state: WindowListenerRegistry,
        timestamp: Long,
    ) {
        val images = arrayListOf<ImageRef>()
        val cleansedTree = transformer.nodeTree(viewNodeTree, images)
        val imageStyles =
            images.mapNotNull {
                // Duplicate ids within the same tree are embedded only once, because the first
                // occurrence is added before the next is checked.
                val exists = existingImageIdentifiers.contains(it.imageId)
                if (exists) {
                    return@mapNotNull null
                }
                existingImageIdentifiers.add(it.imageId)
                val imageData = it.image
                transformer.imageStyles(imageData, it.imageId)
            }
        val img = imageStyles.joinToString(separator = "\n")

        // With transform off, the raw ViewNode tree is sent instead of the HTML document.
        val tree =
            if (internalOptions.transform) {
                transformer.toHtmlDocument(cleansedTree, img)
            } else {
                viewNodeTree
            }
        val snapshot = FullSnapshotEvent(node = tree, timestamp = timestamp, seqId = snapshotSequence.incrementAndGet())
        // Setting this flag is what lets processSnapshot treat later snapshots as incremental.
        state.hasFullSnapshot = true
        // Payloads are pretty-printed to the logger only when both logPayloads and pack are set.
        if (internalOptions.logPayloads && internalOptions.pack) {
            logger?.debug(prettyGson.toJson(snapshot))
        }
        storeEventsForSession(listOf(snapshot), sessionId)
    }

    /**
     * Returns without sending anything when there is no baseline. Otherwise it diffs the previous
     * and new trees and emits one mutation event with adds, removals, attribute updates and any
     * newly seen image styles.
     */
    private fun incrementalSnapshot(
        viewNodeTree: ViewNode,
        state: WindowListenerRegistry,
        timestamp: Long,
    ) {
        val prev = state.previousTree ?: return
        val previousTree = listOf(prev)
        val images = arrayListOf<ImageRef>()

        norlaVoLogger.debugLazy(IncrementalSnapshotLogMessage)

        val (adds, removes, updates) =
            diff(
                previousTree,
                listOf(viewNodeTree),
            )

        // skip when nothing changed
        if (adds.isEmpty() && removes.isEmpty() && updates.isEmpty()) {
            norlaVoLogger.debugLazy(NoChangeSkipLogMessage)
            return
        }

        val addMutations = mutableListOf<AddedNodeMutation>()
        for (add in adds) {
            // When an added node has no startOffset, its parent id falls back to
            // ElementNode.counter2.
            val parentId = add.startOffset ?: ElementNode.counter2
            val cleansedTree =
                if (internalOptions.transform) {
                    transformer.nodeTree(add, images)
                } else {
                    add
                }
            addMutations.add(AddedNodeMutation(node = cleansedTree, id = parentId, nextId = add.endOffset))
        }

        val removeMutations = mutableListOf<EntityRelation>()
        for (remove in removes) {
            // A removal records the node id together with its startOffset.
            removeMutations.add(EntityRelation(remove.id, remove.startOffset))
        }

        val updateMutations = mutableListOf<AttributeMutation>()
        for (update in updates) {
            // Each update is a pair, and the second element, the new node, supplies the
            // attributes. nodeStyles can add images to the same list that the image step below
            // reads.
            val node = update.second
            val attributes = transformer.nodeStyles(node, images)
            updateMutations.add(AttributeMutation(id = node.id, attributes = attributes))
        }

        val imageMutations = mutableListOf<AddedNodeMutation>()
        // Images gathered from both adds and updates are handled here. Each id not yet embedded
        // becomes a style text node with a fresh style id and no next sibling.
        for (image in images) {
            val exists = existingImageIdentifiers.contains(image.imageId)
            if (exists) {
                continue
            }
            existingImageIdentifiers.add(image.imageId)
            val imageData = image.image
            val imageStyles =
                transformer.imageStyles(imageData, image.imageId)
            imageMutations.add(
                AddedNodeMutation(
                    TextNode(textContent = imageStyles, isStyle = true),
                    ElementNode.nextStyleId(),
                    null,
                ),
            )
        }

        // Image style nodes are appended after the structural adds within the same mutation.
        val combinedAdds = addMutations + imageMutations
        val mutations =
            MutationData(
                combinedAdds,
                removeMutations,
                updateMutations,
                IncrementalSource.Mutation.value,
                emptyList(),
                null,
            )
        val snapshot = MutationEvent(mutationData = mutations, timestamp = timestamp, seqId = snapshotSequence.incrementAndGet())
        if (internalOptions.logPayloads && internalOptions.pack) {
            logger?.debug(prettyGson.toJson(snapshot))
        }
        storeEventsForSession(listOf(snapshot), sessionId)
    }

    internal fun logConfig(title: String = "Current Configuration:") {
        norlaVoLogger.debug("-------------------------------------------")
        norlaVoLogger.debug(title)
        norlaVoLogger.debugLazy(ConfigSourceLog(this))
        norlaVoLogger.debugLazy(ApiKeyLog(this))
        norlaVoLogger.debugLazy(OptOutLog(this))
        norlaVoLogger.debugLazy(CaptureEnabledLog(this))
        norlaVoLogger.debugLazy(SampleRateLog(this))
        norlaVoLogger.debugLazy(MaskLevelLog(this))
        norlaVoLogger.debugLazy(RemoteConfigEnabledLog(this))
        norlaVoLogger.debugLazy(SeparatorMessage)
    }

    /**
     * Fills derived fields on every node, depth first. The !! means any node without a style
     * throws NullPointerException and aborts this snapshot's processing.
     */
    private fun postProcessSnapshot(viewNodeTree: ViewNode) {
        val style = viewNodeTree.style!!
        val backgroundDrawable = style.background
        if (backgroundDrawable != null) {
            val paddingRect = backgroundDrawable.getPaddingRect()
            if (paddingRect != null) {
                // Zero sides become null. For example, padding 0, 8, 0, 8 gives left null, top 8,
                // right null, bottom 8.
                viewNodeTree.padding =
                    RectOptions(
                        left = if (paddingRect.left == 0) null else paddingRect.left,
                        top = if (paddingRect.top == 0) null else paddingRect.top,
                        right = if (paddingRect.right == 0) null else paddingRect.right,
                        bottom = if (paddingRect.bottom == 0) null else paddingRect.bottom,
                    )
            }
            val backgroundColor =
                backgroundDrawable.getBackgroundColor()
            viewNodeTree.backgroundColor = backgroundColor
            val alpha = backgroundDrawable.alpha
            if (alpha != null) {
                viewNodeTree.alpha = alpha.toInt()
            }
        }
        val rasterDrawable = viewNodeTree.style!!.viewEntry
        var encodedImage: String? = null
        if (rasterDrawable != null) {
            try {
                // The Base64 result is cached on the drawable entry, so a bitmap that is captured
                // again is not re-encoded.
                if (rasterDrawable.encoded == null) {
                    val bitmap = rasterDrawable.toBitmap()
                    rasterDrawable.encoded =
                        bitmap?.let {
                            it.toBase64()
                        }
                }
                encodedImage = rasterDrawable.encoded
            } catch (e: Throwable) {
                rasterDrawable.logger.logErrorWithStack(e, ImageEncodeErrorMessage)
            }
        }
        viewNodeTree.encodedImage = encodedImage
        viewNodeTree.children?.forEach {
            postProcessSnapshot(it)
        }
    }

    /**
     * Runs on backgroundProcessor. It measures how long the tree waited since capture, sends a
     * meta event when needed, postprocesses the tree, picks a full or incremental snapshot, and
     * finally stores the tree as the new baseline.
     */
    private fun processSnapshot(
        viewNodeTree: ViewNode,
        state: WindowListenerRegistry,
        timestamp: Long,
        screenSize: Point,
    ) {
        val processingLatency = getTime() - timestamp
        norlaVoLogger.debugLazy(
            ProcessingLatencyLogMessage(
                processingLatency,
            ),
        )
        if (processingLatency > debouncer.interval * 100L) {
            norlaVoLogger.debugLazy(SkipSnapshotLogMessage(processingLatency, this))
        }
        // A baseline counts only when both a previous tree and a sent full snapshot exist.
        val hasHistory = state.previousTree != null && state.hasFullSnapshot
        // For the first snapshot, previousTree is null, so a meta event and a full snapshot
        // follow. A later snapshot with a different screen size gets a new meta event but stays
        // incremental when a baseline exists. One with the same size is incremental only.
        if (state.screenSize != screenSize || !hasHistory) {
            state.screenSize = screenSize

            val metaEvent =
                MetaEvent(
                    width = screenSize.x,
                    height = screenSize.y,
                    timestamp = timestamp,
                    href = "android://${context.packageName}",
                    seqId = snapshotSequence.incrementAndGet(),
                )
            norlaVoLogger.debugLazy(MetaEventLogMessage(this, metaEvent))
            storeEventsForSession(listOf(metaEvent), sessionId)
        }

        postProcessSnapshot(viewNodeTree)

        val profilerLogger = SnapshotProfiler.sessionLogger
        if (profilerLogger != null && profilerLogger.isEnabled(Logger.LogMode.DEBUG)) {
            SnapshotProfiler.recordStats(viewNodeTree)
            SnapshotProfiler.snapshotCount++
            if (SnapshotProfiler.snapshotCount % 50 == 0) {
                val sorted =
                    SnapshotProfiler.statsByKey.values.sortedWith(TimingComparator())
                SnapshotProfiler.sessionLogger?.debugLazy(AverageDurationMessage)
                val topN = min(5, sorted.size)

                sorted.take(topN).forEach { stats ->
                    val avg = stats.totalMs / stats.count
                    SnapshotProfiler.sessionLogger?.debugLazy(SnapshotStatsMessage(stats, avg))
                }
            }
        }

        // if no previous record send full
        if (!hasHistory) {
            // Clearing first makes the full snapshot embed every image again.
            existingImageIdentifiers.clear()
            fullSnapshot(viewNodeTree, replayState, timestamp)
        } else {
            incrementalSnapshot(viewNodeTree, replayState, timestamp)
        }

        // The baseline is replaced on both paths, including an incremental diff that found no
        // change.
        replayState.previousTree = viewNodeTree
    }

    /**
     * The network listener is set up first because shutdown uses its lateinit field. Listeners are
     * attached to root views that already exist, as well as future ones. A failure to register
     * lifecycle callbacks is recorded and logged, not rethrown, so construction still completes.
     */
    private fun startup() {
        attachNetworkListener()
        fetchRemoteConfig()
        logConfig()
        scope.launch(storageIODispatcher) { StorageCommitCoroutine(this@NorlaVo).execute() }
        uploadPipeline.start()
        Curtains.onRootViewsChangedListeners.add(onRootViewsChangedListener)
        Curtains.rootViews.forEach { rootViewAdded(it) }
        try {
            this.application.get()?.registerActivityLifecycleCallbacks(this)
            this.application.get()?.registerComponentCallbacks(this)
        } catch (t: Throwable) {
            diagnostics.trackError(t, "startup")
            norlaVoLogger.errorLazy(LifecycleRegisterErrorLogMessage(t))
        }
    }

    /**
     * Hands each event to the upload pipeline in list order.
     */
    fun storeEventsForSession(
        events: List<TrackEvent>,
        sessionId: Long,
    ) {
        for (event in events) {
            uploadPipeline.store(event)
        }
    }

    /**
     * Exceptions from flushing are recorded and logged, not propagated to the executor.
     */
    private fun uploadReplayEvents() {
        try {
            uploadPipeline.flush()
        } catch (t: Throwable) {
            diagnostics.trackError(t, "uploadReplayEvents")
            norlaVoLogger.logErrorWithStack(t, EventUploadErrorMessage(t))
        }
    }

    /**
     * Undoes startup's registrations. Errors while unregistering are tracked, and
     * uploadPipeline.kill still runs afterwards.
     */
    fun shutdown() {
        norlaVoLogger.debug("shutdown")
        detatchNetworkListener()
        try {
            Curtains.onRootViewsChangedListeners.remove(onRootViewsChangedListener)
            for (view in replayState.watchedViews) {
                replayState.removeListeners(view)
            }
            this.application.get()?.unregisterComponentCallbacks(this)
            this.application.get()?.unregisterActivityLifecycleCallbacks(this)
        } catch (t: Throwable) {
            diagnostics.trackError(t, "shutdown")
        }
        uploadPipeline.kill()
    }

    private fun detachFromView(decorView: View) {
        norlaVoLogger.debugLazy(DetachFromViewLogMessage(decorView))
        replayState.removeListeners(decorView)
    }

    private fun detatchNetworkListener() {
        unmeteredNetworkListener.stop()
    }

    fun eventToJson(event: TrackEvent): String = gson.toJson(event)

    /**
     * The ratio 507/width is compared with 1018/height, and the smaller is capped at 1. A 1014 by
     * 2036 view gives 0.5, while a 400 by 800 view gives about 1.27, which is capped to 1. A zero
     * dimension divides to Infinity, so the other ratio or the cap decides.
     */
    private fun getBitmapScaleFactor(view: View): Float {
        val scaleX = 507.0f / view.width
        val scaleY = 1018.0f / view.height
        return min(scaleX, scaleY).coerceAtMost(1f)
    }

    fun getDeviceId(): String = deviceId

    open val library: String get() = "$Library/$Version"

    fun getLogger(): Logger? {
        return logger
    }

    private fun getOnTouchEventListener(): OnTouchEventListener = TouchEventListener(this)

    /**
     * Uses the display's real size, which includes system decorations. If no WindowManager is
     * available, the point stays 0 by 0.
     */
    private fun getScreenDimensions(): Point {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val display: Display? = windowManager?.defaultDisplay
        val size = Point()
        display?.getRealSize(size)
        return size
    }

    /**
     * An explicitly set serverUrl wins. Otherwise the EU zone gets its own endpoint and every
     * other zone gets the default one.
     */
    fun getServerUrl(serverZone: ServerZone): String {
        return this.serverUrl ?: if (serverZone == ServerZone.EU) {
            "https://api-sr.eu.amplitude.com/sessions/v2/track"
        } else {
            "https://api-sr.amplitude.com/sessions/v2/track"
        }
    }

    fun getSessionId(): Long = sessionId

    private fun getNorlaVoId(): String = "$deviceId/$sessionId"

    /**
     * Returns the replay id property only while shouldRecord holds, and an empty map otherwise.
     * Calling it can log the reason recording is off.
     */
    fun getNorlaVoProperties(): Map<String, Any> {
        return if (shouldRecord()) {
            mapOf(
                Pair(
                    "[Amplitude] Session Replay ID",
                    norlaVoId,
                ),
            )
        } else {
            mapOf()
        }
    }

    fun getTime(): Long = Date().time

    /**
     * Zero and negative ids count as invalid.
     */
    private fun isSessionIdValid(): Boolean = (sessionId > 0)

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        // no impl
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no impl
    }

    override fun onActivityPaused(activity: Activity) {
        // no impl
    }

    override fun onActivityResumed(activity: Activity) {
        // no impl
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
        // no impl
    }

    override fun onActivityStarted(activity: Activity) {
        // no impl
    }

    override fun onActivityStopped(activity: Activity) {
        // no impl
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // no impl
    }

    /**
     * Returning true lets the pending draw pass go ahead.
     */
    private fun onViewUpdatedHandler(): Boolean {
        submitSnapshot()
        return true
    }

    /**
     * Only views with a phone window are handled. A window with no attachments yet waits for its
     * decor view through onDecorViewReady, while an already attached one is hooked up immediately
     * if its decor view exists.
     */
    private fun rootViewAdded(rootView: View): Unit =
        rootView.phoneWindow?.run {
            when (rootView.windowAttachCount) {
                0 -> onDecorViewReady(AttachToWindowAction(this@NorlaVo, this))
                else -> peekDecorView().let {
                    if (it != null) {
                        attachToView(it, this)
                    }
                }
            }
        } ?: Unit

    /**
     * Returns quietly when the view has no phone window or decor view.
     */
    private fun rootViewRemoved(rootView: View) {
        val window = rootView.phoneWindow ?: return
        val decorView = window.peekDecorView() ?: return
        detachFromView(decorView)
    }

    /**
     * Determines if the current session should be recorded based on several conditions
     *
     * Criteria for recording:
     * - Not in low memory mode
     * - Session Replay is enabled in the configuration
     * - User has not opted out
     * - Valid session ID exists
     * - Session matches sampling criteria
     *
     * @see sessionId The ID of the current session
     * @see optOut Whether the user has opted out
     * @see sampler Determines if this session should be sampled
     * @see lowMemoryMode Whether the SDK is in low memory mode
     * @see captureEnabled Whether session replay is enabled in config
     * @return true if all conditions are met and recording should proceed, false otherwise
     */
    fun shouldRecord(): Boolean {
        if (lowMemoryMode) {
            norlaVoLogger.debugLazy(LowMemoryOptOutLogMessage(this))
            return false
        }
        if (!captureEnabled) {
            norlaVoLogger.debugLazy(CaptureDisabledLogMessage(this))
            return false
        }
        // The opt-out message is logged only for a valid session ID.
        if (optOut) {
            if (isSessionIdValid()) {
                norlaVoLogger.debugLazy(OptOutLogMessage(this))
            }
            return false
        }
        // Because of this order, the sampler is only consulted for positive session ids.
        if (!isSessionIdValid()) {
            norlaVoLogger.errorLazy(InvalidSessionIdLogMessage)
            return false
        }
        val shouldSample = sampler.shouldSample(sessionId)
        if (!shouldSample) {
            norlaVoLogger.debugLazy(SampleRateOptOutLogMessage(this))
        }
        return shouldSample
    }

    /**
     * Runs asynchronously on storageIODispatcher.
     */
    private fun storageCleanup() {
        scope.launch(storageIODispatcher) { StorageLimitEnforcer(this@NorlaVo).enforce() }
    }

    /**
     * The debouncer collapses bursts of draw and layout callbacks into fewer captures.
     */
    private fun submitSnapshot() {
        debouncer.throttle { captureSnapshot() }
    }

    /**
     * Applies a fetched or stored config. Only the mask level is copied into a new PrivacyConfig,
     * and null sampling fields leave the current values in place.
     */
    fun updateConfigWithRemoteConfig(remoteConfig: RemoteConfig) {
        val norlaVoConfig = remoteConfig.norlaVoConfig
        if (norlaVoConfig == null) {
            norlaVoLogger.warnLazy(MissingReplayConfigMessage)
            return
        }
        val remotePrivacyConfig = norlaVoConfig.privacyConfig
        val remoteSamplingConfig = norlaVoConfig.samplingConfig
        val originalMaskLevel = privacyConfig.maskLevel
        if (remotePrivacyConfig != null) {
            privacyConfig =
                PrivacyConfig(
                    maskLevel = remotePrivacyConfig.maskLevel,
                )
        } else {
            norlaVoLogger.warnLazy(MissingPrivacyConfigMessage)
        }
        if (originalMaskLevel != privacyConfig.maskLevel) {
            // When the mask level changed, the cache swap and eviction run on backgroundProcessor,
            // and every cached entry is dropped.
            backgroundProcessor.submit {
                viewCache.privacyConfig = privacyConfig
                viewCache.lruCache.evictAll()
            }
        }
        if (remoteSamplingConfig != null) {
            if (remoteSamplingConfig.captureEnabled != null) {
                this.captureEnabled = remoteSamplingConfig.captureEnabled
            }
            if (remoteSamplingConfig.sampleRate != null) {
                this.sampleRate = remoteSamplingConfig.sampleRate
                this.sampler = SessionSampler(this.sampleRate)
            }
        } else {
            norlaVoLogger.warnLazy(MissingSamplingConfigMessage)
        }
    }

    /**
     * Skipped while opted out or while capture is disabled. Otherwise the upload runs on
     * backgroundProcessor.
     */
    fun flush() {
        if (optOut) {
            return
        }
        if (!captureEnabled) {
            return
        }
        backgroundProcessor.submit {
            uploadReplayEvents()
        }
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
        this.norlaVoId = getNorlaVoId()
    }

    fun setLogger(logger: Logger?) {
        this.logger = logger
    }

    fun setServerUrl(serverUrl: String) {
        this.serverUrl = serverUrl
    }

    /**
     * Repeating the current id does nothing. Before switching, this rechecks low memory, reloads
     * config, logs it and launches storage cleanup. Only then does it change the id, rebuild
     * norlaVoId and launch the storage clear coroutine.
     */
    fun setSessionId(sessionId: Long) {
        if (sessionId == this.sessionId) {
            return
        }
        if (lowMemoryMode) {
            checkMemory()
            if (!lowMemoryMode) {
                norlaVoLogger.infoLazy(ResumedFromLowMemoryLogMessage)
            }
        }
        fetchRemoteConfig()
        logConfig()
        storageCleanup()
        this.sessionId = sessionId
        this.norlaVoId = getNorlaVoId()
        scope.launch(storageIODispatcher) { ClearStorageCoroutine(this@NorlaVo).execute() }
    }

    override fun onLowMemory() {
        // no impl
    }

    /**
     * Only acts when not already in low memory mode and the level is at least
     * TRIM_MEMORY_RUNNING_CRITICAL, so TRIM_MEMORY_RUNNING_LOW is ignored. When checkMemory then
     * confirms low memory, the view cache is evicted on backgroundProcessor.
     */
    override fun onTrimMemory(level: Int) {
        if (lowMemoryMode) {
            return
        }
        if (level < ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            return
        }
        checkMemory()
        if (!lowMemoryMode) {
            return
        }
        norlaVoLogger.infoLazy(MemoryLog)
        backgroundProcessor.submit {
            viewCache.lruCache.evictAll()
        }
    }

    /**
     * Each marker helper replaces the view's single tag through setTag, so the last of block,
     * unmask or mask called on a view wins.
     */
    companion object {
        const val Library: String = "session-replay-android"
        const val Version: String = "0.14.0"

        fun block(view: View) {
            view.setTag("amp-block")
        }

        fun unmask(view: View) {
            view.setTag("amp-unmask")
        }

        fun mask(view: View) {
            view.setTag("amp-mask")
        }
    }
}

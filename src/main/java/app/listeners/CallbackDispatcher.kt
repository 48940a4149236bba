/*
 * Adapts one object to many callback interfaces from the platform, media, transport,
 * crash-reporting, payment-challenge and navigation libraries. Each instance pairs a target with
 * an integer kind. Every callback casts target to the type it needs, then either does the work
 * itself or passes target and the callback's arguments to a static helper on that type. A caller
 * must register the dispatcher only under an interface that matches its target, since a mismatch
 * fails with ClassCastException at the first callback.
 */
package app.listeners

import androidx.core.view.accessibility.AccessibilityViewCommand
import android.content.ClipData
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import android.widget.Button
import com.brightcove.player.controller.VideoPlaybackController
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.event.RegisteringEventEmitter
import com.brightcove.player.mediacontroller.BrightcoveControlBar
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.store.BaseStore
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.decoder.OutputBuffer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.util.ExoFlags
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient
import function.Mapper
import `in`.bradero.istream.R
import `in`.bradero.istream.ui.search.SearchHistoryAdapter
import `in`.bradero.istream.ui.select_language.SelectLanguageAdapter
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import java.util.concurrent.CountDownLatch
import androidx.navigation.ActivityNavigator
import navigation.DestinationGraph
import androidx.navigation.NavController
import navigation.NavigationOptions
import navigationui.NavigationUiHelper
import player.CastButtonClickListener
import player.PlayerController
import store.StoreArgument
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

/**
 * kind matters only in processEvent (3, 4, other), execute (7, 8, 9, other) and then (19, other),
 * where it picks the target type; every other method ignores it.
 */
class CallbackDispatcher(@JvmField val target: Any, val kind: Int) :
    InputConnectionCompat.OnCommitContentListener, NavigationBarView.OnItemSelectedListener, EventListener, Mapper,
    SynchronizationGuard.CriticalSection<Any?>, ListenerSet.IterationFinishedEvent<Any>,
    com.google.android.exoplayer2.extractor.TimestampConverter, DrmSessionManagerProvider, OutputBuffer.Owner<OutputBuffer>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, AccessibilityViewCommand,
    Deferred.DeferredHandler<CrashlyticsNativeComponent>, Continuation<Any?, Any?>,
    ThreeDS2WebViewClient.OnHtmlSubmitListener, SearchHistoryAdapter.HistoryItemListener,
    SelectLanguageAdapter.LanguageItemListener {

    /**
     * Returns true only when the view consumes all of the content: performReceiveContent returns
     * the part left unhandled, so null means nothing remained; a failed permission request returns
     * false before any content is built.
     */
    override fun onCommitContent(inputContentInfoCompat: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var extras: Bundle? = opts
        val view = target as View
        // The read-URI grant is handled only on API 25+, where the platform InputContentInfo
        // exists, and permission must be held before the receiver reads the URI.
        if (Build.VERSION.SDK_INT >= 25 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = inputContentInfoCompat.unwrap() as InputContentInfo
            // Copies the caller's bundle, or starts an empty one, so adding the content info does
            // not change opts itself.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }

        val impl = inputContentInfoCompat
        // The content URI becomes the single clip item, labelled with the description from the
        // input method.
        val clip = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        val builder: ContentInfoCompat.Builder =
            ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(extras)
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Returns true only if navigate succeeds and the resulting destination matches the item's id
     * according to NavigationUiHelper.matchDestination; otherwise it returns false.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = target as NavController
        var selected = false
        // Requires a current destination with a parent graph; a null at either step throws
        // NullPointerException, and the item's id is looked up in that parent graph.
        val graph = navController.currentDestination!!.parent!!
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Activity destinations take R.anim resources. Every other destination takes R.animator
        // resources, including an id that findNode does not find, because null is not an
        // ActivityNavigator.Destination.
        if (graph.findNode(item.itemId) is ActivityNavigator.Destination) {
            enterAnim = R.anim.nav_default_enter_anim
            exitAnim = R.anim.nav_default_exit_anim
            popEnterAnim = R.anim.nav_default_pop_enter_anim
            popExitAnim = R.anim.nav_default_pop_exit_anim
        } else {
            enterAnim = R.animator.nav_default_enter_anim
            exitAnim = R.animator.nav_default_exit_anim
            popEnterAnim = R.animator.nav_default_pop_enter_anim
            popExitAnim = R.animator.nav_default_pop_exit_anim
        }
        val popUpTo: Int
        val popUpToInclusive: Boolean
        // For example, order 0 lacks the Menu.CATEGORY_SECONDARY bit, so popUpTo is the start
        // destination, inclusive; an order carrying that bit passes -1 and false instead.
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            // The start destination is searched from the controller's root graph, not from the
            // parent graph used above.
            popUpTo = DestinationGraph.findStartDestination(navController.graph).id
            popUpToInclusive = true
        } else {
            popUpTo = -1
            popUpToInclusive = false
        }

        val options = NavigationOptions(true, true, popUpTo, false, popUpToInclusive, enterAnim, exitAnim, popEnterAnim, popExitAnim)

        try {
            navController.navigate(item.itemId, null, options)
            val current = navController.currentDestination
            if (current != null && NavigationUiHelper.matchDestination(current, item.itemId)) {
                selected = true
            }
        } catch (e: IllegalArgumentException) {
            // The item's destination could not be navigated to; it stays unselected.
        }
        return selected
    }

    /**
     * Kind 3 sets up the player's cast button and media controller from the event's properties;
     * kind 4 and every other kind pass the event unchanged, with target, to a static helper.
     */
    override fun processEvent(event: Event?) {
        when (kind) {
            3 -> {
                val player = target as PlayerController
                // Kind 3 needs a non-null event; a null one throws here.
                val controlBar = event!!.properties["brightcoveControlBar"]
                if (controlBar is BrightcoveControlBar && player.castEnabled) {
                    // The font is loaded from assets on each such event, even when the control bar
                    // has no cast_play button.
                    val fontAwesomeTypeface = Typeface.createFromAsset(player.context.assets, "fontawesome-webfont.ttf")
                    val castPlayButton = controlBar.findViewById<Button>(R.id.cast_play)
                    if (castPlayButton != null) {
                        val context: Context = castPlayButton.context
                        castPlayButton.typeface = fontAwesomeTypeface
                        // The listener receives the button's own context, not the player's.
                        castPlayButton.setOnClickListener(CastButtonClickListener(0, player, context))
                    }
                }
                // Runs whether or not the cast setup above happened; a property of any other type
                // leaves the player's mediaController unchanged.
                val mediaController = event.properties["brightcoveMediaController"]
                if (mediaController is BrightcoveMediaController) {
                    player.mediaController = mediaController
                    mediaController.setHideControllerEnable(false)
                }
            }
            4 -> { VideoPlaybackController.a(target as VideoPlaybackController, event) }
            else -> { RegisteringEventEmitter.a(target as RegisteringEventEmitter, event) }
        }
    }

    override fun apply(o: Any?): Any? {
        // o must be a StoreArgument or the cast throws; the store and argument go to BaseStore.a
        // and its result is returned.
        return BaseStore.a(target as BaseStore, o as StoreArgument)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        // Each definition gets a RandomTrackSelection over its tracks, seeded by a fresh
        // java.util.Random, so the chosen track can differ between runs.
        return RandomTrackSelection(definition.group, definition.tracks, definition.type, java.util.Random())
    }

    override fun execute(): Any? {
        // Runs as the body of a SynchronizationGuard critical section and returns whatever the
        // store call chosen by kind yields.
        return when (kind) {
            7 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            8 -> (target as EventStore).cleanUp()
            9 -> { target as Uploader; null } // its reset of client metrics is private to transport-runtime
            else -> (target as WorkInitializer).ensureContextsScheduled()
        }
    }

    override fun get(mediaItem: MediaItem): DrmSessionManager {
        // The same DrmSessionManager serves every media item; mediaItem is not inspected.
        return target as DrmSessionManager
    }

    /**
     * Called once the deferred native component becomes available; the proxy and provider are
     * handed to the proxy's static helper.
     */
    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    /**
     * Called for a listener after a ListenerSet iteration: the accumulated flags are wrapped in
     * Player.Events and delivered with target as the player; a listener that is not a
     * Player.EventListener throws ClassCastException.
     */
    override fun invoke(listener: Any, flags: ExoFlags) {
        (listener as Player.EventListener).onEvents(target as Player, Player.Events(flags))
    }

    fun onDefaultDisplayChanged(display: Display?) {
        target as VideoFrameReleaseHelper // its refresh-rate update is private to ExoPlayer, which listens to the display itself
    }

    override fun onHtmlSubmit(script: String?) {
        // The script may be null and is passed through as is, together with the web view.
        ChallengeZoneWebView.a(target as ChallengeZoneWebView, script)
    }

    override fun perform(view: View, argument: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The command's result is whatever BottomSheetDragHandleView.c returns for this handle
        // view and arguments.
        return BottomSheetDragHandleView.c(target as BottomSheetDragHandleView, view, argument)
    }

    override fun releaseOutputBuffer(outputBuffer: OutputBuffer) {
        // target must be a SimpleSubtitleDecoder and the buffer a SubtitleOutputBuffer, or a cast
        // throws before anything is released.
        com.google.android.exoplayer2.decoder.OutputBufferRelease.release(target as SimpleSubtitleDecoder, outputBuffer as SubtitleOutputBuffer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // Kind 19 passes the task to SessionReportingCoordinator; any other kind treats target as
        // a CountDownLatch and passes latch and task to Utils.c.
        return when (kind) {
            19 -> SessionReportingCoordinator.a(target as SessionReportingCoordinator, task as Task<CrashlyticsReportWithSessionId>)
            else -> Utils.c(target as CountDownLatch, task)
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // Converts a seek time in microseconds to a FLAC sample number, so searches using this
        // converter compare sample numbers rather than times.
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }
}

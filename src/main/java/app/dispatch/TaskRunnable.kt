/*
 * Runs one deferred action picked by an integer code, letting one Runnable class carry many small
 * callbacks. Each run casts target and arg to the types its branch expects, so a caller must pair
 * the code with matching objects or run throws ClassCastException. Some branches forward to a
 * single callee, such as a font, player event, job or network listener. Others do the work inline:
 * throwing a strict-mode violation, enqueuing and draining a queue, scheduling a profile write,
 * building a caption overlay, or fetching and parsing caption entries. No state is kept between
 * runs, and all effects land on target or on objects reached through it.
 */
package app.dispatch

import text.Strings
import androidx.core.content.res.ResourcesCompat
import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.brightcove.player.network.DownloadManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import profileinstall.ProfileInstallAction
import `in`.bradero.istream.R
import `in`.bradero.istream.ui.telecom_mobile.TelecomMobileActivity
import `in`.bradero.istream.ui.verify_otp.VerifyOtpActivity
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import java.util.Random
import org.json.JSONArray
import maxtap.MaxtapConstants
import maxtap.MaxtapOverlay
import captions.CaptionEntry

import strictmode.StrictModeViolation
import app.content.ContentInfoParser

/**
 * Runs one of several deferred actions, selected by [kind], on [target] with [arg].
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {

    /**
     * Dispatch happens on every call and nothing is cached, so running the same instance twice
     * repeats its action, including another network fetch in the fallback branch.
     */
    override fun run() {
        when (kind) {
            // The nullable casts let a null arg through to the callee.
            1 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(
                arg as Typeface
            )
            // The violation is logged with the fragment name, which may be null, before the throw,
            // so the name still reaches the log even though the throw ends whatever thread runs
            // this task.
            3 -> {
                val fragmentName = target as String?
                val violation = arg as StrictModeViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            4 -> {
                val queue = target as androidx.lifecycle.DispatchQueue
                val runnable = arg as Runnable
                // offer returns false when the queue cannot accept more, and this throws rather
                // than dropping the runnable; queue.drainQueue() runs only after a successful enqueue.
                if (!queue.queue.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.drainQueue()
            }
            // The profile action is posted to the main looper. On API 28 and up the handler is
            // asynchronous, so its messages are not held back by sync barriers. The context from
            // arg is passed on even if it is null.
            5 -> {
                val context = arg as Context?
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Write the profile after a short randomized delay.
                val extraDelay = Random().nextInt(Math.max(1000, 1))
                // nextInt(1000) gives 0 to 999, so the action runs 5000 to 5999 ms after this
                // task. For example, an extra 420 gives 5420 ms.
                handler.postDelayed(ProfileInstallAction(context, 0), (extraDelay + 5000).toLong())
            }
            6 -> DownloadManager.e(target as DownloadManager?, arg as Long?)
            // needsReschedule is false, so the scheduler treats the job as finished and does not
            // retry it.
            7 -> (target as JobInfoSchedulerService).jobFinished(arg as JobParameters?, false)
            8 -> (target as AudioRendererEventListener.EventDispatcher).decoderReleased(
                arg as String
            )
            // The observer's network type is read when this task runs, not when it was built, and
            // is handed to the listener.
            9 -> (arg as NetworkTypeObserver.Listener).onNetworkTypeChanged((target as NetworkTypeObserver).networkType)
            10 -> (target as VideoRendererEventListener.EventDispatcher).decoderReleased(
                arg as String
            )
            11 -> (target as VideoRendererEventListener.EventDispatcher).videoSizeChanged(
                arg as VideoSize
            )
            12 -> (target as VideoRendererEventListener.EventDispatcher).videoCodecError(
                arg as Exception
            )
            // The view takes a new surface texture in a private method: nothing public to call.
            13 -> target as SphericalGLSurfaceView
            14 -> TelecomMobileActivity.showMessage(target as TelecomMobileActivity?, arg as String?)
            // The activity serves as the Context for a short toast.
            15 -> Toast.makeText(target as VerifyOtpActivity, arg as String?, Toast.LENGTH_SHORT).show()
            // Builds the overlay views from the screen size and attaches them hidden. arg must be
            // an Activity, because the metrics come from its window manager.
            16 -> {
                val overlay = target as MaxtapOverlay
                val context = arg as Context
                val displayMetrics = DisplayMetrics()
                (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                overlay.screenHeight = displayMetrics.heightPixels
                overlay.screenWidth = displayMetrics.widthPixels
                overlay.imageView = ImageView(overlay.overlayContext)
                overlay.captionView = TextView(overlay.overlayContext)
                overlay.captionView.textSize = 14f
                overlay.captionView.setTextColor(Color.parseColor("#ffffff"))
                overlay.captionView.setPadding(20, 0, 0, 0)
                overlay.container = FrameLayout(overlay.overlayContext)
                overlay.container.setBackgroundColor(MaxtapConstants.BACKGROUND_COLOR)
                overlay.container.id = R.id.maxtap_container_id
                overlay.container.visibility = View.GONE
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                val screenHeight = overlay.screenHeight
                val screenWidth = overlay.screenWidth
                val capTextSize: Int
                // Portrait scales from height, and otherwise from width, so a square screen takes
                // the landscape branch. For 1080x1920 portrait: size 153, bottom margin 192,
                // caption max width 382. For 1920x1080: size 192, margin 129, max width 384.
                if (screenHeight > screenWidth) {
                    capTextSize = screenHeight * 8 / 100
                    layoutParams.bottomMargin = screenHeight * 10 / 100
                    overlay.captionView.maxWidth = (capTextSize * 2.5).toInt()
                } else {
                    capTextSize = screenWidth * 10 / 100
                    layoutParams.bottomMargin = screenHeight * 12 / 100
                    overlay.captionView.maxWidth = capTextSize * 2
                }
                // The image is a capTextSize square pinned to the right inside the container.
                var imageParams = FrameLayout.LayoutParams(capTextSize, capTextSize)
                imageParams.setMargins(10, 10, 10, 10)
                imageParams.gravity = Gravity.RIGHT
                overlay.imageView.layoutParams = imageParams
                imageParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // A right margin of capTextSize keeps the caption text clear of the image, which
                // sits on the container's right edge.
                imageParams.setMargins(0, 0, capTextSize, 0)
                imageParams.gravity = Gravity.CENTER_VERTICAL
                overlay.captionView.layoutParams = imageParams
                layoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
                // A 1920 px wide screen gives a 9 px margin from the right edge.
                layoutParams.rightMargin = overlay.screenWidth / 200
                overlay.container.addView(overlay.imageView)
                overlay.container.addView(overlay.captionView)
                (overlay.parentView as ViewGroup).addView(overlay.container, layoutParams)
                overlay.overlayAdded = true
            }
            else -> {
                // Every kind not matched above, including 0 and 2, lands here and loads caption
                // entries into the overlay.
                val overlay = target as MaxtapOverlay
                val fileName = arg as String
                var result: String? = null
                val connection: HttpURLConnection
                // A name already holding .json is used as given; otherwise .json is appended, so
                // episode1 and episode1.json fetch the same file.
                val fullUrl: String = if (fileName.contains(".json")) {
                    "https://storage.example/data/$fileName"
                } else {
                    Strings.concat("https://storage.example/data/", fileName, ".json")
                }
                // Failures while connecting or reading are only logged. result then stays null,
                // and the parse below throws into its own catch.
                try {
                    val url = URL(fullUrl)
                    connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"

                    // getInputStream performs the GET, and a non-success status surfaces as an
                    // IOException, handled by the catches below.
                    val `is` = BufferedInputStream(connection.inputStream)
                    result = androidx.activity.Streams.readUtf8(`is`)
                    Log.e("MAIN", result)
                } catch (e: MalformedURLException) {
                    Log.e("j", "MalformedURLException: " + e.message)
                } catch (e: ProtocolException) {
                    Log.e("j", "ProtocolException: " + e.message)
                } catch (e: IOException) {
                    Log.e("j", "IOException: " + e.message)
                } catch (e: Exception) {
                    Log.e("j", "Exception: " + e.message)
                }

                try {
                    // overlay.jsonArray is replaced with the whole parsed array before filtering,
                    // so it also holds entries rejected below.
                    overlay.jsonArray = JSONArray(result)
                    for (i in 0 until overlay.jsonArray.length()) {
                        val jsonObject = overlay.jsonArray.getJSONObject(i)
                        val requiredKeys = MaxtapConstants.RequiredKeys.keys
                        var contains = true
                        // Only the first three required keys are checked. An entry missing any of
                        // them is skipped without error.
                        for (j in 0..2) {
                            if (!jsonObject.has(requiredKeys[j])) {
                                contains = false
                                break
                            }
                        }
                        if (contains) {
                            val contentInfo = CaptionEntry()
                            contentInfo.startTime = jsonObject.getInt("start_time")
                            contentInfo.endTime = jsonObject.getInt("end_time")
                            // Caption priority is regional-language text, then plain caption, then
                            // a phrase built from article_type, then a fixed default. For example,
                            // article_type shoe gives Get this shoe now.
                            if (jsonObject.has("caption_regional_language")) {
                                contentInfo.caption = jsonObject.getString("caption_regional_language")
                            } else if (jsonObject.has("caption")) {
                                contentInfo.caption = jsonObject.getString("caption")
                            } else if (jsonObject.has("article_type")) {
                                contentInfo.caption =
                                    "Get this " + jsonObject.getString("article_type") + " now"
                            } else {
                                contentInfo.caption = "Get this now"
                            }
                            // getString throws if image_link or redirect_link is absent, which
                            // ends the loop in the catch. Entries added before that point remain.
                            contentInfo.imageLink = jsonObject.getString("image_link")
                            contentInfo.redirectLink = jsonObject.getString("redirect_link")
                            // captions is appended to and never cleared here, so running again for
                            // the same overlay adds the entries a second time.
                            overlay.captions.add(contentInfo)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure stops processing the rest of the array. It is reported through
                    // the parser's logger and its stack trace is printed.
                    ContentInfoParser.logError(e)
                    e.printStackTrace()
                }
            }
        }
    }
}

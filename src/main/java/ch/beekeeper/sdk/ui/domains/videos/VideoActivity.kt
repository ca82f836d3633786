/*
 * Plays a video full screen with ExoPlayer inside the SDK's activity framework. onCreate builds
 * the player and forwards its buffering, ready, ended and error states to VideoViewModel. The view
 * model sends back SeekTo and LoadVideo events, which drive seeking and loading. loadVideo picks
 * an HLS or progressive source by the path suffix and adds JWT headers only for current-tenant
 * URLs. A Restartable pauses and resumes playback with the lifecycle, the destroyer releases the
 * player, and a handler loop reports the position every second.
 */
package ch.beekeeper.sdk.ui.domains.videos

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.network.NetworkClientBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.core.utils.SystemUtils
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar
import ch.beekeeper.sdk.ui.domains.videos.events.VideoEvent
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.SimplePlayerEventListener
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.audio.AudioUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.fadeOut
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotterknife.bindView

class VideoActivity : BaseActivity() {
    /**
     * Resolved through ViewModelProvider with the activity's own factory, so the same
     * VideoViewModel instance survives configuration changes.
     */
    private val viewModel: VideoViewModel by LazyWithTarget { activity: Activity, _ ->
        ViewModelProvider(activity, activity.viewModelFactory).get(VideoViewModel::class.java)
    }

    private val videoView: StyledPlayerView by bindView(R.id.video_view)
    private val progressSpinner: ThemedCircularProgressBar by bindView(R.id.progress_spinner)
    /**
     * Defaults to 0 when the extra is absent; onCreate turns 0 into null before calling
     * initialize, so 0 means no file id.
     */
    private val fileId: Int by bindExtra(EXTRA_FILE_ID, 0)
    /**
     * Holds the primary URL first, followed by any version URLs that IntentBuilder appended.
     */
    private val urls: ArrayList<String> by bindExtra(EXTRA_URLS)
    /**
     * Built on the first loadVideo call and reused by every later load.
     */
    private val client by lazy {
        NetworkClientBuilder().build()
    }

    /**
     * Has no backing field: the player lives in the view, so this reads null until onCreate sets
     * it, or if the view holds a player that is not an ExoPlayer.
     */
    private var player: ExoPlayer?
        get() = videoView.player as? ExoPlayer
        set(value) {
            videoView.player = value
        }

    override val hasTransparentStatusBar = true

    override val transitionOut = R.anim.fade_out

    override fun inject() = provideUIActivitySubcomponent().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An unauthenticated user leaves before the layout, player or position loop are created.
        if (!isAuthenticated) return finish()

        setContentView(R.layout.video_activity)
        title = ""
        toolbar?.setVisible(false)
        player = ExoPlayer.Builder(context).build()
        videoView.controllerShowTimeoutMs = UI_TIMEOUT
        // The toolbar tracks the player controls: it fades in when they appear, and it fades out
        // and is hidden when they disappear.
        videoView.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { visibility ->
            when (visibility) {
                View.VISIBLE -> AnimationUtils.fadeIn(toolbar!!)
                View.GONE -> toolbar!!.fadeOut { toolbar?.setVisible(false) }
            }
        })
        player?.addListener(object : SimplePlayerEventListener() {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> viewModel.onVideoBuffering()
                    Player.STATE_READY -> {
                        viewModel.onVideoReady()
                        // The screen is kept on only while the player is ready and actually
                        // playing; a paused but ready player clears the flag.
                        if (playWhenReady) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                    Player.STATE_ENDED -> viewModel.onVideoFinishedPlaying()
                }
            }

            override fun onPlayerError(error: PlaybackException) = viewModel.onPlayerError(error)
        })
        // stop records whether playback was already paused so that start does not resume it. For
        // example, if the user paused, then playWhenReady is false, playbackPaused becomes true,
        // and start sets playWhenReady back to false. A null player counts as not paused.
        restarter.own(
            object : Restartable {
                private var playbackPaused = false

                override fun start() {
                    player?.playWhenReady = !playbackPaused
                    // Volume keys adjust the media stream while the activity is started; stop
                    // restores the default stream.
                    volumeControlStream = AudioManager.STREAM_MUSIC
                }

                override fun stop() {
                    playbackPaused = !(player?.playWhenReady ?: true)
                    player?.playWhenReady = false
                    volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
                }
            }
        )
        destroyer.own {
            player?.release()
        }
        subscribeObservers()
        // The position loop starts before initialize, so the first samples may report 0 ms.
        samplePosition()
        viewModel.initialize(urls.map(String::toUri), fileId.takeIf { it != 0 })
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(this) { viewState ->
            progressSpinner.setVisible(viewState.loading.data)
            updateDialogState(viewState.dialog.data, viewModel)
        }
        viewModel.events.observe(this, ::handleEvent)
    }

    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is VideoEvent.SeekTo -> player?.seekTo(event.position.inWholeMilliseconds)
            is VideoEvent.LoadVideo -> loadVideo(event.url.toString())
            else -> super.handleEvent(event)
        }
    }

    private fun loadVideo(url: String) {
        val uri = Uri.parse(url)
        // The headers below are set on this same factory before prepare starts any request.
        val dataSourceFactory = OkHttpDataSource.Factory(client).setUserAgent(SystemUtils.userAgent)
        // Content and file URIs (a downloaded video) are read by ExoPlayer's own sources, http(s) by OkHttp.
        val mediaDataSourceFactory = DefaultDataSource.Factory(this, dataSourceFactory)

        // The player is chosen from the path suffix alone. A path such as /v/index.m3u8 selects
        // HLS and /v/clip.mp4 selects progressive; the query string is ignored.
        val mediaSource = when {
            isHls(uri) -> {
                HlsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri))
            }
            else -> {
                ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri))
            }
        }
        // The Authorization header is added only for current-tenant URLs with a token and a token
        // public id; any other URL is fetched with just the user agent.
        if (isValidUrl(uri)) {
            dataSourceFactory.setDefaultRequestProperties(
                    HttpHeaderBuilder(context)
                            .userAgent()
                            .jwtAuthorization(uri, credentials)
                            .build()
            )
        }
        // Audio focus is requested before playback starts.
        AudioUtils.requestAudioFocus(context, ::handleAudioFocusChange)
        prepareUIForVideoPlayback()
        player?.setMediaSource(mediaSource)
        player?.prepare()
        player?.playWhenReady = true
    }

    private fun handleAudioFocusChange(focusChangeCode: Int) {
        when (focusChangeCode) {
            // Every other code, including a gain, is ignored, so playback does not resume by
            // itself after focus returns.
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> player?.playWhenReady = false
        }
    }

    /**
     * Hides the status bar and action bar and blackens the navigation bar for full-screen viewing.
     */
    private fun prepareUIForVideoPlayback() = with(window) {
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
        navigationBarColor = Color.BLACK
    }

    private fun isValidUrl(uri: Uri): Boolean =
            BeekeeperUrls.isCurrentTenantUri(uri, credentials) &&
                    credentials.run { hasToken() && hasTokenPublicId() }

    // Reports the playback position to the view model once per second.
    private fun samplePosition() {
        // Each run posts the next one, so the loop keeps going, and it sends 0 ms while there is
        // no player.
        handler.postDelayed({
            viewModel.onPlayerPositionChanged(player?.currentPosition?.milliseconds ?: 0.milliseconds)
            samplePosition()
        }, 1.seconds)
    }

    override val toolbarTitleColor
        get() = Color.WHITE

    override val toolbarSubtitleColor
        get() = Color.WHITE

    override val toolbarIconColor
        get() = Color.WHITE

    override val toolbarBackgroundColor
        get() = ColorUtils.adjustAlpha(Color.BLACK, 0.2f)

    /**
     * Collects the URLs, primary first, that onBuild stores as the URLs extra.
     */
    class IntentBuilder : ActivityIntentBuilder {
        private val urls: ArrayList<String> = arrayListOf()

        constructor(url: String) : super(VideoActivity::class.java) {
            urls.add(url)
        }

        constructor(url: Uri) : this(url.toString())

        // Puts medium.url first, then each version's non-null URL, and passes the medium id as the
        // file id extra.
        constructor(medium: MediumRealmModel) : this(medium.url) {
            intent.putExtra(EXTRA_FILE_ID, medium.id)
            medium.versions?.forEach { model ->
                model.url?.let { urls.add(it) }
            }
        }

        // The list is written at build time, so URLs added by any constructor are included.
        override fun onBuild(context: Context) {
            intent.putExtra(EXTRA_URLS, urls)
        }
    }

    companion object {
        private const val EXTRA_FILE_ID = "ch.beekeeper.sdk.ui.domains.videos.VideoActivity.fileId"
        private const val EXTRA_URLS = "ch.beekeeper.sdk.ui.domains.videos.VideoActivity.urls"
        /**
         * Milliseconds before the player controls hide themselves.
         */
        private const val UI_TIMEOUT = 5000

        val transitionIn = R.anim.fade_in

        /**
         * A URI without a path is treated as progressive.
         */
        private fun isHls(uri: Uri): Boolean = uri.path?.endsWith(".m3u8") ?: false
    }
}

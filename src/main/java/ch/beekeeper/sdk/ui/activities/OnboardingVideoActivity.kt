/*
 * Plays a full-screen onboarding video streamed from a URL through ExoPlayer over the app's OkHttp
 * client, with a loading fragment covering the player until it is ready. onCreate shows the cover,
 * builds the player with its state listener and only then loads the media. Player states drive the
 * UI: buffering shows the spinner, ready fades out the cover, ended finishes with analytics, and
 * an error restores the cover in a failed state whose cancel exits. Playback pauses on stop and on
 * loss of audio focus, and the player is released in onDestroy.
 */
package ch.beekeeper.sdk.ui.activities

import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener

import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics
import ch.beekeeper.sdk.core.network.NetworkClientBuilder
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.SystemUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar
import ch.beekeeper.sdk.ui.fragments.LoadingContentFragment
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import ch.beekeeper.sdk.ui.utils.SimplePlayerEventListener
import ch.beekeeper.sdk.ui.utils.audio.AudioUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setDuration
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView

import javax.inject.Inject

import kotlin.time.Duration.Companion.milliseconds

import kotterknife.bindView

class OnboardingVideoActivity : BaseActivity() {

    companion object {
        val transitionIn = R.anim.slide_in_bottom
        private val ANIMATION_DURATION = 400.milliseconds

        /**
         * Both extensions read from the player attached to the view and return 0.0 when none is
         * attached, so the analytics call always gets numbers.
         */
        private fun StyledPlayerView.getDuration(): Double = player?.duration?.toDouble() ?: 0.0
        private fun StyledPlayerView.getPosition(): Double = player?.currentPosition?.toDouble() ?: 0.0
    }
    override val transitionOut = R.anim.slide_out_bottom

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var onboardingAnalytics: OnboardingAnalytics

    private val videoView by bindView<StyledPlayerView>(R.id.onboarding_video_view)
    private val loadingView by bindView<ViewGroup>(R.id.loading_container)
    private val progressSpinner by bindView<ThemedCircularProgressBar>(R.id.progress_spinner)
    private val skipButton by bindView<Button>(R.id.skip_onboarding_video_button)

    private val onboardingUtil by lazy { OnboardingUtils(context) }
    private val client by lazy {
        NetworkClientBuilder().build()
    }

    /**
     * Holds no state of its own: the view owns the player, so assigning here attaches it to the
     * view, and reading yields null if the view holds none or a player that is not an ExoPlayer.
     */
    private var player: ExoPlayer?
        get() = videoView.player as? ExoPlayer
        set(value) { videoView.player = value }

    /**
     * Lazy, so one instance with one listener is reused by every showLoadingFragment call,
     * including the one after a playback error.
     */
    private val loadingFragment by lazy {
        LoadingContentFragment.Builder()
            .build().apply {
                setListener(object : LoadingContentFragment.LoadingContentListener {
                    override fun cancelLoading() {
                        // don't show video ever again and exit
                        appPreferences.onboardingVideoShown = true
                        finish()
                    }
                })
            }
    }

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.onboarding_video_activity)

        // Shown before the player exists so the cover is in place until the first STATE_READY
        // fades it out.
        showLoadingFragment()

        // Must run before loadVideo, which goes through the nullable player; without it nothing
        // would be loaded or played.
        setupVideoPlayer()
        loadVideo(onboardingUtil.videoUrl)

        // hooking other stuff
        skipButton.setOnClickListener { stopAndSkipVideo() }

        // show intro only once
        appPreferences.onboardingVideoShown = true
    }

    override fun onResume() {
        super.onResume()

        hideSoftKeyboard()
    }

    override fun onPause() {
        super.onPause()

        hideSoftKeyboard()
    }

    /**
     * Back is tracked as a skip event, while the skip button goes through didFinishVideo and is
     * tracked as a played video with canceled set to true.
     */
    override fun onBackPressed() {
        skipPlayingVideo()
    }

    private fun showLoadingFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.loading_container, loadingFragment)
            // the player's error can arrive while another screen (the app lock) covers this one
            .commitAllowingStateLoss()
    }

    /**
     * Fades the cover to transparent over 400 ms and only then hides it; onPlayerError cancels
     * this fade if it is still running.
     */
    private fun hideLoadingFragment() {
        ViewCompat.animate(loadingView)
            .alpha(0F)
            .setDuration(ANIMATION_DURATION)
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationEnd(view: View) {
                    loadingView.setVisible(false)
                }
                override fun onAnimationCancel(view: View) {}
                override fun onAnimationStart(view: View) {}
            })
    }

    private fun setupVideoPlayer() {
        player = ExoPlayer.Builder(context).build()

        // we hide default controls
        videoView.useController = false

        // listen to player events
        player?.addListener(object : SimplePlayerEventListener() {

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    ExoPlayer.STATE_BUFFERING -> progressSpinner.setVisible(true)
                    ExoPlayer.STATE_READY -> {
                        progressSpinner.setVisible(false)
                        hideLoadingFragment()
                    }
                    // A natural end reports canceled as false along with the final position and
                    // duration.
                    ExoPlayer.STATE_ENDED -> didFinishVideo(canceled = false)
                    ExoPlayer.STATE_IDLE -> {
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                loadingFragment.setContentType(LoadingContentFragment.ContentType.FAILED)
                // The listener is cleared before cancelling because a cancelled animation also
                // ends, and the end callback would otherwise hide the cover that is restored on
                // the next lines.
                ViewCompat.animate(loadingView).setListener(null).cancel()
                loadingView.alpha = 1F
                loadingView.setVisible(true)
                showLoadingFragment()
            }
        })
    }

    private fun loadVideo(videoUrl: String) {
        val uri = Uri.parse(videoUrl)
        // Every request uses the shared client and the app's user agent.
        val baseDataSourceFactory = OkHttpDataSource.Factory(client).setUserAgent(SystemUtils.userAgent)
        val mediaSource = ProgressiveMediaSource.Factory(baseDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri))

        player?.setMediaSource(mediaSource)

        // Focus is requested before preparing so that a loss reported by the callback pauses
        // playback from the start.
        AudioUtils.requestAudioFocus(context, ::handleAudioFocusChange)

        player?.prepare()
        // Playback starts by itself as soon as enough media is buffered.
        player?.playWhenReady = true
    }

    fun skipPlayingVideo() {
        onboardingAnalytics.trackOnboardingVideoSkipped()
        appPreferences.onboardingVideoShown = true
        finish()
    }

    private fun stopAndSkipVideo() {
        didFinishVideo(canceled = true)
    }

    /**
     * Position and duration are read from the view's player after stopping it, and the activity
     * finishes in both the ended and the skipped cases.
     */
    private fun didFinishVideo(canceled: Boolean) {
        player?.stop()

        onboardingAnalytics.trackOnboardingVideoPlayed(canceled, videoView.getPosition(), videoView.getDuration())

        finish()
    }

    /**
     * Together with onStop, this makes playback follow whether the screen is visible.
     */
    override fun onStart() {
        super.onStart()

        player?.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()

        player?.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()

        player?.release()
    }

    /**
     * Only transient or permanent loss pauses playback; any other code leaves the player
     * unchanged.
     */
    private fun handleAudioFocusChange(focusChangeCode: Int) {
        when (focusChangeCode) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS ->
                player?.playWhenReady = false
        }
    }

    class IntentBuilder : ActivityIntentBuilder(OnboardingVideoActivity::class.java)
}

/*
 * Switches between a progress view and a failure label and forwards cancel taps to a listener. The
 * content type can be set before the view exists: it is stored and applied in onViewCreated, and
 * applied at once when a view is already there.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

/**
 * Overlay shown while content loads, or when loading failed; both offer a cancel button that is
 * passed to the listener.
 */
class LoadingContentFragment : BaseFragment() {

    enum class ContentType {
        LOADING,
        FAILED
    }

    override val layoutResource = R.layout.loading_content_fragment

    private val progressView: View by bindView(R.id.progress_spinner)
    private val failedView: View by bindView(R.id.error_label)
    private val cancelButton: Button by bindView(R.id.cancel_button)

    /**
     * Read when the button is tapped, so a listener set later still receives the tap; null ignores
     * it.
     */
    private var listener: LoadingContentListener? = null
    /**
     * LOADING until setContentType is called.
     */
    private var contentType = ContentType.LOADING

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cancelButton.setOnClickListener { listener?.cancelLoading() }
        updateViews()
    }

    fun setListener(listener: LoadingContentListener?) {
        this.listener = listener
    }

    fun setContentType(contentType: ContentType) {
        this.contentType = contentType
        // Without a view, bindView lookups would fail, so the value is only stored and applied
        // later in onViewCreated.
        if (isViewCreated) updateViews()
    }

    private fun updateViews() {
        // Exactly one of the two views is visible for each content type.
        progressView.setVisible(contentType == ContentType.LOADING)
        failedView.setVisible(contentType == ContentType.FAILED)
    }

    class Builder : FragmentBuilder<LoadingContentFragment> {
        override fun build() = LoadingContentFragment()
    }

    interface LoadingContentListener {
        fun cancelLoading()
    }
}

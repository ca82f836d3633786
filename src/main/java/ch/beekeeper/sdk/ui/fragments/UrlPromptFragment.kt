/*
 * Browser fragment that inspects each URI its web view loads for a prompt-event path. A matching
 * URI's "event" and "prompt-id" query parameters become a PromptEvent passed to
 * AddPromptEventUseCase, and the host activity finishes once it completes. The Builder stores the
 * URI as a parcelable argument.
 */
package ch.beekeeper.sdk.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import ch.beekeeper.sdk.core.model.prompts.dto.PromptEvent
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.domains.prompts.usecases.AddPromptEventUseCase
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import javax.inject.Inject

class UrlPromptFragment : InternalBrowserFragment() {
    companion object {
        private const val ARG_URI = "uri"
        private const val PROMPT_EVENT_ENTRY_POINT_PREFIX = "/__user-prompts/trigger/"
    }

    class Builder(private val uri: Uri) : FragmentBuilder<UrlPromptFragment> {
        override fun build() = UrlPromptFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_URI, uri)
            }
        }
    }

    @Inject
    lateinit var addPromptEventUseCase: AddPromptEventUseCase

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpInterceptor()
    }

    private fun setUpInterceptor() {
        // Returns true for every URI whose path has the prompt prefix, even when a parameter is
        // missing and nothing is sent; false for all others.
        webView.interceptor = { uri ->
            if (isPromptActionUri(uri)) {
                val eventName = uri.getQueryParameter("event").orEmpty()
                val promptId = uri.getQueryParameter("prompt-id").orEmpty()
                // For example ".../__user-prompts/trigger/x?event=dismiss&prompt-id=7" yields
                // PromptEvent(promptId "7", eventName "dismiss"); if either parameter is absent or
                // empty, orEmpty gives "" and no event is sent.
                if (eventName.isNotEmpty() && promptId.isNotEmpty()) {
                    addPromptEvent(PromptEvent(
                        promptId = promptId,
                        eventName = eventName
                    ))
                }
                true;
            } else
                false;
        }
    }

    private fun addPromptEvent(promptEvent: PromptEvent) {

        addPromptEventUseCase.invoke(promptEvent)
            .doOnComplete {
                activity?.finish()
            }
            .doOnError {
                logWarn("Event of type ${promptEvent.eventName} couldn't be processed")
            }
            .subscribe({}, {})
            .ownedBy(destroyer)
    }

    /**
     * A URI with no path is not a prompt action.
     */
    private fun isPromptActionUri(uri: Uri): Boolean =
        uri.path?.startsWith(PROMPT_EVENT_ENTRY_POINT_PREFIX) ?: false
}

package ch.beekeeper.sdk.ui.domains.prompts.utils

import android.app.Activity
import ch.beekeeper.sdk.core.model.prompts.dto.Prompt
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.prompts.UrlPromptActivity
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import javax.inject.Inject

/**
 * Shows the first prompt that has a page; the others come again with the next fetch.
 */
class PromptHandler @Inject constructor() {

    fun handlePrompts(activity: Activity, prompts: List<Prompt>) {
        val url = prompts.firstNotNullOfOrNull { it.url?.takeIf(String::isNotBlank) } ?: return
        UrlPromptActivity.IntentBuilder(uri = url.toUri()).startActivity(activity)
    }
}

/*
 * Enumerates the five onboarding tour steps, one per navigation tab. Each step supplies a fixed
 * analytics key and resolves its title and description from string resources through the given
 * Context. Strings are looked up on every call, so they follow the Context's current locale.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.ui.R

/**
 * Each constant overrides all three abstract members, so a new constant needs its own analytics
 * key plus a title and a description resource.
 */
enum class OnboardingMarkerType {
    HOME {
        // Analytics keys are plain constants rather than resources, so they stay the same whatever
        // the device language.
        override val analyticsKey = "tab_home"
        override fun getTitle(context: Context): String {
            return context.getString(R.string.title_home)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.description_onboarding_home)
        }
    },
    STREAMS {
        override val analyticsKey = "tab_streams"
        override fun getTitle(context: Context): String {
            return context.getString(R.string.title_streams)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.description_onboarding_streams)
        }
    },
    CHATS {
        override val analyticsKey = "tab_chats"
        override fun getTitle(context: Context): String {
            // The chats step reuses the private messages title instead of a string of its own.
            return context.getString(R.string.title_private_messages)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.description_onboarding_chats)
        }
    },
    NOTIFICATIONS {
        override val analyticsKey = "tab_notifications"
        override fun getTitle(context: Context): String {
            return context.getString(R.string.title_notifications)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.description_onboarding_notifications)
        }
    },
    MORE {
        override val analyticsKey = "tab_more"
        override fun getTitle(context: Context): String {
            return context.getString(R.string.title_more_tab)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.description_onboarding_more)
        }
    };

    /**
     * @return Analytics key for OnboardingMarkerType.
     */
    abstract val analyticsKey: String

    /**
     * @return A localized title for OnboardingMarkerType.
     */
    abstract fun getTitle(context: Context): String

    /**
     * @return A localized description for OnboardingMarkerType.
     */
    abstract fun getDescription(context: Context): String
}

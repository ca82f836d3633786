/*
 * Answers on/off feature questions from the tenant config held in UserPreferences, with one public
 * query per feature or combination of features. Each query goes through a FeatureFlag entry, whose
 * name is looked up in tenantConfig.featureFlags, with the entry's default used when no value is
 * found. Entries marked essential at starting time are loaded together into an in-memory cache and
 * served from it until clearCachedFlags empties it. All other entries are read fresh on every
 * call. hasEssentialFlagChanges compares the cache with the current config, so a caller can tell
 * when the cached startup values no longer match.
 */
package ch.beekeeper.sdk.core.utils

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.preferences.UserPreferences
import javax.inject.Inject

/**
 * Dagger keeps one instance per CoreScope component, so the cache below lasts as long as that
 * component.
 */
@CoreScope
public class FeatureFlags @Inject internal constructor(private val preferences: UserPreferences) {

    /**
     * Routes every query through the operator get, which decides between the cached path and a
     * fresh read.
     */
    private fun FeatureFlag.isEnabled(): Boolean {
        return get(this)
    }

    public fun shouldHidePostAndCommentLikeCount(): Boolean = FeatureFlag.HIDE_POST_AND_COMMENT_LIKE_COUNT.isEnabled()
    public fun shouldShowEmployeeBadge(): Boolean = FeatureFlag.EMPLOYEE_BADGE.isEnabled()
    public fun shouldShowCallButtonOnProfile(): Boolean = FeatureFlag.PROFILE_CALL_BUTTON.isEnabled()
    public fun shouldShowProfileStats(): Boolean = FeatureFlag.PROFILE_SHOW_TOTALS.isEnabled()
    public fun shouldShowCompanyPrivacyPolicy(): Boolean = FeatureFlag.COMPANY_PRIVACY_POLICY.isEnabled()

    public fun allowsPhotoUpload(): Boolean = FeatureFlag.PHOTO_UPLOAD.isEnabled()
    public fun canEditName(): Boolean = FeatureFlag.EDIT_NAME.isEnabled()
    public fun canEditEmail(): Boolean = FeatureFlag.EDIT_EMAIL.isEnabled()
    public fun canEditPassword(): Boolean = FeatureFlag.EDIT_PASSWORD.isEnabled()
    public fun canEditMobile(): Boolean = FeatureFlag.EDIT_MOBILE.isEnabled()

    public fun canPostPolls(): Boolean = FeatureFlag.POST_POLLS.isEnabled()
    public fun canCreateGroupChat(): Boolean = FeatureFlag.GROUP_CHAT.isEnabled()

    /**
     * && binds tighter than ||, so this is mobile upload AND (general upload OR (admin upload AND
     * isAdmin)). Example: mobile on, general off, admin on, isAdmin false gives false.
     */
    public fun canUploadVideos(isAdmin: Boolean): Boolean = FeatureFlag.VIDEO_UPLOAD_ON_MOBILE.isEnabled() && (
            FeatureFlag.VIDEO_UPLOAD.isEnabled() || FeatureFlag.VIDEO_UPLOAD_ADMIN.isEnabled() && isAdmin
            )

    public fun canMarkChatsAsReadOrUnread(): Boolean = FeatureFlag.CHAT_MARK_READ_UNREAD.isEnabled()

    public fun canShareContent(): Boolean = FeatureFlag.SHARE_BUTTONS.isEnabled()
    public fun canViewListOfLikes(): Boolean = FeatureFlag.SHOW_LIKE_DETAILS.isEnabled()

    public fun canMakeVoiceRecordings(): Boolean = FeatureFlag.VOICE_MESSAGING.isEnabled()

    public fun isExternalSearchEnabled(): Boolean = FeatureFlag.EXTERNAL_SEARCH.isEnabled()

    /**
     * Only used for old Chats, relies on deprecated feature flag
     * which won't be needed anymore in the new Chats
     */
    @Deprecated("Only used for old Chats, relies on deprecated feature flag which won't be needed anymore in the new Chats")
    public fun isFileUploadInLegacyChatEnabled(): Boolean = isFileUploadInChatEnabled() && FeatureFlag.FILE_UPLOAD_ON_MOBILE.isEnabled()

    /**
     * The deprecated legacy variant above also depends on this result.
     */
    public fun isFileUploadInChatEnabled(): Boolean = FeatureFlag.FILE_UPLOAD_IN_CHATS.isEnabled()
    public fun isChatCreationEnabled(): Boolean = FeatureFlag.CHAT_CREATION.isEnabled()

    public fun isInlineTranslationForStreamsEnabled(): Boolean = FeatureFlag.INLINE_TRANSLATIONS.isEnabled()
    public fun isInlineTranslationForChatsEnabled(): Boolean = FeatureFlag.CHAT_INLINE_TRANSLATIONS.isEnabled()

    public fun isMovePostBetweenStreamsEnabled(): Boolean = FeatureFlag.MOVE_POST_BETWEEN_STREAMS.isEnabled()
    public fun isOnboardingRestartEnabled(): Boolean = FeatureFlag.ONBOARDING_RESTART.isEnabled()
    public fun isOnboardingVideoEnabled(): Boolean = FeatureFlag.ONBOARDING_VIDEO_V2.isEnabled()
    public fun isOnboardingExperienceEnabled(): Boolean = FeatureFlag.PLO_ONBOARDING_MOBILE.isEnabled()
    public fun isPhotoUploadInChatEnabled(): Boolean = FeatureFlag.PHOTO_UPLOAD_IN_CHATS.isEnabled()
    public fun isPinCodeAuthEnabled(): Boolean = FeatureFlag.PIN_CODE_AUTHENTICATION.isEnabled()

    public fun isZendeskEnabled(): Boolean = FeatureFlag.ZENDESK_ON_MOBILE.isEnabled()

    public fun shouldAllowMentionsInChats(): Boolean {
        return FeatureFlag.CHAT_MENTIONS.isEnabled()
    }

    public fun areScreenshotsDisallowed(): Boolean = FeatureFlag.PREVENT_SCREENSHOTS_ON_MOBILE.isEnabled()

    public fun shouldShowHomeScreen(): Boolean = FeatureFlag.HOME_SCREEN.isEnabled()
    public fun shouldShowHomeScreenBrandLogo(): Boolean = FeatureFlag.HOME_SCREEN_BRANDING_LOGO.isEnabled()

    public fun shouldShowInviteUserInMoreTab(): Boolean = FeatureFlag.INVITE_USER_MORE_TAB.isEnabled()
    public fun shouldShowInviteUserInChatCreation(): Boolean = FeatureFlag.INVITE_USER_CHAT_CREATION.isEnabled()
    public fun shouldShowRichTextInPosts(): Boolean = FeatureFlag.RICH_TEXT_IN_POSTS.isEnabled()
    public fun shouldShowInviteUserInUserDirectory(): Boolean = FeatureFlag.INVITE_USER_USER_DIRECTORY.isEnabled()

    public fun shouldUseSyncEndpoint(): Boolean = FeatureFlag.SYNC_ENDPOINT.isEnabled()

    public fun isFreeTrial(): Boolean = FeatureFlag.FREE_TRIAL.isEnabled()

    /**
     * CHATS_V1 and CHATS_V2 are essential flags, so once loaded these answers do not change until
     * clearCachedFlags is called, even if the tenant config changes.
     */
    public fun isChatsV1Enabled(): Boolean = FeatureFlag.CHATS_V1.isEnabled()
    public fun isChatsV2Enabled(): Boolean = FeatureFlag.CHATS_V2.isEnabled()
    public fun isChatsV2MigrationForceProfileLink(): Boolean = FeatureFlag.CHATS_V2_MIGRATION_FORCE_PROFILE_LINK.isEnabled()

    public fun canDeleteMessages(): Boolean = FeatureFlag.CHAT_MESSAGE_DELETION.isEnabled()
    public fun areChatMessageReceiptsEnabled(): Boolean = FeatureFlag.CHAT_MESSAGE_RECEIPTS.isEnabled()
    public fun areChatMessageRepliesEnabled(): Boolean = FeatureFlag.CHATS_V2_REPLIES_ROLLOUT.isEnabled()

    /**
     * Needs either tasks flag plus the create-from-message flag. Example: TASKS off, TASKS_LITE
     * on, CHAT_CREATE_TASK_FROM_MESSAGE on gives true.
     */
    public fun canCreateTaskFromChatMessage(): Boolean = (FeatureFlag.TASKS.isEnabled() || FeatureFlag.TASKS_LITE.isEnabled()) &&
            FeatureFlag.CHAT_CREATE_TASK_FROM_MESSAGE.isEnabled()

    /**
     * PENDO_MOBILE is essential, so this property reads the cached value.
     */
    public val isPendoEnabled: Boolean get() = FeatureFlag.PENDO_MOBILE.isEnabled()

    public fun shouldShowCompanyIdButtonInMoreTab(): Boolean = FeatureFlag.EXPERIMENT_P2P_COMPANY_ID.isEnabled()

    companion object {
        // flagName is the key looked up in the tenant config map. defaultValue applies when the
        // key is absent or the map is null. isEssentialAtStartingTime sends a flag through the
        // cache. Exactly four entries are essential: CHATS_V1, CHATS_V2, HOME_SCREEN and
        // PENDO_MOBILE.
        private enum class FeatureFlag(
            val flagName: String,
            val defaultValue: Boolean = false,
            val isEssentialAtStartingTime: Boolean = false,
        ) {
            CHATS_V1("chats_v1", isEssentialAtStartingTime = true),
            CHATS_V2("chats_v2", isEssentialAtStartingTime = true),
            CHATS_V2_MIGRATION_FORCE_PROFILE_LINK("chats_v2_migration_force_profile_link"),
            CHATS_V2_REPLIES_ROLLOUT("chats_v2_replies_rollout", defaultValue = true),
            CHAT_CREATE_TASK_FROM_MESSAGE("chat_create_task_from_message"),
            CHAT_CREATION("chat_creation", defaultValue = true),
            CHAT_INLINE_TRANSLATIONS("chat_inline_translations"),
            CHAT_MARK_READ_UNREAD("chat_mark_read_unread"),
            CHAT_MENTIONS("chat_mentions"),
            CHAT_MESSAGE_DELETION("chat_message_deletion"),
            CHAT_MESSAGE_RECEIPTS("chat_message_receipts"),
            COMPANY_PRIVACY_POLICY("company_privacy_policy"),
            EDIT_EMAIL("edit_email"),
            EDIT_MOBILE("edit_mobile"),
            EDIT_NAME("edit_name"),
            EDIT_PASSWORD("edit_password"),
            EMPLOYEE_BADGE("employee_badge"),
            EXPERIMENT_P2P_COMPANY_ID("experiment_p2p_company_id"),
            EXTERNAL_SEARCH("external_search", defaultValue = true),
            FILE_UPLOAD_IN_CHATS("file_upload_in_chats"),
            FILE_UPLOAD_ON_MOBILE("file_upload_on_mobile"),
            FREE_TRIAL("free_trial"),
            GROUP_CHAT("group_chat"),
            HIDE_POST_AND_COMMENT_LIKE_COUNT("hide_post_and_comment_like_count"),
            HOME_SCREEN("home_screen", isEssentialAtStartingTime = true),
            HOME_SCREEN_BRANDING_LOGO("home_screen_branding_logo"),
            INLINE_TRANSLATIONS("inline_translations"),
            INVITE_USER_CHAT_CREATION("invite_user_chat_creation"),
            INVITE_USER_MORE_TAB("invite_user_more_tab"),
            INVITE_USER_USER_DIRECTORY("invite_user_user_directory"),
            MOVE_POST_BETWEEN_STREAMS("move_post_between_streams", defaultValue = true),
            ONBOARDING_RESTART("onboarding_restart"),
            ONBOARDING_VIDEO_V2("onboarding_video_v2"),
            PENDO_MOBILE("pendo_mobile", isEssentialAtStartingTime = true),
            PHOTO_UPLOAD("photo_upload"),
            PHOTO_UPLOAD_IN_CHATS("photo_upload_in_chats", defaultValue = true),
            PIN_CODE_AUTHENTICATION("pin_code_authentication"),
            /**
             * The key is looked up exactly as written, including its uppercase prefix.
             */
            PLO_ONBOARDING_MOBILE("PLO_onboarding_mobile"),
            POST_POLLS("post_polls"),
            PREVENT_SCREENSHOTS_ON_MOBILE("prevent_screenshots_on_mobile"),
            PROFILE_CALL_BUTTON("profile_call_button"),
            PROFILE_SHOW_TOTALS("profile_show_totals", defaultValue = true),
            RICH_TEXT_IN_POSTS("rich_text_in_posts"),
            SHARE_BUTTONS("share_buttons", defaultValue = true),
            SHOW_LIKE_DETAILS("show_like_details", defaultValue = true),
            SYNC_ENDPOINT("sync_endpoint"),
            TASKS("tasks"),
            TASKS_LITE("tasks_lite"),
            VIDEO_UPLOAD("video_upload"),
            VIDEO_UPLOAD_ADMIN("video_upload_admin"),
            VIDEO_UPLOAD_ON_MOBILE("video_upload_on_mobile"),
            VOICE_MESSAGING("voice_messaging"),
            ZENDESK_ON_MOBILE("zendesk_on_mobile")
        }
    }

    /**
     * Keyed by flagName and holding only essential flags; empty means not loaded yet. get and
     * clearCachedFlags lock on this map, but hasEssentialFlagChanges reads it without the lock.
     */
    private val cache = mutableMapOf<String, Boolean>()

    /**
     * An essential flag is loaded into the cache if needed and then read from it under the lock; a
     * missing cache entry falls back to the default. Any other flag skips the cache and is read
     * from the current config.
     */
    private operator fun get(feature: FeatureFlag): Boolean {
        return if (feature.isEssentialAtStartingTime) {
            synchronized(cache) {
                initCacheIfNeeded()
                cache[feature.flagName] ?: feature.defaultValue
            }
        } else {
            getFlagValue(feature)
        }
    }

    private fun getFlagValue(feature: FeatureFlag): Boolean {
        // A null flag map or an absent key both give the default. Example: with no "share_buttons"
        // key, SHARE_BUTTONS returns true.
        return preferences.tenantConfig.featureFlags?.get(feature.flagName)?.asBoolean ?: feature.defaultValue
    }

    private fun initCacheIfNeeded() {
        // Fills only when the cache is empty and a config map exists. While the map is null
        // nothing is stored, so essential reads return defaults and retry on the next call. All
        // essential flags are stored in one pass, so they come from the same config.
        if (cache.isEmpty() && preferences.tenantConfig.featureFlags != null) {
            FeatureFlag.values()
                .filter { it.isEssentialAtStartingTime }
                .forEach { feature ->
                    cache[feature.flagName] = getFlagValue(feature)
                }
        }
    }

    public fun hasEssentialFlagChanges(): Boolean {
        val assignedEssentialFlags = preferences.tenantConfig.featureFlags
        // Without a config map or a loaded cache there is nothing to compare, so this reports no
        // change.
        if (assignedEssentialFlags == null || cache.isEmpty()) return false

        val essentialFlags = FeatureFlag.values().filter { it.isEssentialAtStartingTime }
        // Elvis binds tighter than !=, so each cached value is compared with the current value or
        // its default. Example: chats_v2 cached as true and now false in the config gives true.
        return essentialFlags.any { featureFlag ->
            cache[featureFlag.flagName] != assignedEssentialFlags[featureFlag.flagName]?.asBoolean ?: featureFlag.defaultValue
        }
    }

    /**
     * After clearing, the next essential read reloads from the config, and hasEssentialFlagChanges
     * reports false until then.
     */
    public fun clearCachedFlags() {
        synchronized(cache) {
            cache.clear()
        }
    }
}

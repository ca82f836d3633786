/*
 * Shows a person's or group's picture, cropped to a circle and loaded through Glide with the
 * injected credentials, or a local placeholder drawable. The isGroup flag chooses the placeholder;
 * setAvatarType and setAvatar change it, and the URL setters read it. Every path that sets a local
 * drawable first clears this view's Glide request, so a load still running cannot replace it
 * later. Alpha is set by setAvatar and setInProgress, and the last call wins.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import com.bumptech.glide.RequestManager
import javax.inject.Inject

/**
 * A round picture of a person or group, loaded with the tenant's credentials; a placeholder is
 * shown while there is none. Dimmed while an upload of it is in progress.
 */
class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var colors: BeekeeperColors

    private var isGroup = false

    private val placeholderResource: Int
        get() = if (isGroup) R.drawable.group_avatar_placeholder else R.drawable.avatar_placeholder

    init {
        // Skipped in the layout editor, where no component can be provided.
        if (!isInEditMode) context.provideUIComponent().inject(this)
        // Keeps a drawable given by the layout; isGroup is still false here, so the person
        // placeholder is used.
        if (drawable == null) setImageResource(placeholderResource)
    }

    fun setAvatarType(isGroup: Boolean, glide: RequestManager) {
        this.isGroup = isGroup
        glide.clear(this)
        setImageResource(placeholderResource)
    }

    /**
     * Null or an empty string becomes a null Uri, which leads to the placeholder.
     */
    fun setAvatarUrl(url: String?, glide: RequestManager) = setAvatarUrl(url?.takeIf { it.isNotEmpty() }?.let(Uri::parse), glide)

    fun setAvatarUrl(url: Uri?, glide: RequestManager) {
        // an empty URL (a profile without a picture) is none, as in the String overload
        if (url == null || url.toString().isEmpty()) {
            glide.clear(this)
            setImageResource(placeholderResource)
            return
        }
        // The placeholder shows while loading and again if the load fails.
        glide.load(url, credentials)
            .circleCrop()
            .placeholder(placeholderResource)
            .error(placeholderResource)
            .into(this)
    }

    fun setAvatar(avatar: Avatar, glide: RequestManager) {
        // A null isGroup keeps the type set before.
        avatar.isGroup?.let { isGroup = it }
        when (avatar) {
            is Avatar.Placeholder -> {
                glide.clear(this)
                setImageResource(avatar.placeholder)
            }
            is Avatar.Custom -> setAvatarUrl(avatar.url, glide)
        }
        alpha = if (avatar.isGrayedOut) GRAYED_OUT_ALPHA else 1f
    }

    fun setInProgress(inProgress: Boolean) {
        alpha = if (inProgress) GRAYED_OUT_ALPHA else 1f
    }

    companion object {
        private const val GRAYED_OUT_ALPHA = 0.5f
    }
}

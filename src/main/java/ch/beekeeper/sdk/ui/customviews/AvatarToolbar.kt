/*
 * Toolbar that shows an avatar with title and subtitle, or a remotely loaded logo in place of the
 * titles. The init block injects the credentials needed for logo requests, then inflates the
 * layout the bound views come from. The avatar and logo setters toggle visibility, falling back to
 * the titles whenever no logo URL is given or loading fails. A grayed-out avatar switches the
 * title color.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.extensions.listeners
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import javax.inject.Inject

import kotterknife.bindView

class AvatarToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    @Inject
    lateinit var credentials: BeekeeperCredentials

    private val toolbarTitles by bindView<View>(R.id.toolbar_titles)
    private val avatarView by bindView<AvatarView>(R.id.toolbar_avatar)
    private val logoView by bindView<ImageView>(R.id.toolbar_logo)
    private val titleView by bindView<TextView>(R.id.toolbar_title)
    private val subtitleView by bindView<TextView>(R.id.toolbar_subtitle)

    /**
     * Holds the last applied gray state, so the title color is only set again when the state
     * actually changes.
     */
    private var grayedOut = false

    init {
        context.provideUIComponent().inject(this)
        setContentView(R.layout.toolbar_content)
    }

    private fun setGrayedOut(value: Boolean) {
        if (grayedOut != value) {
            grayedOut = value
            setTitleColor(
                color(
                    if (grayedOut) R.color.toolbar_grayed_out_title_color else R.color.toolbar_title_color
                )
            )
        }
    }

    /**
     * Pushes the base toolbar's current title, subtitle and icon colors onto this layout's own
     * text views and menu icons.
     */
    override fun updateColors() {
        titleView.setTextColor(titleColor)
        subtitleView.setTextColor(subtitleColor)
        updateMenuIconColors(iconColor)
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        subtitleView.text = subtitle
        // A null or blank subtitle, such as "  ", hides the view instead of showing empty text.
        subtitleView.setVisible(!subtitle.isNullOrBlank())
    }

    override fun setTitleClickListener(listener: () -> Unit) {
        avatarView.setOnClickListener { listener() }
        // Tapping either the avatar or the title block fires the same listener.
        ViewUtils.setOnClickListener(toolbarTitles, { listener() }, true)
    }

    fun setAvatarUrl(url: Uri?, glide: RequestManager) = setAvatarUrl(url?.toString(), glide)

    fun setAvatar(avatar: Avatar, glide: RequestManager) {
        avatarView.setAvatar(avatar, glide)

        // A custom avatar with no URL stays hidden, while a placeholder is always shown.
        avatarView.setVisible(
            when (avatar) {
                is Avatar.Custom -> avatar.url != null
                is Avatar.Placeholder -> true
            }
        )

        setGrayedOut(avatar.isGrayedOut)
    }

    fun setAvatarUrl(url: String?, glide: RequestManager) {
        // A null or empty URL hides the avatar instead of starting a load.
        if (!url.isNullOrEmpty()) {
            avatarView.setAvatarUrl(url, glide)
            avatarView.setVisible(true)
        } else {
            avatarView.setVisible(false)
        }
    }

    fun setLogoUrl(url: String?, glide: RequestManager) {
        // The titles are hidden up front and shown again only if there is no logo URL or the logo
        // fails to load.
        toolbarTitles.setVisible(false)
        if (!url.isNullOrEmpty()) {
            glide.load(url, credentials)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory(false)))
                .listeners(
                    {
                        logoView.setVisible(true)
                    },
                    {
                        // Fall back to the titles when the logo cannot be loaded
                        logoView.setVisible(false)
                        toolbarTitles.setVisible(true)
                        false
                    }
                )
                .into(logoView)
        } else {
            logoView.setVisible(false)
            toolbarTitles.setVisible(true)
        }
    }

    override fun getMenuIconViews(): List<ImageView> {
        // Avatar views are left out of the icon list, so the avatar is not handled as a menu icon.
        return super.getMenuIconViews().filterNot { it is AvatarView }
    }

}

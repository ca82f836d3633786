/*
 * Shows a link attachment as a card with a title, an optional description, a preview image or a
 * tinted placeholder, and the URL, and opens the URL when the card is tapped. The attachment is
 * kept in a field. Both a new attachment and a reset go through one refresh method that rebuilds
 * every child view from that field. With no attachment the card is hidden and any image request is
 * cleared.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.visible
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import javax.inject.Inject
import kotterknife.bindView

/**
 * Custom view that takes care of displaying headline, description and details for [LinkRealmModel]
 */
class LinkView(context: Context, private val glide: RequestManager) : AttachmentView<LinkRealmModel>(context) {

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var credentials: BeekeeperCredentials

    private val titleView: TextView by bindView(R.id.beekeeper_linkview_title)
    private val descriptionView: TextView by bindView(R.id.beekeeper_linkview_description)
    private val iconView: ImageView by bindView(R.id.beekeeper_linkview_icon)
    private val urlView: TextView by bindView(R.id.beekeeper_linkview_url)

    private val cornersTransformation by lazy { RoundedCorners(dimen(R.dimen.cell_corner_radius)) }
    private var link: LinkRealmModel? = null

    init {
        // Injection has to run before the title color is set below, because that step reads the
        // injected colors.
        context.provideUIComponent().inject(this)
        setContentView(R.layout.customviews_linkview)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The listener reads the field at tap time, so it follows the current attachment and does
        // nothing once the field is null.
        setOnClickListener { link?.url?.let { LinkHandler.handle(context, it) } }
        titleView.setTextColor(colors.link)
    }

    override fun setAttachment(attachment: LinkRealmModel?) {
        link = attachment
        updateViews()
    }

    override fun reset() {
        link = null
        updateViews()
    }

    private fun updateViews() {
        // The local copy lets the compiler smart-cast the mutable property after the null check.
        val link = link

        if (link == null) {
            // Cancels any pending image load so it cannot fill the icon after the card has been
            // emptied.
            glide.clear(iconView)
            iconView.setImageDrawable(null)
            visible = false
            return
        }

        titleView.text = link.title.trim()

        if (!link.description.isNullOrEmpty()) {
            descriptionView.visible = true
            descriptionView.text = link.description
        } else {
            descriptionView.visible = false
        }

        val imageUrl = link.imageUrl
        if (!imageUrl.isNullOrEmpty()) {
            // The image goes through the load extension together with the credentials. Center crop
            // runs before the rounded corners, so the corners are cut from the cropped image.
            glide.load(imageUrl, credentials)
                    .transform(CenterCrop(), cornersTransformation)
                    .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory(false)))
                    .into(iconView)

            // Removes the tint that an earlier attachment's placeholder may have left on the icon.
            iconView.colorFilter = null
        } else {
            // Clearing first stops an earlier load from replacing the placeholder once it
            // finishes.
            glide.clear(iconView)
            iconView.setImageResource(R.drawable.link_placeholder)
            iconView.setColorFilter(color(R.color.action_button))
        }

        urlView.text = link.url

        visible = true
    }
}

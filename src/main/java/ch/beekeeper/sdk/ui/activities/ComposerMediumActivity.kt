/*
 * Full-screen activity for one attached medium. The caller puts the medium's id into the intent
 * through IntentBuilder, and buildFragment reads it back through mediumId to build
 * ComposerMediumFragment.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

/**
 * A picture or video attached to a post being written, full screen, with the option to remove it.
 */
class ComposerMediumActivity : BaseFragmentActivity<ComposerMediumFragment>() {

    /**
     * Read from EXTRA_ID, the same key IntentBuilder writes, so both sides must keep using that
     * one constant.
     */
    private val mediumId by bindExtra<Int>(EXTRA_ID)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = ComposerMediumFragment.Builder(mediumId).build()

    class IntentBuilder(medium: MediumRealmModel) : ActivityIntentBuilder(ComposerMediumActivity::class.java) {
        init {
            intent.putExtra(EXTRA_ID, medium.id)
        }
    }

    companion object {
        const val EXTRA_ID = "ch.beekeeper.sdk.ui.activities.ComposerMediumActivity.id"
    }
}

/*
 * Binds profile rows, keeping the picked and disabled people as sets of profile ids apart from the
 * profiles themselves, so both survive rebinding and list updates. Each setter changes one of
 * these states and then rebinds every row. ProfileViewHolder.bind reads the states to set the
 * check box, the letter and the enabled look. A row click only goes to the listener; the adapter
 * itself does not toggle selection.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import kotterknife.bindView

/**
 * People with avatar and name; optionally with the first letter of the name above each new letter
 * and with check boxes for picking several people. Disabled people cannot be picked.
 */
class ProfileAdapter(context: Context, private val glide: RequestManager) : ListDataAdapter<ProfileRealmModel>() {

    @Inject
    lateinit var colors: BeekeeperColors

    var showCheckboxes = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var showAlphabet = false
    /**
     * A linked set keeps the order in which ids were picked, so selectedUserIds lists them in that
     * order; picking an id twice keeps one entry.
     */
    private val selectedIds = linkedSetOf<String>()
    private val disabledIds = mutableSetOf<String>()
    private var onClickListener: ((ProfileRealmModel) -> Unit)? = null

    val selectedUserIds: List<String> get() = selectedIds.toList()

    init {
        context.provideUIComponent().inject(this)
    }

    fun setShowAlphabet(showAlphabet: Boolean) {
        this.showAlphabet = showAlphabet
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (ProfileRealmModel) -> Unit) {
        onClickListener = listener
    }

    fun isUserSelected(userId: String) = userId in selectedIds

    fun setUserSelected(userId: String, selected: Boolean) {
        if (selected) selectedIds.add(userId) else selectedIds.remove(userId)
        notifyDataSetChanged()
    }

    fun setUserEnabled(userId: String, enabled: Boolean) {
        if (enabled) disabledIds.remove(userId) else disabledIds.add(userId)
        notifyDataSetChanged()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ProfileViewHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val profile = getItemAt(position)
        // Letters are compared in upper case, so names starting with a and with A fall under one
        // letter; an empty name has no letter.
        val letter = profile.displayName.firstOrNull()?.uppercaseChar()
        // Only the previous row is checked, so a letter shows at the start of each run of names
        // that share it. For Anna, alex, Ben, rows 0 and 2 show A and B and row 1 shows none. In
        // an unsorted list a letter can appear more than once.
        val previousLetter = if (position > 0) getItemAt(position - 1).displayName.firstOrNull()?.uppercaseChar() else null
        (holder as ProfileViewHolder).bind(profile, if (showAlphabet && letter != previousLetter) letter else null)
    }

    inner class ProfileViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.profile_item, parent) {

        private val letterView: TextView by bindView(R.id.alphabet_letter)
        private val avatar: AvatarView by bindView(R.id.avatar)
        private val displayName: TextView by bindView(R.id.display_name)
        private val displayNameExtension: TextView by bindView(R.id.display_name_extension)
        private val checkBox: CheckBox by bindView(R.id.checkbox)

        init {
            itemView.setOnClickListener {
                val profile = getItem(adapterPosition) ?: return@setOnClickListener
                // Clicks on disabled people are dropped here, and a position that gives no profile
                // is ignored.
                if (profile.id !in disabledIds) onClickListener?.invoke(profile)
            }
        }

        fun bind(profile: ProfileRealmModel, letter: Char?) {
            letterView.setVisible(letter != null)
            letterView.text = letter?.toString() ?: ""
            avatar.setAvatarUrl(profile.avatar, glide)
            displayName.text = profile.displayName
            displayNameExtension.text = profile.displayNameExtension ?: ""
            displayNameExtension.setVisible(!profile.displayNameExtension.isNullOrEmpty())
            checkBox.setVisible(showCheckboxes)
            checkBox.isChecked = profile.id in selectedIds
            val enabled = profile.id !in disabledIds
            // Disabling only changes the look and the click handling; a disabled id stays in
            // selectedIds if it was picked before.
            itemView.isEnabled = enabled
            itemView.alpha = if (enabled) 1f else DISABLED_ALPHA
        }
    }

    companion object {
        private const val DISABLED_ALPHA = 0.4f
    }
}

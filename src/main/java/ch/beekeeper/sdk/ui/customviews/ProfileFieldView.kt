package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.fields.FieldWrapper
import javax.inject.Inject

/**
 * One custom field of a profile: its label above the value, shown or edited by the
 * [FieldWrapper] of the field's type (a check box for check box fields). [commitValue] writes an
 * edited value back into the field.
 */
class ProfileFieldView(context: Context) : LinearLayout(context) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val labelView = TextView(context)
    private val valueContainer = FrameLayout(context)
    private val requiredWarning = TextView(context).apply {
        setText(R.string.error_required_profilefield_empty)
        setVisible(false)
    }

    private var fieldWrapper: FieldWrapper? = null

    private var field: ProfileFieldRealmModel? = null
    private var checkBox: CheckBox? = null

    init {
        context.provideUIComponent().inject(this)
        orientation = VERTICAL
        labelView.setTextColor(colors.link)
        addView(labelView)
        addView(valueContainer)
        addView(requiredWarning)
        setOnClickListener { fieldWrapper?.onClick() }
    }

    /**
     * Shows [field], as an input when [editable]; without a field the view is hidden.
     */
    fun setField(field: ProfileFieldRealmModel?, editable: Boolean) {
        this.field = field
        setVisible(field != null)
        fieldWrapper = null
        checkBox = null
        valueContainer.removeAllViews()
        if (field == null) return
        labelView.text = if (field.isRequired && editable) "${field.label} *" else field.label
        if (field.type == ProfileFieldRealmModel.TYPE_CHECKBOX) {
            checkBox = CheckBox(context).apply {
                isChecked = field.boolValue
                isEnabled = editable
                valueContainer.addView(this)
            }
            return
        }
        fieldWrapper = FieldWrapper.newInstance(context, colors, field.type).also {
            it.profileField = field
            it.setup(valueContainer, editable)
        }
    }

    fun commitValue() {
        checkBox?.let { field?.boolValue = it.isChecked }
        fieldWrapper?.commitValue()
    }

    fun showRequiredWarning() = requiredWarning.setVisible(true)

    fun hideRequiredWarning() = requiredWarning.setVisible(false)
}

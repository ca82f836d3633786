/*
 * Plain text field that keeps every default behaviour of the base wrapper.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import ch.beekeeper.sdk.ui.config.BeekeeperColors

class TextFieldWrapper(context: Context, colors: BeekeeperColors) :
    FieldWrapper(context, colors)

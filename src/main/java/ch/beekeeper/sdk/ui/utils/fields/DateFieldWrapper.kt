/*
 * Shows and edits a profile field that stores a date as a yyyy-MM-dd string in UTC. Editing parses
 * the value once into temporaryValue. The picker from onClick changes only that copy, and
 * commitValue writes it back as a string, so showValueForEditing must run first. Viewing parses
 * the stored string each time it is shown.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.DateUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class DateFieldWrapper(
    context: Context, colors: BeekeeperColors
) : FieldWrapper(context, colors) {

    companion object {
        /**
         * SimpleDateFormat is not thread-safe, so each thread creates its own instance on first
         * use and caches it here.
         */
        private val DATE_FORMAT = ThreadLocal<SimpleDateFormat?>()

        private val dateFormat: DateFormat
            get() {
                return DATE_FORMAT.get() ?: SimpleDateFormat(FORMAT, Locale.US).apply {
                    timeZone = TimeZone.getTimeZone(TIMEZONE)
                }.also { DATE_FORMAT.set(it) }
            }

        private const val FORMAT = "yyyy-MM-dd"
        private const val TIMEZONE = "UTC"
    }

    private var temporaryValue: Date? = null

    override fun setupViewForViewing(parent: ViewGroup) {
        super.setupViewForViewing(parent)
        // Turns off linkification so the date text is not rendered as a link.
        valueView!!.autoLinkMask = 0
    }

    override fun setupViewForEditing(parent: ViewGroup) {
        setupViewForViewing(parent)
        valueView!!.setTextIsSelectable(false)
        valueView!!.isClickable = false
    }

    override fun showValueForViewing() {
        if (profileField.value.isNullOrEmpty()) {
            valueView!!.text = ""
        } else {
            val date = timestampToDate(profileField.value)
            val text = DateUtils.getTimezoneIndependentFormattedDate(context, date!!)
            valueView!!.text = text
        }
    }

    override fun showValueForEditing() {
        temporaryValue = timestampToDate(profileField.value)
        updateView()
    }

    private fun updateView() {
        valueView!!.text =
            if (temporaryValue == null) "" else DateUtils.getTimezoneIndependentFormattedDate(context, temporaryValue!!)
    }

    override fun commitValue() {
        profileField.value = dateToTimestamp(temporaryValue)
    }

    override fun onClick() {
        // Both calendars use UTC so that year, month and day line up with the UTC stored format.
        // Calendar.MONTH and the picker's month are both zero-based.
        val today = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val value = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        temporaryValue?.let { value.time = it }
        val dialog = DatePickerDialog(
            context,
            null,
            value[Calendar.YEAR],
            value[Calendar.MONTH] + 1 - 1,
            value[Calendar.DAY_OF_MONTH]
        )
        // Calendar.set with year, month and day keeps the current time of day. For example,
        // picking 4 July 2021 at 15:30 UTC gives 2021-07-04T15:30Z, which formats back to
        // 2021-07-04.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.btn_save)) { _, _ ->
            today.set(dialog.datePicker.year, dialog.datePicker.month, dialog.datePicker.dayOfMonth)
            temporaryValue = today.time
            updateView()
        }
        // The negative button clears the value, while cancelling the dialog leaves temporaryValue
        // unchanged.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.btn_delete)) { _, _ ->
            temporaryValue = null
            updateView()
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.showIfPossible()
    }

    /**
     * Null input and unparseable text both give null. DateFormat.parse reads from the start, so
     * text after a valid date is ignored.
     */
    private fun timestampToDate(timestamp: String?) = try {
        timestamp?.let { dateFormat.parse(it) } ?: null
    } catch (e: ParseException) {
        null
    }

    /**
     * A cleared date is stored as an empty string.
     */
    private fun dateToTimestamp(date: Date?) = date?.let { dateFormat.format(it) } ?: ""
}

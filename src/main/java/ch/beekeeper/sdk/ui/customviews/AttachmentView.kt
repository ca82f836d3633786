/*
 * Base for frame views that show one Realm-backed attachment, which may be null, and clear it
 * again through reset.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import io.realm.RealmObject

abstract class AttachmentView<T : RealmObject> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setAttachment(attachment: T?)

    abstract fun reset()

}

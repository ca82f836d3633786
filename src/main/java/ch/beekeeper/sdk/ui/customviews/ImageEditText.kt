package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import ch.beekeeper.sdk.core.utils.extensions.logException
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class ImageEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  EmojiEditText(context, attrs) {

  private val imagesSubject = PublishSubject.create<Uri>()

  /**
   * Emits images that have been inputted into the edit text while it was focused.
   *
   * @return the stream of images that have been inputted into the edit text
   */
  val images: Observable<Uri>
    get() = imagesSubject

  /**
   * Null only while the base class's constructor runs, which already reports a selection.
   */
  private val selectedRangeSubject: PublishSubject<IntRange>? = PublishSubject.create()

  /**
   * Emits the selected range (start to end, as cursor positions) whenever the selection changes.
   */
  val selectedRange: Observable<IntRange>
    get() = selectedRangeSubject!!

  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    selectedRangeSubject?.onNext(selStart..selEnd)
  }

  override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
    val inputConnection = super.onCreateInputConnection(editorInfo) ?: return null
    EditorInfoCompat.setContentMimeTypes(editorInfo, SUPPORTED_TYPES)
    // Commits from the keyboard are accepted only for the image types declared above; returning
    // false reports the content as rejected.
    return InputConnectionCompat.createWrapper(inputConnection, editorInfo) { inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle? ->
      try {
        // Read access must be requested explicitly only when the keyboard grants it through this
        // flag on API 24 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
          flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0
        ) {
          inputContentInfo.requestPermission()
        }
        val uri = inputContentInfo.contentUri
        if (uri != null) {
          // A null content URI is skipped but still reported as handled.
          imagesSubject.onNext(uri)
        }

        true
      } catch (e: Exception) {
        logException(e)
        false
      }
    }
  }

  companion object {
    /**
     * Mime types advertised to the keyboard as insertable content.
     */
    private val SUPPORTED_TYPES = arrayOf("image/png", "image/gif", "image/jpeg")
  }
}

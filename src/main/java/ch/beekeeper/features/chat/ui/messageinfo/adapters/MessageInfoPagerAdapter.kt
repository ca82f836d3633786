/*
 * Supplies a ViewPager with one receipt page for each entry in a mutable list of page types. Each
 * page view is built on demand in instantiateItem and added to the container. It is then handed,
 * with its type, to the optional listener so the caller can fill it. removePage drops a type and
 * notifies the pager, and because every item reports POSITION_NONE the pager rebuilds its pages.
 */
package ch.beekeeper.features.chat.ui.messageinfo.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.messageinfo.views.MessageInfoReceiptPage

internal class MessageInfoPagerAdapter(
    private val appContext: Context,
    private val viewCreationListener: ((MessageInfoReceiptPage, PageType) -> Unit)? = null
) : PagerAdapter() {

    /**
     * List order sets tab order and positions: read is at 0 and unread at 1 until removePage
     * shifts them.
     */
    private val pageTypes = mutableListOf(PageType.PAGE_TYPE_READ, PageType.PAGE_TYPE_UNREAD)

    override fun getCount() = pageTypes.size

    override fun getPageTitle(position: Int): String {
        return when (pageTypes[position]) {
            PageType.PAGE_TYPE_READ -> appContext.getString(R.string.btn_message_receipts_read)
            PageType.PAGE_TYPE_UNREAD -> appContext.getString(R.string.btn_message_receipts_unread)
        }
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): MessageInfoReceiptPage {
        val newView = MessageInfoReceiptPage(container.context).also {
            container.addView(it)
        }

        val pageType = pageTypes[position]
        viewCreationListener?.invoke(newView, pageType)
        return newView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeViewAt(0)
    }

    /**
     * Does nothing if the type is already gone, so a repeated call triggers no second refresh.
     */
    fun removePage(pageType: PageType) {
        pageTypes.find { it == pageType }?.let {
            pageTypes.remove(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE // enforces viewpager to refresh all views
    }

    enum class PageType {
        PAGE_TYPE_READ,
        PAGE_TYPE_UNREAD
    }
}

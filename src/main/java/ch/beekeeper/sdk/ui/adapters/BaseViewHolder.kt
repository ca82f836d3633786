/*
 * Inflates the item layout against its parent without attaching it, as RecyclerView requires, and
 * clears any background tint so the drawable shows unaltered.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(@LayoutRes layout: Int, parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {
    init {
        itemView.background?.setTintList(null)
    }

    val context: Context
        get() = itemView.context
}

/*
 * Feeds the header strip: a fixed card count, cards inflated from header_item into HeaderItem
 * holders, and on bind the title, background image and gradient of the ItemProvider's item at that
 * position.
 */
package melrirex.asiri.com.scienceanimpro.header

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ramotion.navigationtoolbar.HeaderLayout

import melrirex.asiri.com.scienceanimpro.ItemProvider
import melrirex.asiri.com.scienceanimpro.R

class HeaderAdapter(
    private val count: Int,
    private val itemProvider: ItemProvider,
    overlay: FrameLayout
) : HeaderLayout.Adapter<HeaderItem>() {

    override fun getItemCount(): Int = count

    override fun onCreateViewHolder(parent: ViewGroup): HeaderItem =
        HeaderItem(LayoutInflater.from(parent.context).inflate(R.layout.header_item, parent, false))

    override fun onBindViewHolder(holder: HeaderItem, position: Int) {
        val data = itemProvider.getItem(position)
        // A card whose layout has no label skips the title.
        holder.label?.text = data.title
        holder.background.setImageResource(data.background)
        holder.gradient.setBackgroundResource(data.gradient)
    }
}

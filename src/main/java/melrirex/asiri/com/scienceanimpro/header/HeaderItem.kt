/*
 * Looks up one header card's views once; label and icon are nullable for layouts without them,
 * while a missing background or gradient fails at construction.
 */
package melrirex.asiri.com.scienceanimpro.header

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ramotion.navigationtoolbar.HeaderLayout

import melrirex.asiri.com.scienceanimpro.R

class HeaderItem(view: View) : HeaderLayout.ViewHolder(view) {
    val label: TextView? = view.findViewById(R.id.label)
    val icon: ImageView? = view.findViewById(R.id.icon)
    val background: ImageView = view.findViewById(R.id.background)
    val gradient: View = view.findViewById(R.id.gradient)
}

package com.belmebex.android.Payments.fragments

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belmebex.android.R

/**
 * Position 0 serves as a prompt row that is styled apart and cannot be selected.
 */
class DepartmentSpinnerAdapter(private val fragment: PaymentRequestFragment, activity: Activity, list: List<String>) : ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, list) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Both branches set every style property because recycled views may come from the other
        // branch.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        if (position == 0) {
            view.textSize = 18f // Smaller text size for the first item
            view.setTextColor(
                ContextCompat.getColor(
                    fragment.activity!!,
                    R.color.noNetTextGray
                )
            )
            view.setTypeface(view.getTypeface(), Typeface.BOLD_ITALIC) // Bold italics for the first item
        } else {
            view.textSize = 20f // Set text size for other items
            view.setTextColor(ContextCompat.getColor(fragment.activity!!, R.color.black))
            view.setTypeface(Typeface.create(view.getTypeface(), Typeface.NORMAL)) // Normal style for other items
        }
        return view
    }

    override fun isEnabled(position: Int): Boolean {
        return position != 0 // Disable the first item
    }
}

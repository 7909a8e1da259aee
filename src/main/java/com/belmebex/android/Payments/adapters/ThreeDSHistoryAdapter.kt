/*
 * A RecyclerView adapter for a list of 3-D Secure messages. Each row shows the message's creation
 * time in local format, the message body rendered from HTML, and a status icon when the status is
 * DECLINED or APPROVED. The holder caches the row's views once, and onBindViewHolder fills them
 * from msgList by position. Order-related views are hidden in every row.
 */
package com.belmebex.android.Payments.adapters

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmebex.android.Payments.model.ThreeDSecureMessage
import com.belmebex.android.databinding.ThreeDsHistoryBinding
import com.belmebex.android.utils.DateUtils

class ThreeDSHistoryAdapter(private val msgList: List<ThreeDSecureMessage>) :
    RecyclerView.Adapter<ThreeDSHistoryAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemBinding = ThreeDsHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MyViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return msgList.size
    }

    @SuppressLint("WrongConstant")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The value 4 is View.INVISIBLE, so the view keeps its space while hidden. The
        // WrongConstant suppression is for this raw number.
        holder.customerName.visibility = 4
        holder.orderNumber.visibility = View.GONE
        holder.history.visibility = View.GONE
        holder.undo.visibility = View.GONE
        holder.msgHistory.visibility = 4

        val msg = msgList[position]

        val date = msg.createdTimestamp

        // A null timestamp sets an empty text, so a recycled row does not keep the previous
        // message's time.
        if (date != null) {
            holder.timeStamp.text = DateUtils.getLocalThreeDSMessagesDate(date)
        } else {
            holder.timeStamp.text = ""
        }

        // The match is case-sensitive, so "approved" in lower case hides the icon. DECLINED and
        // APPROVED show the same icon.
        if (msg.status.equals("DECLINED", false) || msg.status.equals(
                "APPROVED",
                ignoreCase = false
            )
        ) {
            holder.approvedStatus.visibility = View.VISIBLE
        } else {
            holder.approvedStatus.visibility = View.GONE
        }

        val body = msg.messageBody

        // This two-argument Html.fromHtml call requires API 24 or higher.
        holder.msgText.text = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)

    }

    /**
     * Looks up each view from the binding once per holder, so binding a row does no view lookups.
     */
    class MyViewHolder(itemBinding: ThreeDsHistoryBinding) : RecyclerView.ViewHolder(itemBinding.root){

        val customerName: TextView = itemBinding.customerName
        val timeStamp: TextView = itemBinding.timeStamp
        val orderNumber: TextView = itemBinding.orderNumber
        val msgText: TextView = itemBinding.msgText
        val undo: Button = itemBinding.undo
        val msgHistory: RelativeLayout = itemBinding.viewHistory
        val history: RelativeLayout = itemBinding.history
        val approvedStatus: ImageView = itemBinding.approvedStatus
    }
}

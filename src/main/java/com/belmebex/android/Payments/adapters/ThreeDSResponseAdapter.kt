package com.belmebex.android.Payments.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmebex.android.Payments.fragments.ThreeDSApprovalFragment
import com.belmebex.android.Payments.model.ThreeDSecureResponseDTO
import com.belmebex.android.databinding.ApprovedDeclinedBlockThreeDsBinding
import com.belmebex.android.databinding.InitialThreeDsRequestBinding
import com.belmebex.android.utils.DateUtils

/**
 * One row per 3-D Secure request of the fragment's list (the same list object, so the fragment's
 * changes show after notifyDataSetChanged). A pending request offers approve, decline and pay in
 * person (block); each asks for confirmation in the fragment's popup first. A request that was
 * acted on shows its outcome. Either row opens the request's message history.
 */
class ThreeDSResponseAdapter(
    private val messageList: List<ThreeDSecureResponseDTO>,
    dealerAssociateUUID: String?,
    private val fragment: ThreeDSApprovalFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return if (isResolved(messageList[position])) RESOLVED else PENDING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == PENDING) {
            PendingViewHolder(InitialThreeDsRequestBinding.inflate(inflater, parent, false))
        } else {
            ResolvedViewHolder(ApprovedDeclinedBlockThreeDsBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = messageList[position]
        if (holder is PendingViewHolder) {
            bindCommon(dto, holder.customerName, holder.orderNumber, holder.timeStamp, holder.msgText)
            bindHistory(dto, holder.viewHistory, holder.collapseHistory, holder.history, holder.messages)
            holder.approve.setOnClickListener { confirm(dto, position, APPROVE, "Approve this payment?") }
            holder.decline.setOnClickListener { confirm(dto, position, DECLINE, "Decline this payment?") }
            holder.payInPerson.setOnClickListener {
                confirm(dto, position, BLOCK, "Ask the customer to pay in person? Online payments stay blocked until the next payment request.")
            }
        } else if (holder is ResolvedViewHolder) {
            bindCommon(dto, holder.customerName, holder.orderNumber, holder.timeStamp, holder.msgText)
            bindHistory(dto, holder.viewHistory, holder.collapseHistory, holder.history, holder.messages)
            holder.undo.visibility = View.GONE
            holder.approvedStatus.visibility =
                if ("APPROVED" == dto.status || "DECLINED" == dto.status) View.VISIBLE else View.GONE
        }
    }

    private fun bindCommon(dto: ThreeDSecureResponseDTO, customerName: TextView, orderNumber: TextView, timeStamp: TextView, msgText: TextView) {
        customerName.text = dto.customerName
        orderNumber.text = dto.orderNumber
        timeStamp.text = dto.createdTimestamp?.let { DateUtils.getLocalThreeDSMessagesDate(it) } ?: ""
        msgText.text = Html.fromHtml(dto.messageBody ?: "", Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * The history list shows only while the row is expanded; listExpanded keeps that state.
     */
    private fun bindHistory(dto: ThreeDSecureResponseDTO, viewHistory: View, collapseHistory: View, history: View, messages: RecyclerView) {
        val hasHistory = !dto.messages.isNullOrEmpty()
        viewHistory.visibility = if (hasHistory && !dto.listExpanded) View.VISIBLE else View.GONE
        collapseHistory.visibility = if (dto.listExpanded) View.VISIBLE else View.GONE
        history.visibility = if (dto.listExpanded) View.VISIBLE else View.GONE
        messages.visibility = if (dto.listExpanded) View.VISIBLE else View.GONE
        if (dto.listExpanded) {
            messages.layoutManager = LinearLayoutManager(messages.context)
            messages.adapter = ThreeDSHistoryAdapter(dto.messages)
        }
        viewHistory.setOnClickListener {
            dto.listExpanded = true
            notifyDataSetChanged()
        }
        collapseHistory.setOnClickListener {
            dto.listExpanded = false
            notifyDataSetChanged()
        }
    }

    private fun confirm(dto: ThreeDSecureResponseDTO, position: Int, action: String, question: String) {
        val binding = fragment.binding
        binding.confirmationAlert3ds.text = question
        binding.popup.visibility = View.VISIBLE
        binding.ok.setOnClickListener {
            binding.popup.visibility = View.GONE
            fragment.performThreeDSecureAction(dto.threeDSecureApprovalRequestID, dto.messageUUID, position, action)
        }
        binding.cancel.setOnClickListener {
            binding.popup.visibility = View.GONE
        }
    }

    private fun isResolved(dto: ThreeDSecureResponseDTO): Boolean {
        return "APPROVED" == dto.status || "DECLINED" == dto.status || "BLOCKED" == dto.status
    }

    class PendingViewHolder(itemBinding: InitialThreeDsRequestBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val customerName: TextView = itemBinding.customerName
        val orderNumber: TextView = itemBinding.orderNumber
        val timeStamp: TextView = itemBinding.timeStamp
        val msgText: TextView = itemBinding.msgText
        val approve: Button = itemBinding.authenticateUser3ds
        val decline: Button = itemBinding.noAuthentication3ds
        val payInPerson: Button = itemBinding.payInPerson3ds
        val viewHistory: RelativeLayout = itemBinding.viewHistory1
        val collapseHistory: RelativeLayout = itemBinding.collapseHistory1
        val history: RelativeLayout = itemBinding.history1
        val messages: RecyclerView = itemBinding.messageRecyclerView1
    }

    class ResolvedViewHolder(itemBinding: ApprovedDeclinedBlockThreeDsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val customerName: TextView = itemBinding.customerName
        val orderNumber: TextView = itemBinding.orderNumber
        val timeStamp: TextView = itemBinding.timeStamp
        val msgText: TextView = itemBinding.msgText
        val approvedStatus: ImageView = itemBinding.approvedStatus
        val undo: Button = itemBinding.undo
        val viewHistory: RelativeLayout = itemBinding.viewHistory
        val collapseHistory: RelativeLayout = itemBinding.collapseHistory
        val history: RelativeLayout = itemBinding.history
        val messages: RecyclerView = itemBinding.messageRecyclerView
    }

    companion object {
        private const val PENDING = 0
        private const val RESOLVED = 1
        const val APPROVE = "APPROVE"
        const val DECLINE = "DECLINE"
        const val BLOCK = "BLOCK"
    }
}

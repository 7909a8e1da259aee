/*
 * A bottom sheet that shows one dealer associate's initial, name, role, department and dealer, or
 * for a group, a group avatar and a member list. The caller fills it through the setters before
 * showing it. onSaveInstanceState and onCreate carry the associate, members and group flag across
 * recreation, but not parentContext. onCreateView reads these fields to fill the binding, and
 * onDestroyView drops the binding.
 */
package com.belmebex.android.Communications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmebex.android.Communications.adapters.MessageRecipientAdapter
import com.belmebex.android.databinding.DealerAssociateInfoBinding
import com.belmebex.android.model.multiDealerModels.DealerAssociateDTO

class DealerAssociateInfoDialog: BottomSheetDialogFragment() {
    private var _binding: DealerAssociateInfoBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because _binding is null outside that
     * span and the !! would throw.
     */
    private val binding get() = _binding!!
    private var dealerAssociate: DealerAssociateDTO? = null
    private var groupMembers: List<DealerAssociateDTO?>? = null
    /**
     * Not saved with the other state, so after recreation it is null and the member adapter falls
     * back to requireContext.
     */
    private var parentContext: Context? = null
    private var isGroup = false

    fun setParentContext(parentContext: Context?) {
        this.parentContext = parentContext
    }

    fun setDealerAssociate(dealerAssociate: DealerAssociateDTO?) {
        this.dealerAssociate = dealerAssociate
    }

    fun setGroup(group: Boolean) {
        isGroup = group
    }

    fun setGroupMembers(groupMembers: List<DealerAssociateDTO?>?) {
        this.groupMembers = groupMembers
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet recreated after rotation or process restore gets no setter calls, so the values
        // come back from the state saved in onSaveInstanceState.
        savedInstanceState?.let {
            dealerAssociate = it.getSerializable("dealerAssociate") as DealerAssociateDTO?
            @Suppress("UNCHECKED_CAST")
            groupMembers = it.getSerializable("groupMembers") as List<DealerAssociateDTO?>?
            isGroup = it.getBoolean("isGroup")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("dealerAssociate", dealerAssociate)
        // Copied into an ArrayList because putSerializable needs a Serializable, which the
        // declared List type does not promise and ArrayList is.
        outState.putSerializable("groupMembers", groupMembers?.let { ArrayList(it) })
        outState.putBoolean("isGroup", isGroup)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DealerAssociateInfoBinding.inflate(inflater, container, false)
        val view = binding.root
        // Uses the first letter of firstName if it is non-empty, otherwise the first letter of
        // lastName, otherwise an empty string. Example: firstName "" and lastName "Lee" give "L".
        val firstNameLetter: String = if (dealerAssociate?.firstName != null && dealerAssociate?.firstName?.isNotEmpty() == true)
            dealerAssociate?.firstName?.substring(0, 1)
                .toString()
        else
            dealerAssociate?.lastName?.take(1)
                ?: ""

        binding.dealerAssociateAvatar.text = firstNameLetter
        // A null name part is formatted as the text "null". Example: firstName null and lastName
        // "Lee" show "null Lee".
        binding.dealerAssociateName.text = String.format("%s %s", dealerAssociate?.firstName, dealerAssociate?.lastName)
        binding.dealerAssociateRole.text = dealerAssociate?.role?.roleName
        binding.dealerAssociateDepartment.text = dealerAssociate?.department?.name
        binding.dealerAssociateDealer.text = dealerAssociate?.department?.dealer?.name

        // Both branches set all five visibilities, so each mode fully decides which avatar, role,
        // divider and member list show. The group mode hides the single avatar and the role.
        if(isGroup) {
            binding.dealerAssociateAvatar.visibility = View.GONE
            binding.groupAvatar.visibility = View.VISIBLE
            binding.dealerAssociateRole.visibility = View.GONE
            binding.dealerAssociateGroupDivider.visibility = View.VISIBLE
            binding.dealerAssociateGroupMemberList.visibility = View.VISIBLE
            val membersAdapter = MessageRecipientAdapter(parentContext ?: requireContext(), groupMembers)
            membersAdapter.setAlignCentre(true)
            binding.dealerAssociateGroupMemberList.adapter = membersAdapter
        } else {
            binding.dealerAssociateAvatar.visibility = View.VISIBLE
            binding.groupAvatar.visibility = View.GONE
            binding.dealerAssociateRole.visibility = View.VISIBLE
            binding.dealerAssociateGroupDivider.visibility = View.GONE
            binding.dealerAssociateGroupMemberList.visibility = View.GONE
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

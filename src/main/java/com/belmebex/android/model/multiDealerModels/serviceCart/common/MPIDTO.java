/*
 * Read-only, serializable view of an inspection: its UUID, version, inspection type and
 * department, the nested dealer, order, customer and vehicle identifiers, and its attachment list.
 * Every field has a getter only.
 */
package com.belmebex.android.model.multiDealerModels.serviceCart.common;

import com.belmebex.android.model.Vehicle;

import java.io.Serializable;
import java.util.List;

/**
 * A multi-point inspection (MPI) of a repair order.
 */
public class MPIDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String uuid;
	/**
	 * A boxed Long, so an inspection without a version reads null; MPIOrderSaveOrUpdateRequestDTO
	 * carries the same pair of UUID and version.
	 */
	private Long version;
	private String inspectionTypeUuid;
	private String dealerDepartmentUUID;
	private DealerIdentifiersDTO dealerIdentifiers;
	private OrderIdentifiersDTO orderIdentifiers;
	private CustomerIdentifiersDTO customerIdentifiers;
	/**
	 * Reuses the app's Vehicle model for the vehicle identifiers.
	 */
	private Vehicle vehicleIdentifiers;
	private List<AttachmentDTO> attachments;

	public String getUuid() {
		return uuid;
	}

	public Long getVersion() {
		return version;
	}

	public String getInspectionTypeUuid() {
		return inspectionTypeUuid;
	}

	public String getDealerDepartmentUUID() {
		return dealerDepartmentUUID;
	}

	public DealerIdentifiersDTO getDealerIdentifiers() {
		return dealerIdentifiers;
	}

	public OrderIdentifiersDTO getOrderIdentifiers() {
		return orderIdentifiers;
	}

	public CustomerIdentifiersDTO getCustomerIdentifiers() {
		return customerIdentifiers;
	}

	public Vehicle getVehicleIdentifiers() {
		return vehicleIdentifiers;
	}

	public List<AttachmentDTO> getAttachments() {
		return attachments;
	}
}

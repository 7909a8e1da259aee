/*
 * Serializable body for saving or updating an inspection's order link and attachments, identified
 * by UUID and version; every field has both a getter and a setter.
 */
package com.belmebex.android.model.multiDealerModels.serviceCart.request;

import com.belmebex.android.model.multiDealerModels.serviceCart.common.AttachmentDTO;
import com.belmebex.android.model.multiDealerModels.serviceCart.common.OrderIdentifiersDTO;

import java.io.Serializable;
import java.util.List;

public class MPIOrderSaveOrUpdateRequestDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String uuid;
	/**
	 * A boxed Long, matching MPIDTO's version, so it can be left null.
	 */
	private Long version;
	private OrderIdentifiersDTO orderIdentifiers;
	private List<AttachmentDTO> attachments;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public OrderIdentifiersDTO getOrderIdentifiers() {
		return orderIdentifiers;
	}

	public void setOrderIdentifiers(OrderIdentifiersDTO orderIdentifiers) {
		this.orderIdentifiers = orderIdentifiers;
	}

	public List<AttachmentDTO> getAttachments() {
		return attachments;
	}

	/**
	 * Stores the given list itself, so changing that list afterwards also changes this request.
	 */
	public void setAttachments(List<AttachmentDTO> attachments) {
		this.attachments = attachments;
	}
}

/*
 * Extends ResponseV2 with a single MPIDTO, updatedMpi, stored and returned as the same reference
 * without null checks.
 */
package com.belmebex.android.model.multiDealerModels.serviceCart.response;

import com.belmebex.android.model.multiDealerModels.serviceCart.common.MPIDTO;

public class MPIOrderSaveOrUpdateResponseDTO extends ResponseV2 {

	private MPIDTO updatedMpi;

	public MPIDTO getUpdatedMpi() {
		return updatedMpi;
	}

	public void setUpdatedMpi(MPIDTO updatedMpi) {
		this.updatedMpi = updatedMpi;
	}

}

/*
 * Extends ResponseV2 with one MPIDTO field; the Jackson annotation makes deserialization skip JSON
 * properties with no matching member instead of failing.
 */
package com.belmebex.android.model.multiDealerModels.serviceCart.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.belmebex.android.model.multiDealerModels.serviceCart.common.MPIDTO;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetMPIResponseDTO extends ResponseV2 {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Accessor names set the JSON key, spelled exactly as here.
	 */
	private MPIDTO multiPointInsepction;

	public MPIDTO getMultiPointInsepction() {
		return multiPointInsepction;
	}

	public void setMultiPointInsepction(MPIDTO multiPointInsepction) {
		this.multiPointInsepction = multiPointInsepction;
	}

}

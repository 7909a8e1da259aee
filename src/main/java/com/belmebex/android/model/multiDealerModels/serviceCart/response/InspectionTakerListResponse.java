/*
 * Extends ResponseV2 with one map from string keys to lists of DealerAssociateLiteDTO, stored and
 * returned by reference; no key, list or null checks happen here.
 */
package com.belmebex.android.model.multiDealerModels.serviceCart.response;

import com.belmebex.android.model.multiDealerModels.serviceCart.common.DealerAssociateLiteDTO;

import java.util.List;
import java.util.Map;

public class InspectionTakerListResponse extends ResponseV2 {
	
	private static final long serialVersionUID = 1L;
	
	private Map<String, List<DealerAssociateLiteDTO>> inspectiontakerMap;

	public Map<String, List<DealerAssociateLiteDTO>> getInspectiontakerMap() {
		return inspectiontakerMap;
	}

	public void setInspectiontakerMap(Map<String, List<DealerAssociateLiteDTO>> inspectiontakerMap) {
		this.inspectiontakerMap = inspectiontakerMap;
	}
}

/*
 * Wraps one list of ScMediaItem; it starts as an empty ArrayList, so the getter returns non-null
 * until the setter is given null.
 */
package com.belmebex.android.model.multiDealerModels.serviceCart.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScUploadMediaData implements Serializable {
	
	private List<ScMediaItem> scMediaItemList = new ArrayList<>();

	public List<ScMediaItem> getScMediaItemList() {
		return scMediaItemList;
	}

	public void setScMediaItemList(List<ScMediaItem> scMediaItemList) {
		this.scMediaItemList = scMediaItemList;
	}
}

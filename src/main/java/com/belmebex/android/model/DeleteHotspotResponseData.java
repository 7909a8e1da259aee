package com.belmebex.android.model;

import java.io.Serializable;

/**
 * Body of the hotspot delete and overlap calls; callers only check the status code.
 */
public class DeleteHotspotResponseData implements Serializable {
}

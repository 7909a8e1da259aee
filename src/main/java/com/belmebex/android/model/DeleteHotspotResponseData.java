package com.belmebex.android.model;

import java.io.Serializable;

public class DeleteHotspotResponseData implements Serializable {
}

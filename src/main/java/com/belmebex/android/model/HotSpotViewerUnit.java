package com.belmebex.android.model;

import java.io.Serializable;

public class HotSpotViewerUnit implements Serializable {
}

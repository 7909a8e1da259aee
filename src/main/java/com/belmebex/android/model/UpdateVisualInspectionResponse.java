package com.belmebex.android.model;

import java.io.Serializable;

public class UpdateVisualInspectionResponse implements Serializable {
}

package com.belmebex.android.model;

import java.io.Serializable;

public class SubTripLight implements Serializable {
}

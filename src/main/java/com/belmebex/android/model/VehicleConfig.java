package com.belmebex.android.model;

import java.io.Serializable;

/**
 * A year, make and model found by vehicle search.
 */
public class VehicleConfig implements Serializable {
    private String year;
    private String make;
    private String model;

    public String getYear() {
        return year;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }
}

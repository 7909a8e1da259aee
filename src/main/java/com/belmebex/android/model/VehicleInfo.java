/*
 * Read-only vehicle description of year, make, model and VIN. All four are strings, so the year
 * arrives as text and is not parsed here.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class VehicleInfo implements Serializable {
    private String year;
    private String make;
    private String model;
    private String vin;

    public String getYear() {
        return year;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getVin() {
        return vin;
    }
}

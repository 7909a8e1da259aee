/*
 * Read-only vehicle details of year, brand, model and mileage, each kept as a string. Callers must
 * parse the mileage if they need a number.
 */
package com.belmebex.android.model;

import java.io.Serializable;

/**
 * Vehicle details decoded from a VIN.
 */
public class Vin implements Serializable {
    private String year;
    private String brand;
    private String model;
    private String mileage;

    public String getYear() {
        return year;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getMileage() {
        return mileage;
    }
}

package com.belmebex.android.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VinValidatorTest {
    @Test
    public void checkDigitDecidesAVin() {
        assertTrue(VinValidator.isValidVin("1M8GDM9AXKP042788"));   // remainder 10 wants 'X'
        assertTrue(VinValidator.isValidVin("11111111111111111"));
        assertFalse(VinValidator.isValidVin("1M8GDM9A1KP042788"));  // wrong check digit
        assertFalse(VinValidator.isValidVin("1M8GDM9AXKP04278"));   // 16 characters
        assertFalse(VinValidator.isValidVin("1M8GDM9AXKPO42788"));  // O is never in a VIN
        assertFalse(VinValidator.isValidVin("1m8gdm9axkp042788"));  // lower case
    }
}

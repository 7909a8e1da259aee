package com.belmebex.android.model;

public class DealerUserPreference {
}

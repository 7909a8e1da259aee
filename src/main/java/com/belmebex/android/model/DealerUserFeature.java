package com.belmebex.android.model;

public class DealerUserFeature {
}

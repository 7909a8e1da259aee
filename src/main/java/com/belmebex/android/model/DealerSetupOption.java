package com.belmebex.android.model;

public class DealerSetupOption {
}

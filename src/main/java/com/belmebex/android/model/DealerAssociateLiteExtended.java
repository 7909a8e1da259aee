package com.belmebex.android.model;

public class DealerAssociateLiteExtended {
}

package com.belmebex.android.model;

import java.io.Serializable;

public class CustomerSearchResult implements Serializable {
}

package com.belmebex.android.model;

import java.io.Serializable;

public class CustomerWithDealerOrderListResponse implements Serializable {
}

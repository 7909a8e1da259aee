package com.belmebex.android.model.multiDealerModels.serviceCart.common;

public class MPIDTO {
}

package com.belmebex.android.model.multiDealerModels.serviceCart.request;

public class MPIOrderSaveOrUpdateRequestDTO {
}

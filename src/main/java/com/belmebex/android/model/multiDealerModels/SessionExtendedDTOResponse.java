package com.belmebex.android.model.multiDealerModels;

public class SessionExtendedDTOResponse {
}

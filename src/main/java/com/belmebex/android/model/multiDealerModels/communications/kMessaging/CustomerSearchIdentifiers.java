package com.belmebex.android.model.multiDealerModels.communications.kMessaging;

public class CustomerSearchIdentifiers {
}

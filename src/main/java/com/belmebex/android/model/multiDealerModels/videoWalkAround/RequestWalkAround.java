package com.belmebex.android.model.multiDealerModels.videoWalkAround;

public class RequestWalkAround {
}

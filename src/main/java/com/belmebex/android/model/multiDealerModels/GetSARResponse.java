package com.belmebex.android.model.multiDealerModels;

import java.io.Serializable;

public class GetSARResponse implements Serializable {
}

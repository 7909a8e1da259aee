package com.belmebex.android.utils.objectBoxConvertors;

public class MultiDealerConvertors {
}

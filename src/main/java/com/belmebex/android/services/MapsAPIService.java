package com.belmebex.android.services;

/**
 * Maps web-service endpoints; LocationTrackIntentService injects it and makes no call on it.
 */
public interface MapsAPIService {
}

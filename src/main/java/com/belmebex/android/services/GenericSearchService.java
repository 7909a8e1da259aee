package com.belmebex.android.services;

/**
 * Search endpoints of the main host; the screens that inject it make no call on it.
 */
public interface GenericSearchService {
}

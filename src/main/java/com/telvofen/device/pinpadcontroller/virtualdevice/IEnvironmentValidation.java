package com.telvofen.device.pinpadcontroller.virtualdevice;

import com.telvofen.transactions.gateway.APIResponse;

/**
 * Receives the environment's answer to a virtual device recording request. Only 200 allows it.
 */
public interface IEnvironmentValidation {
    void onValidatingRequest(APIResponse apiResponse);
}

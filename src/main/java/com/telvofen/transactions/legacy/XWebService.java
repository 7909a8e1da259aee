/*
 * Base for background gateway tasks on Android's AsyncTask: subclasses supply doInBackground and
 * onPostExecute, and can send DataHandler's transaction XML through HttpsConnector to the endpoint
 * of a named environment.
 */
package com.telvofen.transactions.legacy;

import android.os.AsyncTask;
import android.os.Bundle;

import com.telvofen.transactions.web.TransactionEnum;

public abstract class XWebService extends AsyncTask<String, Void, Bundle> {
    /**
     * The reply is not returned; it can only be read back from DataHandler.Responses, where
     * HttpsConnector records it.
     */
    protected static final void postToGateway(String env) {
       HttpsConnector.postToUrl(
                getUrl(env),
                DataHandler.getTransactionXml(), false);
    }

    /**
     * Matching is exact against each environment's string form; null or any unmatched name falls
     * back to the production URL.
     */
    protected static String getUrl(String env) {
        String url = "https://prod.host.example/x-chargeweb.dll";
        if (env != null) {
            if (env.equals(TransactionEnum.Environment.dev.toString())) {
                url = "https://dev.host.example/x-chargeweb.dll";
            } else if (env.equals(TransactionEnum.Environment.qa.toString())) {
                url = "https://qa.host.example/x-chargeweb.dll";
            } else if (env.equals(TransactionEnum.Environment.pit.toString())) {
                url = "https://pit.host.example/x-chargeweb.dll";
            }else if (env.equals(TransactionEnum.Environment.cert.toString())) {
                url = "https://cert.host.example/x-chargeweb.dll";
            }else if (env.equals(TransactionEnum.Environment.prod.toString())) {
                url = "https://prod.host.example/x-chargeweb.dll";
            }
        }
        return url;
    }

    @Override
    protected abstract Bundle doInBackground(String... params);
    @Override
    protected abstract void onPostExecute(Bundle result);

    protected enum ResultSuccess{
        FAILED, SUCCESS
    }
}

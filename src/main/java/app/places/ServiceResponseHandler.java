/*
 * An HTTP response handler whose success and failure callbacks both do nothing, so any reply is
 * discarded.
 */
package app.places;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.renlenix.vhope.MyFirebaseMessagingService;

import cz.msebera.android.httpclient.Header;

public class ServiceResponseHandler extends AsyncHttpResponseHandler {

    /**
     * Passing true asks the handler to run callbacks on the pool thread instead of a Looper
     * thread.
     */
    public ServiceResponseHandler(MyFirebaseMessagingService serv){ super(true); }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }
}

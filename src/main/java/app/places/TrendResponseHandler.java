/*
 * Parses a JSON array of Stats from an HTTP text response on the UI thread and passes the list
 * with the place name to TrendActivity.showTrend. The parsing reads leniently and treats wholly
 * empty input as no result. It turns other read errors into Gson exceptions and rejects trailing
 * content after the array.
 */
package app.places;

import android.util.Log;

import app.model.Stats;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.loopj.android.http.TextHttpResponseHandler;
import com.renlenix.vhope.TrendActivity;

import cz.msebera.android.httpclient.Header;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.List;

public class TrendResponseHandler extends TextHttpResponseHandler {
    public final TrendActivity activity;
    public final String placeName;

    public TrendResponseHandler(TrendActivity act, String placeName) {
        activity = act;
        this.placeName = placeName;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
        // A failed request is only logged, and showTrend is not called.
        Log.e("spnr",String.valueOf(throwable));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, final String res) {
        // Parsing and display both happen on the UI thread, so showTrend may update views
        // directly.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic List<Stats> type for Gson.
                Type listType = new TypeToken<List<Stats>>(){}.getType();
                // parse the response text into a list of trend items
                Object result = null;
                // A null body leaves result null, so showTrend still runs with a null list.
                if (res != null) {
                    StringReader reader = new StringReader(res);
                    JsonReader jsonReader = gson.newJsonReader(reader);
                    // Leniency is saved and restored in finally, so the reader regains its
                    // original setting whatever happens.
                    boolean savedLenient = jsonReader.isLenient();
                    boolean empty = true;
                    jsonReader.setLenient(true);
                    try {
                        // The first peek tells empty input apart from truncated input: EOF before
                        // any token leaves empty true and result null.
                        jsonReader.peek();
                        empty = false;
                        result = gson.getAdapter(TypeToken.get(listType)).read(jsonReader);
                    } catch (EOFException e) {
                        // EOF after a token was seen means the JSON was cut short, which is a
                        // syntax error.
                        if (!empty) {
                            throw new JsonSyntaxException(e);
                        }
                    } catch (IllegalStateException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonSyntaxException(e);
                    } catch (AssertionError e) {
                        // The assertion is rethrown with a prefixed message and the original set
                        // as its cause.
                        AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                        error.initCause(e);
                        throw error;
                    } finally {
                        jsonReader.setLenient(savedLenient);
                    }
                    if (result != null) {
                        try {
                            // For example, "[] x" parses the array but then finds a further token
                            // and throws. This check only runs when something was parsed.
                            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                                throw new JsonIOException("JSON document was not fully consumed.");
                            }
                        } catch (MalformedJsonException e) {
                            throw new JsonSyntaxException(e);
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                    }
                }
                // This list is null for a null body or empty input, and showTrend receives it that
                // way.
                List list = (List) result;
                TrendActivity.showTrend(activity,list,placeName);
            }
        });
    }
}

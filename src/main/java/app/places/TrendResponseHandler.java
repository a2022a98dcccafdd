package app.places;

import android.util.Log;

import app.model.Stats;

import b.d.d.q;
import b.d.d.w.a_2;

import com.google.gson.Gson;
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
        Log.e("spnr",String.valueOf(throwable));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, final String res) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                Type listType = new a_2<List<Stats>>(){}.b_4;
                // parse the response text into a list of trend items
                Object result = null;
                if (res != null) {
                    StringReader reader = new StringReader(res);
                    b.d.d.x.a_2 jsonReader = new b.d.d.x.a_2(reader);
                    boolean savedLenient = gson.g;
                    jsonReader.c = savedLenient;
                    int empty = 1;
                    jsonReader.c = true;
                    try {
                        jsonReader.t();
                        empty = 0;
                        result = gson.a(new a_2(listType)).a(jsonReader);
                    } catch (EOFException e) {
                        if (empty == 0) {
                            throw new q(e);
                        }
                    } catch (IllegalStateException e) {
                        throw new q(e);
                    } catch (IOException e) {
                        throw new q(e);
                    } catch (AssertionError e) {
                        AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                        error.initCause(e);
                        throw error;
                    } finally {
                        jsonReader.c = savedLenient;
                    }
                    if (result != null) {
                        try {
                            if (jsonReader.t() != b.d.d.x.b_2.END_DOCUMENT) {
                                throw new b.d.d.j("JSON document was not fully consumed.");
                            }
                        } catch (b.d.d.x.d_2 e) {
                            throw new q(e);
                        } catch (IOException e) {
                            throw new b.d.d.j(e);
                        }
                    }
                }
                List list = (List) result;
                TrendActivity.showTrend(activity,list,placeName);
            }
        });
    }
}

package b.b.a;

import android.content.Context;

import app.places.AppRequestManager;

import com.renlenix.vhope.SampleGlideModule;

/** What Glide's annotation processor generates from SampleGlideModule: the app's module, and AppRequestManager as the request manager. */
public final class GeneratedAppGlideModuleImpl extends b.b.a.q.a_2 {
    public final SampleGlideModule appGlideModule = new SampleGlideModule();

    @Override
    public k newRequestManager(c_2 glide, Context context) {
        return new AppRequestManager(glide, null, null, context);
    }
}

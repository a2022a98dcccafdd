package b.d.d.x;

import java.io.IOException;

/** Stand-in for Gson's MalformedJsonException. */
public class d_2 extends IOException {
    public d_2(String message) {
        super(message);
    }
}

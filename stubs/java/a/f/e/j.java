package a.f.e;

import java.util.ArrayList;

/** Stand-in for androidx.core's NotificationCompat.InboxStyle; field c holds its lines. */
public class j {
    public final ArrayList<CharSequence> c = new ArrayList<>();
}

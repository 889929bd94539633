// Stand-in for the WeBank face SDK's analytics reporter (not served here): it keeps the events reported.
package analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();
    public final List<String> events = new ArrayList<>();

    public static EventReporter getInstance() { return INSTANCE; }

    public void report(Context context, String event, String value, Properties properties) { events.add(event); }

    public void trackEvent(Context context, String event, String value, Properties properties) { events.add(event + (value == null ? "" : ":" + value)); }
}

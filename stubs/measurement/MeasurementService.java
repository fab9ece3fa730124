package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for an analytics service's interface, which no package registry serves: it declares
 * exactly the calls that app.analytics.wrapper.MeasurementServiceWrapper forwards, and nothing
 * implements it in this app.
 */
public interface MeasurementService {
    void begin(String str);

    long generateId();

    void clear(String str, String str2, Bundle bundle);

    List getEntries(String str, String str2);

    Map getValues(String str, String str2, boolean z);

    String getName();

    String getClassName();

    void end(String str);

    String getAppId();

    String getInstanceId();

    int getMaxCount(String str);

    void setValues(Bundle bundle);

    void log(String str, String str2, Bundle bundle);
}

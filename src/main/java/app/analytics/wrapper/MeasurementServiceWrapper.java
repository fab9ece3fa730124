/*
 * Wraps a MeasurementService so it can stand where an AbstractMeasurementService is expected.
 * Every overridden method forwards its arguments unchanged to the delegate and returns the
 * delegate's result, with no state, checks or call order of its own. Any order the delegate needs,
 * such as begin before end, is left to callers.
 */
package app.analytics.wrapper;

import android.os.Bundle;

import measurement.MeasurementService;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceWrapper extends AbstractMeasurementService {

    /**
     * This is the single collaborator that all calls go to. It is fixed at construction and never
     * checked for null, so a null delegate fails on the first forwarded call.
     */
    public final MeasurementService delegate;

    public MeasurementServiceWrapper(MeasurementService delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void begin(String str) {
        this.delegate.begin(str);
    }

    @Override
    public long generateId() {
        return this.delegate.generateId();
    }

    @Override
    public void clear(String str, String str2, Bundle bundle) {
        this.delegate.clear(str, str2, bundle);
    }

    @Override
    public List getEntries(String str, String str2) {
        return this.delegate.getEntries(str, str2);
    }

    @Override
    public Map getValues(String str, String str2, boolean z) {
        return this.delegate.getValues(str,  str2, z);
    }

    @Override
    public String getName() {
        return this.delegate.getName();
    }

    @Override
    public String getClassName() {
        return this.delegate.getClassName();
    }

    @Override
    public void end(String str) {
        this.delegate.end(str);
    }

    @Override
    public String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    public String getInstanceId() {
        return this.delegate.getInstanceId();
    }

    @Override
    public int getMaxCount(String str) {
        return this.delegate.getMaxCount(str);
    }

    @Override
    public void setValues(Bundle bundle) {
        this.delegate.setValues(bundle);
    }

    @Override
    public void log(String str, String str2, Bundle bundle) {
        this.delegate.log(str, str2, bundle);
    }
}

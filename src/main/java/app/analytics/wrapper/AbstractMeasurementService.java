package app.analytics.wrapper;

import measurement.MeasurementService;

/**
 * Base class for implementations of {@link MeasurementService}.
 */
public abstract class AbstractMeasurementService implements MeasurementService {
}

/*
 * Supplies the Android context, clock, data source, logger and task executor that service
 * components use.
 */
package app.measurement.service;

import android.content.Context;

import clock.ClockSource;
import data.DataSource;

public interface ServiceContext {
    Context getContext();

    ClockSource getClock();

    DataSource getDataSource();

    Logger getLogger();

    TaskExecutor getExecutor();
}

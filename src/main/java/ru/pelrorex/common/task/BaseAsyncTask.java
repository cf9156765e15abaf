package ru.pelrorex.common.task;

import android.os.AsyncTask;

public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /** Runs the task on the shared pool, beside other tasks. */
    @SafeVarargs
    public final void start(Params... params) {
        // With plain execute() these tasks would run one at a time on the serial executor.
        executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }
}

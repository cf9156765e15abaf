package ru.pelrorex.common.task;

/** Hands its result to the listener on the main thread. */
public abstract class BaseLoadingTask<Params, Progress, Result> extends BaseAsyncTask<Params, Progress, Result> {

    private final OnLoadingDoneListener<Result> mListener;

    public BaseLoadingTask(OnLoadingDoneListener<Result> listener) {
        mListener = listener;
    }

    @Override
    protected void onPostExecute(Result result) {
        // A null listener is allowed, and the result is then dropped. A cancelled task never gets
        // here.
        if (mListener != null) {
            mListener.onLoadingDone(result);
        }
    }
}

/*
 * Callback that BaseLoadingTask calls on the main thread with its result, null included.
 */
package ru.pelrorex.common.task;

public interface OnLoadingDoneListener<T> {
    void onLoadingDone(T result);
}

package ru.pelrorex.tools;

/** A screen whose lifecycle native ads follow. */
public interface LifeCycleHolder {
}

package ru.pelrorex.activity.fragment;

/** A section of one sport's data, loaded by doContent(). */
public class BaseSportSectionFragment extends BaseFragment {

    /** The sport category; below 1 means none was chosen. */
    protected int mCurrentCategory;

    /** How many times the section's kept view was shown again without a new load. */
    protected int noNeedToCallListener;

    /**
     * Empty here. A section loads its data by overriding this.
     */
    protected void doContent() {
    }
}

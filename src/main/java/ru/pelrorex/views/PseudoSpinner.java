/*
 * A text view stands in for a spinner: it shows the selected item's text. When tapped while
 * enabled and holding an adapter, it opens an AlertDialog listing the adapter's items. Choosing an
 * item updates the shown text and the position first, then tells the listener, so the listener
 * already sees the new getSelectedItemPosition. Call setDropDownName before setAdapter, because
 * the name is shown only when select runs and finds no item.
 */
package ru.pelrorex.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import ru.pelrorex.khl_dinamo_mn.R;

/** Shows the chosen item's text; a tap offers the items in a dialog titled with the drop-down name. */
public class PseudoSpinner extends TextView implements View.OnClickListener {

    public interface OnSpinnerItemSelected {
        void onSelect(int position);
    }

    private String mDropDownName;
    private ListAdapter mAdapter;
    private OnSpinnerItemSelected mListener;
    private int mSelected;

    public PseudoSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE3EAF5);
        setTextColor(getResources().getColor(R.color.feed_card_secondary_color));
        setOnClickListener(this);
    }

    public void setDropDownName(String name) {
        mDropDownName = name;
    }

    /** Selects the first item. */
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        select(0);
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelected listener) {
        mListener = listener;
    }

    public int getSelectedItemPosition() {
        return mSelected;
    }

    private void select(int position) {
        mSelected = position;
        // With no adapter, or a position at or beyond the count (for example an empty adapter at
        // position 0), the drop-down name is shown instead; mSelected still takes the position.
        setText(mAdapter != null && position < mAdapter.getCount() ? String.valueOf(mAdapter.getItem(position)) : mDropDownName);
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled() || mAdapter == null) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setTitle(mDropDownName)
                .setAdapter(mAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        select(which);
                        if (mListener != null) {
                            mListener.onSelect(which);
                        }
                    }
                })
                .show();
    }
}

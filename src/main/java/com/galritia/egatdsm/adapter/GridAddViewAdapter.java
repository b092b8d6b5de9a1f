/*
 * Lets a subclass supply the column count, the item count and one view per position, and
 * renderView rebuilds the whole grid from them.
 */
package com.galritia.egatdsm.adapter;

import android.view.View;
import android.widget.GridLayout;

/**
 * Fills a GridLayout with one view per item, getColumn() to a row.
 */
public abstract class GridAddViewAdapter {

    private final GridLayout gridLayout;

    public GridAddViewAdapter(GridLayout gridLayout) {
        this.gridLayout = gridLayout;
    }

    public abstract int getColumn();

    protected abstract View getView(int position);

    protected abstract int getCount();

    public void renderView() {
        // Clearing first lets renderView run again after the data changes without adding views
        // twice; GridLayout puts each view in the next free cell, so with 3 columns the fourth
        // item starts row two.
        gridLayout.removeAllViews();
        gridLayout.setColumnCount(getColumn());
        for (int i = 0; i < getCount(); i++) {
            gridLayout.addView(getView(i));
        }
    }
}

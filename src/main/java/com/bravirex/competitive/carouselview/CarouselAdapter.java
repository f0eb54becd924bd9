package com.bravirex.competitive.carouselview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter for making a carousel functional.
 */
public abstract class CarouselAdapter<VH extends RecyclerView.ViewHolder>extends RecyclerView.Adapter<VH> {

    /**
     * Final so subclasses supply page holders only through onCreatePageViewHolder.
     */
    @Override
    public final VH onCreateViewHolder(ViewGroup parent,int viewType) {

        // Overidden to delegate construction of view holder
        return onCreatePageViewHolder(parent,viewType);
    }

    public abstract VH onCreatePageViewHolder(ViewGroup parent,int viewType);

    /**
     * Wraps the huge adapter position onto a real page, e.g. 3 pages and position 7 give page 1.
     * There is no division by zero here, because with no pages getItemCount is 0 and nothing is
     * bound.
     */
    @Override
    public final void onBindViewHolder(VH holder,int position) {

        // Overidden to delegate binding view holder
        onBindPageViewHolder(holder,position % getPageCount());
    }

    public abstract void onBindPageViewHolder(VH holder,int position);

    /**
     * Limit number of pages to an insanely large number that would never ever be reached.
     * This is to simulate a carousel effect where we can go left and right indefinitely.
     * This would not be an issue on any sane phone using this code.
     *
     * @return A large number of pages
     */
    @Override
    public final int getItemCount() { return getPageCount() > 1? Integer.MAX_VALUE : getPageCount(); }

    /**
     * @return How many pages are we actually showing
     */
    public abstract int getPageCount();
}

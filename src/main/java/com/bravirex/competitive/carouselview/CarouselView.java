package com.bravirex.competitive.carouselview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

/**
 * Horizontal one-page-per-swipe banner list that advances itself. With a CarouselAdapter of more
 * than one page it starts in the middle of the adapter's huge range, so it can be swiped either way.
 */
public class CarouselView extends RecyclerView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            nextPage();
            handler.postDelayed(this, periodMillis);
        }
    };
    private long periodMillis;

    public CarouselView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * Advances one page every period, replacing any earlier timer. May be called before an adapter
     * is set; ticks without pages do nothing.
     */
    public void start(long period, TimeUnit unit) {
        handler.removeCallbacks(advance);
        periodMillis = unit.toMillis(period);
        if (periodMillis > 0) {
            handler.postDelayed(advance, periodMillis);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof CarouselAdapter) {
            int pages = ((CarouselAdapter<?>) adapter).getPageCount();
            if (pages > 1) {
                // A multiple of the page count, so the first page shown is page 0.
                int middle = Integer.MAX_VALUE / 2;
                scrollToPosition(middle - middle % pages);
            }
        }
    }

    private void nextPage() {
        Adapter<?> adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (adapter == null || layoutManager == null || adapter.getItemCount() < 2
                || getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        View current = snapHelper.findSnapView(layoutManager);
        if (current == null) {
            return;
        }
        int position = layoutManager.getPosition(current);
        if (position != NO_POSITION && position + 1 < adapter.getItemCount()) {
            smoothScrollToPosition(position + 1);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a timer that was stopped when the view left the window.
        if (periodMillis > 0) {
            handler.removeCallbacks(advance);
            handler.postDelayed(advance, periodMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}

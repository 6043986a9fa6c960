package com.torbelor.tismartcab.client.presentation.utils.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * FrameLayout whose drag views can be moved with a finger. Dropping a drag view on a trash view
 * calls DragLayoutCallback.cancelService; on release the view slides back to where it was picked
 * up. Nothing can be dragged while no callback is set.
 */
public class DragFrameLayout extends FrameLayout {

    /**
     * onDragDrop(true) when a drag view is picked up and onDragDrop(false) when it is released.
     * cancelService when it is released over a trash view.
     */
    public interface DragLayoutCallback {
        void onDragDrop(boolean dropped);

        void cancelService();
    }

    private final List<View> mDragViews = new ArrayList<>();
    private final List<View> mTrashViews = new ArrayList<>();
    private final ViewDragHelper mDragHelper;
    private DragLayoutCallback mCallback;

    private int mCapturedLeft;
    private int mCapturedTop;

    public DragFrameLayout(Context context) {
        this(context, null);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return mCallback != null && mDragViews.contains(child);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return top;
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                mCapturedLeft = capturedChild.getLeft();
                mCapturedTop = capturedChild.getTop();
                if (mCallback != null) {
                    mCallback.onDragDrop(true);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // Read before the callback runs, because it may hide the layout and clear itself.
                boolean overTrash = isOverTrash(releasedChild);
                DragLayoutCallback callback = mCallback;
                mDragHelper.settleCapturedViewAt(mCapturedLeft, mCapturedTop);
                ViewCompat.postInvalidateOnAnimation(DragFrameLayout.this);
                if (callback != null) {
                    callback.onDragDrop(false);
                    if (overTrash) {
                        callback.cancelService();
                    }
                }
            }
        });
    }

    public void setCallback(DragLayoutCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Makes a direct child draggable (ViewDragHelper only captures direct children).
     */
    public void addDragView(View dragView) {
        mDragViews.add(dragView);
    }

    /**
     * Makes a child the drop target that cancels the service.
     */
    public void addTrashView(View trashView) {
        mTrashViews.add(trashView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mDragHelper.cancel();
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mDragHelper.processTouchEvent(ev);
        // Only touches that start on a drag view are taken; the others go on to the views below.
        return mDragHelper.getCapturedView() != null || findDragViewUnder(ev) != null;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private View findDragViewUnder(MotionEvent ev) {
        for (View dragView : mDragViews) {
            if (dragView.getVisibility() == VISIBLE && mDragHelper.isViewUnder(dragView, (int) ev.getX(), (int) ev.getY())) {
                return dragView;
            }
        }
        return null;
    }

    /**
     * True when the centre of the dragged view lies inside a trash view. Both are direct children,
     * so their bounds share this layout's coordinates.
     */
    private boolean isOverTrash(View dragged) {
        int centerX = dragged.getLeft() + dragged.getWidth() / 2;
        int centerY = dragged.getTop() + dragged.getHeight() / 2;
        Rect trashRect = new Rect();
        for (View trashView : mTrashViews) {
            trashView.getHitRect(trashRect);
            if (trashRect.contains(centerX, centerY)) {
                return true;
            }
        }
        return false;
    }
}

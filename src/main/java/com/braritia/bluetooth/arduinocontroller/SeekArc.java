package com.braritia.bluetooth.arduinocontroller;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * <p>A round seek bar. It draws a 300° arc with the gap at the bottom, and over it the part for
 * the current progress. The arc starts at the lower left (0) and runs clockwise over the top to
 * the lower right (max), so the top centre is half of max.</p>
 */
public class SeekArc extends View {

    /**
     * Receives progress changes and the start and end of a touch gesture.
     */
    public interface OnSeekArcChangeListener {
        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekArc seekArc);

        void onStopTrackingTouch(SeekArc seekArc);
    }

    /** Angles are measured clockwise from the top; the arc runs from -150° to +150°. */
    private static final float SWEEP = 300f;
    /** Where the arc starts in Canvas angles (clockwise from 3 o'clock), i.e. -150° from the top. */
    private static final float CANVAS_START = 120f;

    private int max = 100;
    private int progress = 0;
    private OnSeekArcChangeListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public SeekArc(Context context) {
        this(context, null);
    }

    public SeekArc(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekArc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekArc, defStyleAttr, 0);
        max = Math.max(0, a.getInt(R.styleable.SeekArc_max, 100));
        progress = clamp(a.getInt(R.styleable.SeekArc_progress, 0));
        a.recycle();

        float strokeWidth = 6 * getResources().getDisplayMetrics().density;

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.LTGRAY);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(0xFF2196F3);
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A value below 0 is taken as 0. A progress above the new max is lowered to it without a
     * report.
     */
    public void setMax(int max) {
        this.max = Math.max(0, max);
        progress = clamp(progress);
        invalidate();
    }

    /**
     * Clamps the value to 0..max, redraws, and reports it with fromUser = false, even when it
     * equals the current progress.
     */
    public void setProgress(int progress) {
        this.progress = clamp(progress);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, this.progress, false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float inset = trackPaint.getStrokeWidth() / 2;
        float left = getPaddingLeft() + inset;
        float top = getPaddingTop() + inset;
        float right = getWidth() - getPaddingRight() - inset;
        float bottom = getHeight() - getPaddingBottom() - inset;
        float size = Math.min(right - left, bottom - top);
        if (size <= 0) {
            return;
        }
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        arcRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);

        canvas.drawArc(arcRect, CANVAS_START, SWEEP, false, trackPaint);
        if (max > 0 && progress > 0) {
            canvas.drawArc(arcRect, CANVAS_START, SWEEP * progress / max, false, progressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                updateOnTouch(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                updateOnTouch(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The angle is taken around the view's centre (integer half of width and height), clockwise
     * from the top. Touches in the gap at the bottom are ignored. A change is reported with
     * fromUser = true, and only when the value differs, so a drag does not repeat it.
     */
    private void updateOnTouch(float x, float y) {
        float dx = x - getWidth() / 2;
        float dy = y - getHeight() / 2;
        double angle = Math.toDegrees(Math.atan2(dx, -dy));
        double fromStart = angle + SWEEP / 2;
        if (fromStart < 0 || fromStart > SWEEP) {
            return;
        }
        int value = clamp((int) Math.round(fromStart / SWEEP * max));
        if (value == progress) {
            return;
        }
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
        }
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, max));
    }
}

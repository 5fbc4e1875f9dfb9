/*
 * Draws a grey full circle with a blue arc over it that sweeps clockwise from twelve o'clock in
 * proportion to progress over max. In showMode 1 it also centres the whole percentage inside. Each
 * setter stores its value and invalidates, so the next onDraw uses it.
 */
package cn.renneno.sbaselib.widget.progressbar.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress, the percentage in its middle.
 */
public class RingProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private int showMode = 1;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(Color.parseColor("#4E7BF5"));
    }

    /**
     * 0 draws the ring alone, 1 the ring with the percentage in it.
     */
    public void setShowMode(int showMode) {
        this.showMode = showMode;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Clamped against max as it stands at the call; with max 100, 150 stores 100 and -5 stores
        // 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        // Insetting by the stroke width keeps the stroke, which is centred on the oval's edge,
        // inside the view.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#4E7BF5"));
        // -90 degrees is the top; progress 25 of max 100 sweeps 90 degrees to three o'clock. A max
        // of 0 or less draws no arc.
        canvas.drawArc(oval, -90, max > 0 ? 360f * progress / max : 0f, false, ringPaint);
        if (showMode == 1) {
            // Integer division rounds down, so 2 of 3 shows 66%. Subtracting the average of ascent
            // and descent from the centre places the text's middle on the centre line.
            canvas.drawText((max > 0 ? progress * 100 / max : 0) + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}

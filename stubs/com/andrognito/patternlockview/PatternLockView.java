// Stand-in for com.andrognito.patternlockview.PatternLockView (PatternLockView library), which no
// registry serves: a small 3x3 dot grid that reports the drawn pattern to its listeners. Only the
// members the app calls.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    private static final int SIZE = 3;
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads its dot count, colours and sizes from layout attributes,
     * this stub passes attrs only to View and reads none of them.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8f);
    }

    /**
     * Always 3 here; in the library the count comes from the dotCount attribute, with 3 as its
     * default.
     */
    public int getDotCount() {
        return SIZE;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
        for (PatternLockViewListener l : listeners) l.onCleared();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(w, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : w);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                for (PatternLockViewListener l : listeners) l.onStarted();
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                List<Dot> drawn = new ArrayList<>(pattern);
                for (PatternLockViewListener l : listeners) l.onComplete(drawn);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void addDotAt(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) return;
        int column = Math.min(SIZE - 1, Math.max(0, (int) (x * SIZE / getWidth())));
        int row = Math.min(SIZE - 1, Math.max(0, (int) (y * SIZE / getHeight())));
        Dot dot = new Dot(row, column);
        if (pattern.contains(dot)) return;
        pattern.add(dot);
        invalidate();
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockViewListener l : listeners) l.onProgress(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / (float) SIZE, ch = getHeight() / (float) SIZE;
        float r = Math.min(cw, ch) / 8f;
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                paint.setColor(pattern.contains(new Dot(row, col)) ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
                canvas.drawCircle(cw * (col + 0.5f), ch * (row + 0.5f), r, paint);
            }
        }
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(cw * (a.column + 0.5f), ch * (a.row + 0.5f), cw * (b.column + 0.5f), ch * (b.row + 0.5f), paint);
        }
    }

    public static class Dot {
        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public int getId() {
            return row * SIZE + column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dot && ((Dot) o).row == row && ((Dot) o).column == column;
        }

        @Override
        public int hashCode() {
            return getId();
        }
    }
}

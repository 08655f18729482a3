/*
 * Shows a 3×3 grid of dots and records the dots a finger touches. Touch events add cells to the
 * pattern list through a distance test. onDraw paints lines between the chosen cells in order,
 * plus a line to the finger while drawing. On lift the listener gets a copy of the list. The view
 * measures itself square, and all geometry comes from its width divided into three.
 */
package com.zendavia.app.education.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3×3 的手势密码盘：手指按下开始连点，抬起时把连过的点交给 OnPatternListener。
 * 图案一直显示到下一次按下。
 */
public class LockPatternView extends View {

    /**
     * 盘上的一个点，每个位置只有一个实例
     */
    public static class Cell {
        /**
         * Holds the nine shared instances, filled once in the static block. Because of returns
         * these, cells compare by identity and contains works without an equals override.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * row and column must be 0 to 2; other values throw ArrayIndexOutOfBoundsException.
         */
        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    public interface OnPatternListener {
        void onPatternDetected(List<Cell> pattern);
    }

    private final List<Cell> pattern = new ArrayList<Cell>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private float fingerX;
    private float fingerY;
    private boolean drawing;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // When the height is unconstrained, as inside a scrolling parent, the width alone decides.
        // Otherwise the smaller side is used, so the grid is always square.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
                : Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        return getWidth() / 3f;
    }

    private float centerX(Cell cell) {
        return (cell.column + 0.5f) * cellSize();
    }

    private float centerY(Cell cell) {
        return (cell.row + 0.5f) * cellSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            pattern.clear();
            drawing = true;
            addCellAt(fingerX, fingerY);
            break;
        case MotionEvent.ACTION_MOVE:
            addCellAt(fingerX, fingerY);
            break;
        case MotionEvent.ACTION_UP:
            drawing = false;
            if (!pattern.isEmpty() && listener != null) {
                // A copy is passed, so the next press, which clears this list, leaves the
                // listener's list unchanged. A press that touches no dot reports nothing.
                listener.onPatternDetected(new ArrayList<Cell>(pattern));
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            // Cancel drops the pattern without telling the listener.
            drawing = false;
            pattern.clear();
            break;
        }
        invalidate();
        return true;
    }

    /**
     * 手指落在某点的感应圈内且该点还没连过时，把它加入图案
     */
    private void addCellAt(float x, float y) {
        // The cast truncates toward zero, so a point slightly left of or above the view maps to
        // index 0. The distance test below then rejects it.
        int column = (int) (x / cellSize());
        int row = (int) (y / cellSize());
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return;
        }
        Cell cell = Cell.of(row, column);
        float dx = x - centerX(cell);
        float dy = y - centerY(cell);
        // The hit circle's radius is a third of a cell. At width 300 a cell is 100, so a touch
        // must lie within about 33 px of a centre. (160, 40) is 10 px off the top-middle centre in
        // each axis, so that cell is added. Each cell enters at most once.
        if (!pattern.contains(cell) && dx * dx + dy * dy <= cellSize() * cellSize() / 9) {
            pattern.add(cell);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dots have a radius of a sixth of a cell and lines a width of a third of that, for
        // example 16.7 and 5.6 at width 300.
        float radius = cellSize() / 6;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(0xFF2FA3E6);
        // Lines are drawn first so that the dots drawn afterwards cover their ends.
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1);
            Cell to = pattern.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
        }
        if (drawing && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, paint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                Cell cell = Cell.of(row, column);
                paint.setColor(pattern.contains(cell) ? 0xFF2FA3E6 : 0xFFCCCCCC);
                canvas.drawCircle(centerX(cell), centerY(cell), radius, paint);
            }
        }
    }
}

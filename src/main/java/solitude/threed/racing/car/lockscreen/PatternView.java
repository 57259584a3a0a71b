/*
 * Collects a pattern from touch. A down clears any old pattern and starts drawing. Each move joins
 * every cell whose dot a sampled point reaches, and an up or cancel ends drawing and reports
 * completion. The joined order is kept in cells with cellCount, while selected stops repeats, and
 * getPatternString turns the order into digits 1 to 9. Cell centres and the hit radius are
 * computed from the current size and padding on every call, so a layout change needs no extra
 * work. The pattern survives a state save as that digit string.
 */
package solitude.threed.racing.car.lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A 3x3 grid of dots joined with a finger. Cells are numbered 1 to 9 row by row, and each cell
 * joins at most once. A line passing straight over an unjoined middle cell joins it too, so 1 then
 * 3 gives "123".
 */
public class PatternView extends View {

    private static final int DOT_COLOR = 0xFFFFFFFF;
    private static final int SELECTED_COLOR = 0xFF33B5E5;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Joined cells in order, each 0 to 8.
    private final int[] cells = new int[9];
    /**
     * Never exceeds 9, because each cell is joined at most once, and that keeps writes inside
     * cells.
     */
    private int cellCount;
    /**
     * Indexed by cell number and true once that cell is joined. cells keeps the order.
     */
    private final boolean[] selected = new boolean[9];

    // True from a touch down until the finger lifts.
    private boolean drawing;
    private float fingerX;
    private float fingerY;

    private PagingCallback startListener;
    private PatternCompleteCallback detectedListener;

    public PatternView(Context context) {
        this(context, null);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(DOT_COLOR);
        selectedPaint.setColor(SELECTED_COLOR);
        linePaint.setColor(SELECTED_COLOR);
        // The alpha is set after the colour because setColor also sets alpha. In the other order
        // the line would be opaque.
        linePaint.setAlpha(0xC0);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Told when the first cell of a pattern is joined.
     */
    public void setOnPatternStartListener(PagingCallback listener) {
        startListener = listener;
    }

    /**
     * Told when the finger lifts, or the gesture is cancelled, after at least one cell.
     */
    public void setOnPatternDetectedListener(PatternCompleteCallback listener) {
        detectedListener = listener;
    }

    public String getPatternString() {
        StringBuilder pattern = new StringBuilder(cellCount);
        for (int i = 0; i < cellCount; i++) {
            // Cells hold 0 to 8, so adding 1 gives digits 1 to 9. For example, cells {0, 4, 8}
            // give "159".
            pattern.append(cells[i] + 1);
        }
        return pattern.toString();
    }

    public void clearPattern() {
        // The cells array is not wiped. Setting cellCount to 0 alone hides the old entries.
        cellCount = 0;
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch starts over, even if the last pattern is still on screen.
                clearPattern();
                drawing = true;
                fingerX = event.getX();
                fingerY = event.getY();
                joinCellAt(fingerX, fingerY);
                return true;

            case MotionEvent.ACTION_MOVE:
                // A move after an up, or one with no down before it, is consumed but changes
                // nothing.
                if (drawing) {
                    // Historical points keep a fast finger from skipping cells.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        joinCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    fingerX = event.getX();
                    fingerY = event.getY();
                    joinCellAt(fingerX, fingerY);
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    drawing = false;
                    invalidate();
                    // A gesture that never reached a dot reports nothing.
                    if (cellCount > 0 && detectedListener != null) {
                        detectedListener.onPatternComplete();
                    }
                }
                return true;

            default:
                // Other actions, such as extra pointers, get View's default handling.
                return super.onTouchEvent(event);
        }
    }

    private void joinCellAt(float x, float y) {
        int cell = cellAt(x, y);
        // Points off every dot, and cells already joined, are ignored, so sliding back over a cell
        // does not repeat it.
        if (cell < 0 || selected[cell]) {
            return;
        }
        if (cellCount == 0) {
            // From the first cell on the gesture belongs to this view, not to the pager.
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            if (startListener != null) {
                // Fired once per pattern, before the first cell is added.
                startListener.onPagingChange();
            }
        } else {
            int last = cells[cellCount - 1];
            int rowSum = last / 3 + cell / 3;
            int colSum = last % 3 + cell % 3;
            // Both sums even means a cell lies halfway between, e.g. 5 between 1 and 9.
            if (rowSum % 2 == 0 && colSum % 2 == 0) {
                // For example, last 0 and cell 8 give rowSum 2 and colSum 2, so middle = 1 * 3 + 1
                // = 4, which is digit 5. Cells 0 and 5 give colSum 2 but rowSum 1, so nothing is
                // added.
                int middle = (rowSum / 2) * 3 + colSum / 2;
                if (!selected[middle]) {
                    // A middle cell that is already joined is passed over, and only the target
                    // cell is added.
                    addCell(middle);
                }
            }
        }
        addCell(cell);
    }

    private void addCell(int cell) {
        selected[cell] = true;
        cells[cellCount++] = cell;
        invalidate();
    }

    /**
     * Returns the cell whose dot is within reach of the point, or -1.
     */
    private int cellAt(float x, float y) {
        // A reach of 0.35 of the smaller cell side keeps the hit circles apart, so at most one dot
        // matches a point. In a 300x300 view the reach is 35 pixels. Comparing squared distances
        // avoids a square root.
        float reach = cellSize() * 0.35f;
        for (int cell = 0; cell < 9; cell++) {
            float dx = x - centerX(cell);
            float dy = y - centerY(cell);
            if (dx * dx + dy * dy <= reach * reach) {
                return cell;
            }
        }
        return -1;
    }

    private float cellWidth() {
        // Padding is removed before dividing, so the grid fills the content area. Width and height
        // are divided separately, so the grid can be non-square.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float cellSize() {
        return Math.min(cellWidth(), cellHeight());
    }

    private float centerX(int cell) {
        // cell % 3 is the column and cell / 3 the row, and the 0.5 puts the centre mid-cell. In a
        // 300-wide view with no padding, column 2 is centred at 250.
        return getPaddingLeft() + cellWidth() * (cell % 3 + 0.5f);
    }

    private float centerY(int cell) {
        return getPaddingTop() + cellHeight() * (cell / 3 + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = cellSize();
        // Every size scales with cellSize: the line width is 6% of it, the joined halo radius 16%
        // and the dot radius 7%.
        linePaint.setStrokeWidth(size * 0.06f);

        // Lines are drawn before the dots, so the dots sit on top of them.
        for (int i = 1; i < cellCount; i++) {
            canvas.drawLine(centerX(cells[i - 1]), centerY(cells[i - 1]),
                    centerX(cells[i]), centerY(cells[i]), linePaint);
        }
        // While drawing, the line runs on from the last cell to the finger.
        if (drawing && cellCount > 0) {
            int last = cells[cellCount - 1];
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, linePaint);
        }

        for (int cell = 0; cell < 9; cell++) {
            if (selected[cell]) {
                canvas.drawCircle(centerX(cell), centerY(cell), size * 0.16f, selectedPaint);
            }
            canvas.drawCircle(centerX(cell), centerY(cell), size * 0.07f, dotPaint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the digit string is saved. Whether a finger was drawing is not kept.
        return new SavedState(super.onSaveInstanceState(), getPatternString());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        clearPattern();
        for (int i = 0; i < savedState.pattern.length(); i++) {
            // Digits outside 1 to 9 and repeats are skipped, so the saved string cannot push
            // cellCount past 9. addCell is used instead of joinCellAt, so restoring fires no
            // listeners.
            int cell = savedState.pattern.charAt(i) - '1';
            if (cell >= 0 && cell < 9 && !selected[cell]) {
                addCell(cell);
            }
        }
    }

    /**
     * Keeps the drawn pattern string across a state save.
     */
    public static class SavedState extends BaseSavedState {

        /**
         * A Parcelable needs a public static CREATOR so that it can be rebuilt from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        final String pattern;

        SavedState(Parcelable superState, String pattern) {
            super(superState);
            this.pattern = pattern;
        }

        SavedState(Parcel in) {
            super(in);
            // This is read after super, so the order matches writeToParcel, which writes the super
            // state first.
            pattern = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(pattern);
        }
    }
}

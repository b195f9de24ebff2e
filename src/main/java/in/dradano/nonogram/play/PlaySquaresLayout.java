/*
 * Lays out a square nonogram board as direct children. setLevel inflates one hint frame per clue
 * slot and one cell view per grid square, visiting a span × span grid in row-major order and
 * skipping the top-left hintsPerRow × hintsPerRow corner. onMeasure derives the cell size from the
 * smaller side, onLayout walks the same order to place each child, and dispatchDraw strokes white
 * grid lines over the cells. setLevel must run before measuring; until then level stays -1 and
 * plain FrameLayout measuring applies.
 */
package in.dradano.nonogram.play;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import in.dradano.nonogram.R;

public class PlaySquaresLayout extends FrameLayout {
  private int totalChildren;
  private int level = -1;

  private int cellCount;
  private int cellsPerRow;
  private int hintsPerRow;
  private int span;
  private int cellSize;
  private int hintWidth;
  private Paint gridPaint;

  private SparseArray<FrameLayout> hintArray;
  private SparseArray<GridCellImageView> cellArray;


  public PlaySquaresLayout(Context context) {
    super(context);
  }

  public PlaySquaresLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Only this constructor sets hintWidth and gridPaint. hintWidth is the pixel width of the text
    // "10" at 20 × density pixels, and it serves both as the width of a row-hint column and as the
    // height of a column-hint row.
    Rect bounds = new Rect();
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float density = getResources().getDisplayMetrics().density;
    paint.setTextSize(density * 20);
    paint.getTextBounds("10", 0, "10".length(), bounds);
    hintWidth = bounds.width();
    gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    gridPaint.setStyle(Paint.Style.STROKE);
    gridPaint.setColor(Color.WHITE);
    gridPaint.setStrokeWidth(density * 1);

    // In edit mode, fixed sizes give a 4×4 board with two hint rows, so dispatchDraw has something
    // to draw.
    if (isInEditMode()) {
      cellSize = 100;
      hintsPerRow = 2;
      cellsPerRow = 4;
    }
  }

  public PlaySquaresLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setLevel(int level) {
    this.level = level;
    switch (level) {
      case 1:
        // cellCount is the number of children to inflate, not grid squares: level 1 has span 6, so
        // 36 positions minus the 2×2 corner gives 32; level 2 gives 64−9=55 and level 3 gives
        // 81−9=72.
        cellCount = 32;
        hintsPerRow = 2;
        cellsPerRow = 4;
        break;
      case 2:
        cellCount = 55;
        hintsPerRow = 3;
        cellsPerRow = 5;
        break;
      case 3:
        cellCount = 72;
        hintsPerRow = 3;
        cellsPerRow = 6;
        break;
    }
    hintArray = new SparseArray<>(cellsPerRow * cellsPerRow);
    cellArray = new SparseArray<>(cellsPerRow * cellsPerRow);
    totalChildren = cellCount + (hintsPerRow * hintsPerRow);
    span = cellsPerRow + hintsPerRow;
    FrameLayout hintFrame;
    GridCellImageView cell;
    LayoutInflater inflater = LayoutInflater.from(getContext());
    int hintIndex = -1;
    int cellIndex = -1;
    for (int i = 0; i < totalChildren; i++) {
      int row = i / span;
      int column = i % span;
      if (row < hintsPerRow) {
        if (column < hintsPerRow) {
          //  empty space
        } else {
          //  hints
          hintIndex++;
          hintFrame = (FrameLayout) inflater.inflate(R.layout.textview_play_screen_hint, this, false);
          addView(hintFrame);
          hintArray.put(hintIndex, hintFrame);
        }
      } else {
        if (column < hintsPerRow && row >= hintsPerRow) {
          //  hints
          hintIndex++;
          hintFrame = (FrameLayout) inflater.inflate(R.layout.textview_play_screen_hint, this, false);
          addView(hintFrame);
          hintArray.put(hintIndex, hintFrame);
        } else {
          //  cell
          cellIndex++;
          cell = (GridCellImageView) inflater.inflate(R.layout.imageview_play_screen_cell, this, false);
          addView(cell);
          cellArray.put(cellIndex, cell);
        }
      }
    }
  }

  public SparseArray<FrameLayout> getHintArray() {
    return hintArray;
  }

  public int getHintsPerRow() {
    return hintsPerRow;
  }

  public SparseArray<GridCellImageView> getCellArray() {
    return cellArray;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    int height = View.MeasureSpec.getSize(heightMeasureSpec);
    int wh = Math.min(width, height);
    if (level == -1) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }
    // Example: with a 1000 px side, hintWidth 50 and two hint rows, cellSize = (1000 − 100) / 4 =
    // 225.
    cellSize = (wh - (hintWidth * hintsPerRow)) / cellsPerRow;

    measureChildren(cellSize, cellSize);

    int finalLength = wh - (hintWidth * hintsPerRow);

    setMeasuredDimension(finalLength, finalLength);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int top, left, right, bottom;
    // childIndex advances for every non-corner position exactly as addView did in setLevel, so
    // getChildAt returns the view inflated for that position; adding any other child would break
    // this pairing.
    int childIndex = -1;

    for (int i = 0; i < totalChildren; i++) {

      int row = i / span;
      int column = i % span;
      if (row < hintsPerRow) {
        if (column < hintsPerRow) {
          //  empty space
          continue;
        } else {
          //  hints
          left = (cellSize * (column - hintsPerRow)) + hintWidth * hintsPerRow;
          right = left + cellSize;
          top = row * hintWidth;
          bottom = top + hintWidth;
        }
        childIndex++;
      } else {
        if (column < hintsPerRow && row >= hintsPerRow) {
          //  hints
          left = column * hintWidth;
          right = left + hintWidth;
        } else {
          //  cell
          left = (cellSize * (column - hintsPerRow)) + hintWidth * hintsPerRow;
          right = left + cellSize;
        }
        top = (cellSize * (row - hintsPerRow)) + hintWidth * hintsPerRow;
        bottom = top + cellSize;

        childIndex++;
      }

      View child = getChildAt(childIndex);
      child.layout(left, top, right, bottom);
    }

  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();

    if (isInEditMode()) {
      width = 600;
      height = 600;
    }

    int x;
    int y;
    final int start = hintWidth * hintsPerRow;

    // With measured width 900, start 100 and cellSize 225, this draws x = 100, 325, 550, 775 and
    // 1000, the five borders of four columns; the lines come after super so they sit on top of the
    // cells.
    for (x = start; x <= (width + start); x += cellSize) {
      canvas.drawLine(x, start, x, height + start, gridPaint);
    }
    for (y = start; y <= (height + start); y += cellSize) {
      canvas.drawLine(start, y, width + start, y, gridPaint);
    }
  }
}

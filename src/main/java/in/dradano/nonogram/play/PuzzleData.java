/*
 * Holds one generated nonogram: a square 0/1 grid, per-line run hints and the number of filled
 * cells. PuzzleBuilder produces it by repeatedly choosing a fill count, scattering that many
 * filled cells and computing row and column hints until the result passes isAcceptable. build()
 * then copies the results into a new PuzzleData. generate() must run before build(), otherwise the
 * fields come out null or zero.
 */
package in.dradano.nonogram.play;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Random;

public class PuzzleData {

  private int[][] grid;
  /**
   * Each SparseIntArray maps run order to run length, and its keys may have gaps (see
   * computeHints), so read it in key order rather than assuming keys 0, 1, 2.
   */
  private SparseArray<SparseIntArray> rowHints;
  private SparseArray<SparseIntArray> columnHints;
  private int filledCount;

  public void setGrid(int grid[][]) {
    this.grid = grid;
  }

  public void setRowHints(SparseArray<SparseIntArray> rowHints) {
    this.rowHints = rowHints;
  }

  public void setColumnHints(SparseArray<SparseIntArray> columnHints) {
    this.columnHints = columnHints;
  }

  public void setFilledCount(int filledCount) {
    this.filledCount = filledCount;
  }

  public int[][] getGrid() {
    return grid;
  }

  public SparseArray<SparseIntArray> getRowHints() {
    return rowHints;
  }

  public SparseArray<SparseIntArray> getColumnHints() {
    return columnHints;
  }

  public int getFilledCount() {
    return filledCount;
  }

  public static class PuzzleBuilder {
    private int filledCount;
    private int[][] grid;
    private SparseArray<SparseIntArray> rowHints;
    private SparseArray<SparseIntArray> columnHints;
    private int level;

    public PuzzleBuilder(int level) {
      this.level = level;
    }

    public PuzzleBuilder generate() {
      chooseFilledCount();
      placeFilledCells();
      computeHints();

      boolean acceptable = isAcceptable();

      while (!acceptable) {
        chooseFilledCount();
        placeFilledCells();
        computeHints();
        acceptable = isAcceptable();
      }

      return this;
    }

    private void chooseFilledCount() {
      Random random = new Random();
      switch (level) {
        case 1:
          // nextInt(7) yields 0–6, so level 1 fills 6–12 of 16 cells; level 2 fills 10–18 of 25
          // and level 3 fills 15–25 of 36.
          filledCount = 6 + random.nextInt(7);
          break;
        case 2:
          filledCount = 10 + random.nextInt(9);
          break;
        case 3:
          filledCount = 15 + random.nextInt(11);
          break;
      }
    }

    private void placeFilledCells() {
      Random random = new Random();
      int totalCelCount = 0;

      switch (level) {
        case 1:
          totalCelCount = 16;
          grid = new int[4][4];
          break;
        case 2:
          totalCelCount = 25;
          grid = new int[5][5];
          break;
        case 3:
          totalCelCount = 36;
          grid = new int[6][6];
          break;
      }

      if (totalCelCount == 0) {
        throw new IllegalStateException("Total cell count cannot be zero");
      }

      // The sparse array holds the cell numbers not yet filled. Deleting each picked key keeps
      // picks unique, and each level's largest count stays below its cell total, so the array
      // never empties mid-loop.
      SparseIntArray cellArray = new SparseIntArray(totalCelCount);
      fillIdentity(cellArray, totalCelCount);

      for (int i = 0; i < filledCount; i++) {
        int keyPosition = random.nextInt(cellArray.size());
        int keyValue = cellArray.keyAt(keyPosition);

        // Cell numbers map row-major using the side length: on a 5×5 grid, number 13 gives row 2,
        // column 3.
        int row = keyValue / grid.length;
        int column = keyValue % grid.length;

        grid[row][column] = 1;
        cellArray.delete(keyValue);
      }
    }

    private void fillIdentity(SparseIntArray array, int count) {
      for (int i = 0; i < count; i++) {
        array.put(i, i);
      }
    }

    private void computeHints() {
      rowHints = new SparseArray<>();
      columnHints = new SparseArray<>();

      for (int i = 0; i < grid.length; i++) {
        SparseIntArray hintX = new SparseIntArray();
        SparseIntArray hintY = new SparseIntArray();
        int x = 0;
        int y = 0;

        // Because the grid is square, one pass fills row i from grid[i][j] and column i from
        // grid[j][i].
        for (int j = 0; j < grid[i].length; j++) {
          if (grid[i][j] == 1) {
            hintX.put(x, hintX.get(x) + 1);
          } else {
            // The run key advances only on a 0 after a run has started, and it advances again on
            // each further 0: row 1,0,0,1 yields {0:1, 2:1}, while an all-zero row leaves an empty
            // array.
            if (hintX.size() > 0) {
              x++;
            }
          }
          if (grid[j][i] == 1) {
            hintY.put(y, hintY.get(y) + 1);
          } else {
            if (hintY.size() > 0) {
              y++;
            }
          }
        }
        rowHints.put(i, hintX);
        columnHints.put(i, hintY);
      }
    }

    private boolean isAcceptable() {
      int rowEmptyCount = 0;
      int rowFullCount = 0;

      for (int i = 0; i < rowHints.size(); i++) {
        // get(0) returns the first run, or 0 for an empty line, so a value equal to the side marks
        // a full line.
        if (rowHints.get(i).get(0) == grid.length) {
          rowFullCount++;
        } else if (rowHints.get(i).get(0) == 0) {
          rowEmptyCount++;
        }
      }

      int columnEmptyCount = 0;
      int columnFullCount = 0;

      for (int i = 0; i < columnHints.size(); i++) {
        if (columnHints.get(i).get(0) == grid.length) {
          columnFullCount++;
        } else if (columnHints.get(i).get(0) == 0) {
          columnEmptyCount++;
        }
      }

      // At most one full line and at most one empty line in total, across rows and columns, are
      // allowed.
      if (rowFullCount + columnFullCount > 1) {
        return false;
      } else if (rowEmptyCount + columnEmptyCount > 1) {
        return false;
      } else {
        return true;
      }
    }


    public PuzzleData build() {
      PuzzleData data = new PuzzleData();
      data.setGrid(grid);
      data.setRowHints(rowHints);
      data.setColumnHints(columnHints);
      data.setFilledCount(filledCount);
      return data;
    }
  }
}

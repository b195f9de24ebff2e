/*
 * Tests whether the row and column hints alone determine a grid, by solving line by line. solve()
 * starts from an all-unknown candidate grid (-1 unknown, 1 filled, 0 empty) and then alternately
 * settles columns and rows. Each line looks up every placement that fits its hints, discards
 * placements that contradict known cells, and keeps only the cells all survivors agree on. It
 * returns true once no cell is unknown, and false if some line has no fitting placement or a full
 * pass settles nothing new. Call create, withSolution and withHints before solve; the solution
 * array supplies only the grid size.
 */
package in.dradano.nonogram.play;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PuzzleSolver {

  private int[][] solution;
  private SparseArray<SparseIntArray> rowHints;
  private SparseArray<SparseIntArray> columnHints;

  private int[][] candidate;
  private int level;

  public static PuzzleSolver create(int level) {
    PuzzleSolver solver = new PuzzleSolver();
    solver.level = level;
    return solver;
  }

  public PuzzleSolver withSolution(int[][] solution) {
    this.solution = solution;
    return this;
  }

  public PuzzleSolver withHints(SparseArray<SparseIntArray> rowHints, SparseArray<SparseIntArray> columnHints) {
    this.rowHints = rowHints;
    this.columnHints = columnHints;
    return this;
  }

  public boolean solve() {
    initCandidates();

    int lastUnknownCount;
    int currentUnknownCount = countUnknown();
    while (currentUnknownCount > 0) {

      if (!solveColumns()) return false;
      if (!solveRows()) return false;

      lastUnknownCount = currentUnknownCount;
      currentUnknownCount = countUnknown();

      // A pass that leaves the unknown count unchanged would repeat exactly, so the loop stops
      // there instead of cycling.
      if (currentUnknownCount == lastUnknownCount && currentUnknownCount > 0 && lastUnknownCount > 0) {
        return false;
      }
    }
    return true;
  }

  private void initCandidates() {
    candidate = new int[solution.length][solution.length];

    // -1 marks a cell whose state is not yet known
    for (int x = 0; x < candidate.length; x++) {
      for (int y = 0; y < candidate[x].length; y++) {
        candidate[x][y] = -1;
      }
    }
  }

  private boolean solveRows() {
    int unknownCount;
    int[] array = new int[candidate.length];
    int index = -1;
    for (int row = 0; row < candidate.length; row++) {
      index++;
      unknownCount = 0;
      for (int col = 0; col < candidate[row].length; col++) {
        if (candidate[row][col] == -1) {
          unknownCount++;
        }
        // array is reused for every row: it takes the row's current state, which applyLine then
        // updates in place.
        array[col] = candidate[row][col];
      }
      if (unknownCount == 0) {
        continue;
      }

      SparseIntArray sparseIntArray = rowHints.get(row);
      Integer[] hintArray = new Integer[sparseIntArray.size()];
      for (int i = 0; i < sparseIntArray.size(); i++) {
        hintArray[i] = sparseIntArray.get(sparseIntArray.keyAt(i));
      }

      // Hint values are joined in key order into keys such as "2,1"; a line without runs joins to
      // an empty string, which lookupPossibilities maps to "0".
      int[][] possibilities = lookupPossibilities(TextUtils.join(",", hintArray));

      List<int[]> candidateList = new ArrayList<>(Arrays.asList(possibilities));

      SparseArray<SparseIntArray> runSolutions = new SparseArray<>(possibilities.length);
      computeRunsPerCandidate(runSolutions, possibilities, array);

      int runCount;
      int removeCount = 0;
      for (int i = 0; i < runSolutions.size(); i++) {
        SparseIntArray runSolution = runSolutions.get(i);

        // Every unknown cell intersects to -1, so runCount is at least unknownCount; it exceeds
        // that only when a known cell disagrees with this placement, which is then discarded.
        runCount = 0;
        for (int j = 0; j < runSolution.size(); j++) {
          if (runSolution.get(j) == -1) runCount++;
        }

        if (runCount > unknownCount) {
          // Subtracting removeCount keeps the list index aligned with runSolutions after earlier
          // removals.
          candidateList.remove(i - removeCount);
          removeCount++;
        }
      }

      if (candidateList.size() == 0) {
        return false;
      } else if (candidateList.size() == 1) {
        applyLine(candidateList.get(0), array);
      } else {
        // With several placements left, only their common cells are applied; a single placement is
        // applied directly.
        mergeCandidates(candidateList);
        applyLine(candidateList.get(0), array);
      }

      // The clone is needed because array is overwritten by the next row.
      candidate[index] = array.clone();
    }
    return true;
  }

  private boolean solveColumns() {
    int unknownCount;
    int[] array = new int[candidate.length];
    int index = -1;
    for (int i = 0; i < candidate.length; i++) {
      index++;
      unknownCount = 0;
      for (int j = 0; j < candidate[i].length; j++) {
        if (candidate[j][i] == -1) {
          unknownCount++;
        }
        array[j] = candidate[j][i];
      }
      if (unknownCount == 0) {
        continue;
      }

      SparseIntArray sparseIntArray = columnHints.get(i);
      Integer[] hintArray = new Integer[sparseIntArray.size()];
      for (int i1 = 0; i1 < sparseIntArray.size(); i1++) {
        hintArray[i1] = sparseIntArray.get(sparseIntArray.keyAt(i1));
      }

      int[][] possibilities = lookupPossibilities(TextUtils.join(",", hintArray));

      List<int[]> candidateList = new ArrayList<>(Arrays.asList(possibilities));

      SparseArray<SparseIntArray> runSolutions = new SparseArray<>(possibilities.length);
      computeRunsPerCandidate(runSolutions, possibilities, array);

      int runCount;
      int removeCount = 0;
      for (int i1 = 0; i1 < runSolutions.size(); i1++) {
        SparseIntArray runSolution = runSolutions.get(i1);

        runCount = 0;
        for (int j = 0; j < runSolution.size(); j++) {
          if (runSolution.get(j) == -1) runCount++;
        }

        if (runCount > unknownCount) {
          candidateList.remove(i1 - removeCount);
          removeCount++;
        }
      }

      if (candidateList.size() == 0) {
        return false;
      } else if (candidateList.size() == 1) {
        applyLine(candidateList.get(0), array);
      } else {
        mergeCandidates(candidateList);
        applyLine(candidateList.get(0), array);
      }

      // Columns are written back cell by cell, since a column is not a row array of candidate.
      for (int k = 0; k < candidate[i].length; k++) {
        candidate[k][index] = array[k];
      }
    }
    return true;
  }

  /**
   * Folds intersections forward so the last element becomes the intersection of all placements,
   * then drops elements from the front until only that one is left. Example: 1,1,0 and 1,0,0 give
   * 1,-1,0.
   */
  private void mergeCandidates(List<int[]> candidateList) {
    for (int i = 0; i < candidateList.size(); i++) {
      int[] runSolution = candidateList.get(i);

      if (i < (candidateList.size() - 1)) {
        candidateList.set(i + 1, intersectLines(runSolution, candidateList.get(i + 1)));
      }
    }

    int lastMergedIndex;
    lastMergedIndex = 0;
    while (true) {
      if (candidateList.size() == 1) {
        break;
      }
      candidateList.remove(lastMergedIndex);
    }
  }

  private int[] intersectLines(int[] a, int[] b) {
    int[] array = new int[a.length];
    for (int i = 0; i < a.length; i++) {
      array[i] = intersectCell(a[i], b[i]);
    }
    return array;
  }

  /**
   * Writes a's deductions into b: 1 with 1 or -1 gives 1, 0 with 0 or -1 gives 0, -1 with -1 stays
   * unknown, and 1 against 0 yields -1.
   */
  private void applyLine(int[] a, int[] b) {
    for (int i = 0; i < a.length; i++) {
      b[i] = mergeCell(a[i], b[i]);
    }
  }

  /**
   * Each placement is intersected with the current line and stored under its index in
   * possibilities, matching its position in candidateList before any removals.
   */
  private void computeRunsPerCandidate(SparseArray<SparseIntArray> runSolutions,
                                       int[][] candidateSolutions,
                                       int[] line) {
    for (int i = 0; i < candidateSolutions.length; i++) {
      SparseIntArray array = new SparseIntArray(candidateSolutions[i].length);
      for (int j = 0; j < candidateSolutions[i].length; j++) {
        array.put(j, intersectCell(line[j], candidateSolutions[i][j]));
      }
      runSolutions.put(i, array);
    }
  }

  private int[][] lookupPossibilities(String possibilityTag) {
    if (TextUtils.isEmpty(possibilityTag)) {
      possibilityTag = "0";
    }

    int[][] possibilities = null;
    switch (level) {
      case 1:
        possibilities = LinePossibilities.PossibilitiesLevel1.possibilityMap.get(possibilityTag);
        break;
      case 2:
        possibilities = LinePossibilities.PossibilitiesLevel2.possibilityMap.get(possibilityTag);
        break;
      case 3:
        possibilities = LinePossibilities.PossibilitiesLevel3.possibilityMap.get(possibilityTag);
        break;
    }
    // A missing key or a level outside 1–3 leaves possibilities null and raises
    // NullPointerException.
    if (possibilities == null) {
      throw new NullPointerException("possibilities for " + possibilityTag + " cannot be null");
    }
    return possibilities;
  }

  private int countUnknown() {
    int count = 0;
    for (int i = 0; i < candidate.length; i++) {
      for (int j = 0; j < candidate[i].length; j++) {
        if (candidate[i][j] == -1) count++;
      }
    }
    return count;
  }

  private int mergeCell(int cell1, int cell2) {
    if ((cell1 == 1) && (cell2 == 1)) return 1;

    if ((cell1 == -1) && (cell2 == -1)) return -1;

    if (((cell1 == 1) || (cell1 == -1))
        && ((cell2 == 1) || (cell2 == -1))) {
      return 1;
    }

    if (((cell1 == 0) || (cell1 == -1))
        && ((cell2 == 0) || (cell2 == -1))) {
      return 0;
    }

    return -1;
  }

  /**
   * Agreement keeps the value; any disagreement or unknown gives -1.
   */
  private int intersectCell(int cell1, int cell2) {
    if ((cell1 == 1) && (cell2 == 1)) return 1;
    if ((cell1 == 0) && (cell2 == 0)) return 0;

    return -1;
  }
}

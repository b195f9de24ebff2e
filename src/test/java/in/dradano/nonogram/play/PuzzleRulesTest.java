/*
 * Checks puzzle rules without any screen. It covers the fixed line tables in LinePossibilities,
 * keyed by comma-joined run lengths, and whether PuzzleSolver accepts a solution given its row and
 * column hints. Lines are compared as Arrays.toString strings, so sets of int arrays can be
 * compared by content.
 */
package in.dradano.nonogram.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzleRulesTest {

    private static Set<String> lines(int[][] lines) {
        Set<String> set = new HashSet<>();
        for (int[] line : lines) {
            // int arrays compare by identity, so each line goes into the set as its string form,
            // such as "[1, 0, 1]"; equal lines collapse into one.
            set.add(Arrays.toString(line));
        }
        return set;
    }

    @Test
    public void lineTablesHoldEveryLineOfTheirLengthUnderItsRuns() {
        Map<String, int[][]> five = LinePossibilities.PossibilitiesLevel2.possibilityMap;
        // For length 5, key "2,1" gives exactly the three lines with a run of 2 followed by a run
        // of 1, and key "0" gives only the all-white line.
        assertEquals(new HashSet<>(Arrays.asList("[1, 1, 0, 1, 0]", "[1, 1, 0, 0, 1]", "[0, 1, 1, 0, 1]")),
                lines(five.get("2,1")));
        assertEquals(lines(new int[][] {{0, 0, 0, 0, 0}}), lines(five.get("0")));
        assertEquals(lines(new int[][] {{1, 0, 1, 0, 1}}), lines(five.get("1,1,1")));

        int[] lengths = {4, 5, 6};
        Map<?, ?>[] tables = {LinePossibilities.PossibilitiesLevel1.possibilityMap, five,
                LinePossibilities.PossibilitiesLevel3.possibilityMap};
        for (int i = 0; i < tables.length; i++) {
            int count = 0;
            for (Object table : tables[i].values()) {
                for (int[] line : (int[][]) table) {
                    assertEquals(lengths[i], line.length);
                    count++;
                }
            }
            // Every 0/1 line of length n belongs under exactly one run list, so tables that list
            // each line once hold 1 << n lines: 16, 32 and 64.
            assertEquals(1 << lengths[i], count);
        }
    }

    /** Runs keyed in order, as PuzzleData keys them. */
    private static SparseArray<SparseIntArray> hints(int[]... runsPerLine) {
        // Maps each line index to its runs, and each run index to that run's length; an empty
        // array gives a line with no runs.
        SparseArray<SparseIntArray> hints = new SparseArray<>();
        for (int line = 0; line < runsPerLine.length; line++) {
            SparseIntArray runs = new SparseIntArray();
            for (int i = 0; i < runsPerLine[line].length; i++) {
                runs.put(i, runsPerLine[line][i]);
            }
            hints.put(line, runs);
        }
        return hints;
    }

    @Test
    public void solverAcceptsOnlyHintsThatFixEveryCell() {
        int[][] fixed = {{1, 1, 1, 1}, {1, 0, 0, 0}, {1, 0, 0, 0}, {0, 0, 0, 0}};
        // The first hint set holds the row runs 4, 1, 1 and none, and the second the column runs
        // 3, 1, 1, 1; together they leave only one way to fill the grid.
        assertTrue(PuzzleSolver.create(1).withSolution(fixed)
                .withHints(hints(new int[] {4}, new int[] {1}, new int[] {1}, new int[] {}),
                        hints(new int[] {3}, new int[] {1}, new int[] {1}, new int[] {1}))
                .solve());

        // Two diagonals give the same hints, so the hints alone cannot fix the cells.
        int[][] ambiguous = {{1, 0, 0, 0}, {0, 1, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}};
        // Rows and columns both read 1, 1, none, none, and the opposite diagonal of the top-left 2
        // by 2 block gives those same runs.
        assertFalse(PuzzleSolver.create(1).withSolution(ambiguous)
                .withHints(hints(new int[] {1}, new int[] {1}, new int[] {}, new int[] {}),
                        hints(new int[] {1}, new int[] {1}, new int[] {}, new int[] {}))
                .solve());
    }
}

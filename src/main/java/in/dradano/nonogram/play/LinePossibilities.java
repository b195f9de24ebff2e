/*
 * Builds, once for each holder class, a table from a run key to every line of 0s and 1s of length
 * 4, 5 or 6 that has those runs. allLines walks each bit pattern of the length, turns it into
 * cells, collects its runs into the key and groups the lines under that key.
 */
package in.dradano.nonogram.play;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every line of 0s and 1s of one length, keyed by its runs joined with "," ("2,1"). The line with
 * no filled cell is keyed "0".
 */
public class LinePossibilities {

  public static class PossibilitiesLevel1 {
    public static final Map<String, int[][]> possibilityMap = allLines(4);
  }

  public static class PossibilitiesLevel2 {
    public static final Map<String, int[][]> possibilityMap = allLines(5);
  }

  public static class PossibilitiesLevel3 {
    public static final Map<String, int[][]> possibilityMap = allLines(6);
  }

  private static Map<String, int[][]> allLines(int length) {
    Map<String, List<int[]>> linesByRuns = new HashMap<>();
    for (int bits = 0; bits < (1 << length); bits++) {
      int[] line = new int[length];
      List<Integer> runs = new ArrayList<>();
      int run = 0;
      for (int i = 0; i < length; i++) {
        // The highest bit is the leftmost cell, so with length 4 the value 6 gives 0,1,1,0.
        line[i] = (bits >> (length - 1 - i)) & 1;
        if (line[i] == 1) {
          run++;
        }
        // A run closes on a 0 cell or at the last cell, so 0,1,1,0 and 0,0,1,1 both end with the
        // key 2.
        if (run > 0 && (line[i] == 0 || i == length - 1)) {
          runs.add(run);
          run = 0;
        }
      }
      String key = runs.isEmpty() ? "0" : TextUtils.join(",", runs);
      if (!linesByRuns.containsKey(key)) {
        linesByRuns.put(key, new ArrayList<int[]>());
      }
      linesByRuns.get(key).add(line);
    }

    Map<String, int[][]> possibilityMap = new HashMap<>();
    for (Map.Entry<String, List<int[]>> entry : linesByRuns.entrySet()) {
      possibilityMap.put(entry.getKey(), entry.getValue().toArray(new int[0][]));
    }
    return possibilityMap;
  }
}

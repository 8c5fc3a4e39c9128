/*
 * Splits a list into consecutive segments of at most capacity elements, keeping the original
 * order.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public static List<List<?>> partition(List<?> originalList, int capacity) {
        // Null or empty input, or a capacity below 1, returns null rather than an empty list.
        if (originalList == null || originalList.size() == 0 || capacity < 1) {
            return null;
        }

        List<List<?>> segmentedList = new ArrayList<>();

        int size = originalList.size();
        // Example: size 7 with capacity 3 gives (7+2)/3 = 3 segments, covering [0,3), [3,6) and
        // [6,7).
        int segmentCount = (size + capacity - 1) / capacity; //ceil(originalList.size / capacity);

        for (int i = 0; i < segmentCount; ++i) {
            int start = i * capacity;
            int end = (i + 1) * capacity;
            // 超界检验
            end = end > size ? size : end;

            // subList returns views backed by the original list, so a structural change to the
            // original invalidates these segments.
            List<?> segmentList = originalList.subList(start, end);
            segmentedList.add(segmentList);
        }

        return segmentedList;
    }
}

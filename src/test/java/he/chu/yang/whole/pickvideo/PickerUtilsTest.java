/*
 * Plain JUnit checks, without Robolectric, of PickerUtils' helpers that format millisecond
 * durations and split file paths.
 */
package he.chu.yang.whole.pickvideo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PickerUtilsTest {

    @Test
    public void durationsShowHoursOnlyWhenThereAreAnyAndDropWholeDays() {
        assertEquals("01:05", PickerUtils.formatDuration(65000));
        // 999 ms is less than one second, so it is cut down to "00:00" rather than rounded up.
        assertEquals("00:00", PickerUtils.formatDuration(999));
        assertEquals("01:02:05", PickerUtils.formatDuration(3725000));
        // 90061000 ms is 1 day, 1 h, 1 min and 1 s. The whole day is dropped, which leaves
        // "01:01:01".
        assertEquals("01:01:01", PickerUtils.formatDuration(90061000));
        assertEquals("12:00:00", PickerUtils.formatDuration(43200000));
    }

    @Test
    public void pathsSplitAtTheLastSlash() {
        assertEquals("b.mp4", PickerUtils.getFileName("/a/b.mp4"));
        assertEquals("b.mp4", PickerUtils.getFileName("b.mp4"));
        assertEquals("/a", PickerUtils.getParentPath("/a/b.mp4"));
        // A file directly under the root has an empty parent path rather than "/".
        assertEquals("", PickerUtils.getParentPath("/b.mp4"));
    }
}

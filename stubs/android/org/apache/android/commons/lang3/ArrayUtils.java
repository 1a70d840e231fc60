// Stand-in for org.apache.android.commons.lang3.ArrayUtils (commons-lang3 under another package,
// not served): hands on to the served org.apache.commons.lang3.ArrayUtils.
package org.apache.android.commons.lang3;

public class ArrayUtils {
    public static int indexOf(int[] array, int valueToFind) {
        return org.apache.commons.lang3.ArrayUtils.indexOf(array, valueToFind);
    }
}

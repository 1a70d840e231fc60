// Stand-in for org.apache.android.commons.io.FilenameUtils (commons-io under another package, not
// served): hands on to the served org.apache.commons.io.FilenameUtils.
package org.apache.android.commons.io;

public class FilenameUtils {
    public static String getName(String fileName) {
        return org.apache.commons.io.FilenameUtils.getName(fileName);
    }
}

// Stand-in for org.apache.android.commons.io.FileUtils (commons-io under another package, not
// served): hands on to the served org.apache.commons.io.FileUtils.
package org.apache.android.commons.io;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class FileUtils {
    public static void copyURLToFile(URL source, File destination, int connectionTimeoutMillis,
                                     int readTimeoutMillis) throws IOException {
        org.apache.commons.io.FileUtils.copyURLToFile(source, destination, connectionTimeoutMillis, readTimeoutMillis);
    }

    public static boolean deleteQuietly(File file) {
        return org.apache.commons.io.FileUtils.deleteQuietly(file);
    }
}

// Stand-in for org.apache.android.commons.io.IOUtils (commons-io under another package, not
// served): hands on to the served org.apache.commons.io.IOUtils.
package org.apache.android.commons.io;

import java.io.IOException;
import java.io.InputStream;

public class IOUtils {
    public static String toString(InputStream input, String charsetName) throws IOException {
        return org.apache.commons.io.IOUtils.toString(input, charsetName);
    }
}

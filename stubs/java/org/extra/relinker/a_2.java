/* Stand-in for ReLinker's library file filter (obfuscated org.extra.relinker.a_2): accepts the files whose name starts
   with the library's file name (its other extracted copies). */
package org.extra.relinker;

import java.io.File;
import java.io.FilenameFilter;

public class a_2 implements FilenameFilter {
    public final String libraryFileName;

    public a_2(String libraryFileName) {
        this.libraryFileName = libraryFileName;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(libraryFileName);
    }
}

/* Stand-in for the crash SDK's line printer over a PrintWriter (one line per call). */
package com.ss.android.downloadlib.addownload;

import java.io.PrintWriter;

public class LineWriter {
    public final PrintWriter writer;
    public final int kind;

    public LineWriter(PrintWriter writer, int kind) {
        this.writer = writer;
        this.kind = kind;
    }

    public void writeLine(Object line) {
        writer.println(line);
    }
}

// Stand-in for the libpag animation library's org.libpag.PAGFile: Load opens the file (from the assets or a path)
// and answers null when there is none; nothing is decoded or rendered.
package org.libpag;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    private PAGFile() {
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        try (InputStream in = manager.open(fileName)) {
            return new PAGFile();
        } catch (IOException e) {
            Log.d("PAGFile", "no asset " + fileName);
            return null;
        }
    }

    /**
     * Any readable file gives a PAGFile here, even one that is not PAG data, unlike libpag, which
     * parses it and answers null on failure.
     */
    public static PAGFile Load(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return new PAGFile();
        } catch (IOException e) {
            Log.d("PAGFile", "no file " + path);
            return null;
        }
    }

    /** Loads the file at path and hands it (or null) to the listener. */
    public static void b(String path, LoadListener listener) {
        PAGFile file = Load(path);
        if (listener != null) listener.onLoad(file);
    }
}

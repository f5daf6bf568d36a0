/* Stand-in for the download SDK's download record (obfuscated socialbase.downloader.l.qp). */
package com.ss.android.socialbase.downloader.l;

public class qp {
    public int id;
    public String savePath;
    public String name;
    public String tempPath;
    public String tempName;

    public int l() {
        return id;
    }

    public String g() {
        return savePath;
    }

    public String am() {
        return name;
    }

    public String v() {
        return tempPath;
    }

    public String cd() {
        return tempName;
    }

    /** Whether the download should be checked for install (false). */
    public boolean qz() {
        return false;
    }

    /** Sets the download's status. */
    public void yo(int status) {
        this.status = status;
    }

    public String iconUrl;
    public String title;
    public String extra;
    public String packageName;
    public long currentBytes;
    public long totalBytes;
    public int status;

    public String fg() {
        return iconUrl;
    }

    public String k() {
        return title;
    }

    public String fm() {
        return extra;
    }

    public String y() {
        return packageName;
    }

    public long a() {
        return currentBytes;
    }

    public long ig() {
        return totalBytes;
    }

    public int yk() {
        return status;
    }

    public int ma() {
        return status;
    }

    /** The install extra set by the install handlers. */
    public String installExtra;

    public void qp(String extra) {
        installExtra = extra;
    }

    /** Whether the download waits for Wi-Fi, and whether it was paused by the user. */
    public boolean reserveOnWifi;
    public boolean pausedByUser;

    public boolean vr() {
        return reserveOnWifi;
    }

    public void lm() {
        reserveOnWifi = false;
    }

    public boolean kl() {
        return pausedByUser;
    }

    /** Flags the record for a fresh download (no behaviour). */
    public void k(boolean force) {
    }

    /** Builds a download record for a URL. */
    public static class b {
        private final qp info = new qp();

        public b(String url) {
        }

        public qp b() {
            return info;
        }
    }
}

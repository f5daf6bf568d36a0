/* Stand-in for the download SDK's download record (id, status, target path; Builder from a url). */
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    public final String url;
    public int id;
    public int status;
    public String targetFilePath;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public static class Builder {
        private final String url;

        public Builder(String url) {
            this.url = url;
        }

        public DownloadInfo build() {
            return new DownloadInfo(url);
        }
    }
}

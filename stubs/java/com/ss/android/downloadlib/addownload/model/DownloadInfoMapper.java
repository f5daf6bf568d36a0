/* Stand-in for the download SDK's download-record mapper: toShortInfo, the id, status and path of a record (null for none). */
package com.ss.android.downloadlib.addownload.model;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInfoMapper {
    public static final DownloadInfoMapper INSTANCE = new DownloadInfoMapper();

    public JSONObject toShortInfo(DownloadInfo info) {
        if (info == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", info.getId());
            json.put("status", info.getStatus());
            json.put("path", info.getTargetFilePath());
        } catch (JSONException ignored) {
        }
        return json;
    }
}

/*
 * Starts a log upload only when the remote-config switch allows it, logging the first element of
 * each reported state pair.
 */
package app.log2;

import app.lifecycle3.RemoteConfigManager;
import app.log.ALog;
import app.log.LogCallback;

import kotlin.Pair;

public class LogUploader {

    public static void logUploadState() {
        if (!RemoteConfigManager.isLoganUploadEnabled()) {
            //上传日志开关-关
            return;
        }

        ALog.uploadLogs((LogCallback<Pair>) state -> ALog.debug("日志上传状态：" + state.getFirst()));
    }
}

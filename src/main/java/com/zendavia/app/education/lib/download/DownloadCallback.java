/*
 * Reports a download's outcome: onSuccess receives the saved file, and onFailure receives nothing.
 */
package com.zendavia.app.education.lib.download;

import java.io.File;

public interface DownloadCallback {
	void onSuccess(File file);
    void onFailure();
}

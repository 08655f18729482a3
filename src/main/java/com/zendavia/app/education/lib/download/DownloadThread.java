/*
 * Fetches the task's URL with an HTTP GET and streams the body to a file under the external
 * storage download folder, named after the URL's last path segment and replacing any existing
 * file. After each read of up to 8192 bytes it updates the task's byte count and percentage and
 * posts code 1. At the end it posts 3 for a cancelled, short, empty or failed download, and 2
 * otherwise.
 */
package com.zendavia.app.education.lib.download;

import android.os.Environment;

import com.zendavia.app.education.lib.image.StorageDirs;
import com.zendavia.app.education.lib.util.UrlUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadThread extends Thread {
	final DownloadTask task;

	/**
	 * Cleared by setStopped but read only once, at the start of run; once the request has started,
	 * only the task's cancelled flag ends the read loop.
	 */
	private boolean running = true;

	DownloadThread(DownloadTask task) {
		this.task = task;
	}

	public void setStopped(boolean stopped) {
		this.running = !stopped;
		if (Thread.currentThread() != null) {
		}
	}

	public void run() {
		super.run();
		try {
			if (running) {
				if(StorageDirs.isSdCardAvailable()){
					URL myFileUrl = new URL(UrlUtil.encodeUrl(task.url));
					HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
					// Connect and read each time out after 30 seconds; a timeout throws, and the
					// catch below turns it into code 3.
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					conn.setRequestProperty("Content-type", "text/html");
					conn.setRequestProperty("contentType", "utf-8");
					conn.setRequestProperty("Accept-Charset", "utf-8");
					conn.setRequestMethod("GET");

					conn.connect();
					InputStream is = conn.getInputStream();
					task.totalLength = conn.getContentLength();
					// Everything after the last slash becomes the file name, for example a URL
					// ending in /docs/report.pdf gives report.pdf.
					String fileName = task.url.substring(task.url.lastIndexOf("/") + 1);
					task.file = new File(Environment.getExternalStorageDirectory()+"/acme/education/download/"+ fileName);
					task.file.getParentFile().mkdirs();
					if (task.file.exists()) {
						task.file.delete();
					}
					FileOutputStream fos = new FileOutputStream(task.file);
					byte buf[] = new byte[8192];

					while (-1 != (task.readCount = is.read(buf))) {
						task.downloadedBytes += task.readCount;
						// The float cast keeps the fraction before multiplying: 4096 of 16384
						// bytes gives 0.25 * 100 = 25, where integer division would give 0.
						task.progress = (int) (((float) task.downloadedBytes)
								/ task.totalLength * 100);
						task.handler.sendEmptyMessage(1);
						// The chunk is written before the cancel check, so on cancel the last
						// chunk read is still in the file.
						fos.write(buf, 0, task.readCount);
						if(task.cancelled){
							break;
						}
					}
					fos.close();
					is.close();
					// A cancelled or short download counts as failure, also when the server sent no
					// length (-1); zero bytes also fails.
					if (task.cancelled || task.downloadedBytes < task.totalLength || task.downloadedBytes == 0) {
						task.handler.sendEmptyMessage(3);
					} else {
						task.handler.sendEmptyMessage(2);
					}
				}else{
					task.handler.sendEmptyMessage(4);
				}
			}
		} catch (Exception e) {
			// Any exception from URL building, connecting, reading or writing reports failure
			// through the same path as a short download.
			task.handler.sendEmptyMessage(3);
		}

	}
}

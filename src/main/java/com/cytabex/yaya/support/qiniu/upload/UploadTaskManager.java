/*
 * Runs each file upload in two stages: upload registers the task and asks the ResourceServerClient
 * for a target, passing itself as listener; onSuccess then starts doUpload, and onFailure ends the
 * task. doUpload sends the file with the Qiniu UploadManager built in the constructor and reports
 * progress, success or failure only through UploadEventBus events. A task stays in the tasks list
 * until its request fails or its transfer completes.
 */
package com.cytabex.yaya.support.qiniu.upload;

import com.http.okhttp.HttpTask;
import com.cytabex.yaya.support.qiniu.QiniuManager;
import com.cytabex.yaya.support.qiniu.model.Upload;
import com.lib.util.uri.ImageCompressor;
import com.jaltato.log.Logger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UploadTaskManager implements HttpTask.TaskListener {

	public static class UploadEvent {
		private UploadTask task;

		public UploadEvent(UploadTask task) {
			this.task = task;
		}

		public UploadTask getTask() {
			return task;
		}

		public static class ProgressEvent extends UploadEvent {
			private Double progress;

			public ProgressEvent(UploadTask task, Double progress) {
				super(task);
				this.progress = progress;
			}
		}

		public static class SuccessEvent extends UploadEvent {

			public SuccessEvent(UploadTask task) {
				super(task);
			}
		}

		public static class FailureEvent extends UploadEvent {
			public FailureEvent(UploadTask task) {
				super(task);
			}
		}

		public static class RequestErrorEvent extends UploadEvent {

			public RequestErrorEvent(UploadTask task) {
				super(task);
			}
		}
	}

	/**
	 * Describes one file to upload; upload is filled from the resource-server reply, and the
	 * cancelled flag is what the transfer's cancellation signal polls.
	 */
	public static class UploadTask {
		private int count;

		private boolean resumable = true;

		private String filePath;

		private int offset;

		private Object tag;

		private Upload upload;

		/**
		 * Default 1024 * 1024 = 1048576; any positive value makes a resumable task go through
		 * ImageCompressor first.
		 */
		private int chunkSize = 1024 * 1024;
		private boolean cancelled;

		public UploadTask(boolean resumable, int count, String filePath) {
			this(resumable, count, filePath, 0, null);
		}

		public UploadTask(boolean resumable, int count, String filePath,
				int offset, Object tag) {
			this.resumable = resumable;
			this.count = count;
			this.filePath = filePath;
			this.offset = offset;
			this.tag = tag;
		}

		public void setUpload(Upload upload) {
			this.upload = upload;
		}

		/**
		 * Returns the cancelled flag, not a task; the upload's UpCancellationSignal reads it.
		 */
		public boolean getTask() {
			return cancelled;
		}

		public String getFilePath() {
			return filePath;
		}

		public boolean isResumable() {
			return resumable;
		}

		public Upload getUpload() {
			return upload;
		}

		public int getChunkSize() {
			return chunkSize;
		}
	}

	/** Upload host: system property "magicyo.qiniu.upHost", by default the server stand-in on this machine. */
	private static final String UP_HOST = System.getProperty("magicyo.qiniu.upHost", "http://127.0.0.1:8765");

	private UploadManager uploadManager;

	private List<UploadTask> tasks = new ArrayList<UploadTask>();

	/**
	 * The recorder directory is the token provider's string plus "qiniu_upload", and both zone
	 * addresses point to UP_HOST. If building fails the exception is only logged and uploadManager
	 * remains unset.
	 */
	public UploadTaskManager() {
		try {
			Configuration configuration = new Configuration.Builder()
					.recorder(
							new FileRecorder(QiniuManager.getTokenProvider().getToken() + File.separator
									+ "qiniu_upload"))
					.zone(new FixedZone(new ServiceAddress(UP_HOST), new ServiceAddress(UP_HOST))).build();
			uploadManager = new UploadManager(configuration);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(e);
		}
	}

	/**
	 * Runs on a new thread so compression and the put call stay off the caller's thread; it needs
	 * task.getUpload() already set by the resource-server response handler.
	 */
	private void doUpload(final UploadTask task) {
		new Thread() {
			@Override
			public void run() {
				
			    String uploadFile;
				
				// Resumable tasks with a positive chunk size are compressed and the compressed
				// path uploaded; otherwise the original file is sent unchanged.
				if (task.isResumable() && task.getChunkSize() > 0) {
					uploadFile = ImageCompressor
							.compress(QiniuManager.getTokenProvider().getToken(),QiniuManager.getApplication(),
									task.getFilePath(), task.getChunkSize());
				}else {
				    uploadFile = task.getFilePath();
				}
				
	
				// Key and token come from the Upload of the resource-server reply.
				uploadManager.put(new File(uploadFile), task.getUpload()
						.getKey(), task.getUpload().getToken(),
						new UpCompletionHandler() {

							@Override
							public void complete(String key, ResponseInfo info,
									JSONObject response) {
								// Stores the key handed to the completion handler and drops the
								// task before any event, so listeners see the final key and the
								// task is already out of the list.
								task.getUpload().setKey(key);
								removeTask(task);
								if (info.isOK()) {
									Logger.info(
											"\u4e0a\u4f20%s\u6210\u529f\u4e86",
											task.getFilePath());
									UploadEventBus
											.getInstance()
											.dispatch(
													new UploadEvent.SuccessEvent(
															task));
								} else {
									Logger.error(
											"\u4e0a\u4f20\u4efb\u52a1\u5931\u8d25\u4e86:%s, canceled=%b, networkBroken=%b, notQiNiu=%b,serverError=%b,errorCode=%d, errorMessage=%s",
											task.getFilePath(),
											info.isCancelled(),
											info.isNetworkBroken(),
											info.isNotQiniu(),
											info.isServerError(),
											info.statusCode, info.error);
									UploadEventBus.getInstance().dispatch(
											new UploadEvent.FailureEvent(task));
								}
							}

						}, new UploadOptions(null, null, false,
								new UpProgressHandler() {

									@Override
									public void progress(String key,
											double percent) {
										// Each progress callback becomes a ProgressEvent with the
										// percent boxed as Double.
										UploadEventBus
												.getInstance()
												.dispatch(
														new UploadEvent.ProgressEvent(
																task, percent));
									}

								}, new UpCancellationSignal() {

									@Override
									public boolean isCancelled() {
										// Returning true stops the upload.
										return task.getTask();
									}

								}));

			}
		}.start();
	}

	@Override
	public void onStart(HttpTask task) {

	}

	@Override
	public void onFailure(HttpTask request, int errorCode, String errorMessage) {
		// The extra is the UploadTask handed to HttpTask.create in ResourceServerClient.
		UploadTask task = (UploadTask) request.getExtra();
		// A failed resource-server request ends the task without any transfer and reports
		// RequestErrorEvent, not FailureEvent.
		removeTask(task);
		UploadEventBus.getInstance().dispatch(
				new UploadEvent.RequestErrorEvent(task));
	}

	@Override
	public void onSuccess(HttpTask task, Object response) {
		UploadTask uploadTask = (UploadTask) task.getExtra();
		// Transfers start only after the resource-server request succeeds.
		doUpload(uploadTask);
	}
	
	/**
	 * Adds the task before the request, so removeTask finds it in either outcome.
	 */
	public void upload(UploadTask task) {
		tasks.add(task);
		QiniuManager.getInstance().getResourceServerClient()
				.fetchResourceServer(task, this);
	}

	public void removeTask(UploadTask task) {
		Logger.debug("\u5220\u9664\u4e0a\u4f20\u4efb\u52a1:%s", task.getFilePath());
		tasks.remove(task);
	}
}

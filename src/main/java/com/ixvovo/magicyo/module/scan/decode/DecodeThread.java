/*
 * Runs barcode decoding on its own looper thread. The constructor builds the decode hints: the 1D,
 * QR and Data Matrix sets when no formats are given, the character set only when it is non-null,
 * and the result-point callback. run() creates a DecodeHandler on this thread and releases the
 * latch, so getHandler blocks its caller until that handler exists.
 */
package com.ixvovo.magicyo.module.scan.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.ixvovo.magicyo.module.scan.activity.ScannerActivity;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
final class DecodeThread extends Thread
{

	private final ScannerActivity activity;
	private final Hashtable<DecodeHintType, Object> decodeHints;
	private Handler handler;
	private final CountDownLatch readyLatch;

	DecodeThread(ScannerActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet, ResultPointCallback resultPointCallback)
	{

		this.activity = activity;
		readyLatch = new CountDownLatch(1);

		decodeHints = new Hashtable<DecodeHintType, Object>(3);

		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();
			decodeFormats.addAll(DecodeFormats.oneDFormats);
			decodeFormats.addAll(DecodeFormats.qrFormats);
			decodeFormats.addAll(DecodeFormats.dataMatrixFormats);
		}
		decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

		if (characterSet != null) {
			decodeHints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		decodeHints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
	}

	Handler getHandler()
	{
		try {
			// If the wait is interrupted, the exception is dropped and the current handler value
			// is returned, which may still be null.
			readyLatch.await();
		} catch (InterruptedException ie) {
		}
		return handler;
	}

	@Override
	public void run()
	{
		// Looper.prepare must precede creating DecodeHandler so it attaches to this thread's
		// looper; the latch is counted down only after the field is assigned.
		Looper.prepare();
		handler = new DecodeHandler(activity, decodeHints);
		readyLatch.countDown();
		Looper.loop();
	}

}

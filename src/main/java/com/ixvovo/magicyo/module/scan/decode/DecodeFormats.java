package com.ixvovo.magicyo.module.scan.decode;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;
import java.util.regex.Pattern;

/**
 * This class contains all of the decoding formats that each decoding thread will try in its pass.
 */
final class DecodeFormats
{

	private static final Pattern commaPattern = Pattern.compile(",");

	/** Set of the barcode formats for 1D product barcodes. */
	static final Vector<BarcodeFormat> productFormats;
	static {
		// Capacity 5 holds the four product formats added below.
		productFormats = new Vector<BarcodeFormat>(5);
		productFormats.add(BarcodeFormat.UPC_A);
		productFormats.add(BarcodeFormat.UPC_E);
		productFormats.add(BarcodeFormat.EAN_13);
		productFormats.add(BarcodeFormat.EAN_8);
	}

	/** Set of the barcode formats for 1D barcodes. */
	static final Vector<BarcodeFormat> oneDFormats;
	static {
		// Capacity is productFormats.size() + 4 = 8: the four product formats plus the four added
		// below.
		oneDFormats = new Vector<BarcodeFormat>(productFormats.size() + 4);
		oneDFormats.addAll(productFormats);
		oneDFormats.add(BarcodeFormat.CODE_39);
		oneDFormats.add(BarcodeFormat.CODE_93);
		oneDFormats.add(BarcodeFormat.CODE_128);
		oneDFormats.add(BarcodeFormat.ITF);
	}

	/** Set of the barcode formats for QR codes. */
	static final Vector<BarcodeFormat> qrFormats;
	static {
		// These static vectors are shared. DecodeThread copies them into a new vector rather than
		// adding to them.
		qrFormats = new Vector<BarcodeFormat>(1);
		qrFormats.add(BarcodeFormat.QR_CODE);
	}

	/** Set of the barcode formats for Data Matrix codes. */
	static final Vector<BarcodeFormat> dataMatrixFormats;
	static {
		dataMatrixFormats = new Vector<BarcodeFormat>(1);
		dataMatrixFormats.add(BarcodeFormat.DATA_MATRIX);
	}


}

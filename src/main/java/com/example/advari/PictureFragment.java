/*
 * Fragment for a picture step that shows a stored JPEG named after pictureName and lets the user
 * pick an image, rotate it, view it, upload it and move on. Each button is handled by a separate
 * listener class that reads this fragment's fields. A picked image is copied into advari/picture
 * under the activity's storage path, shrunk to fit 200x200 and rewritten in place, and its JPEG
 * bytes are kept in the static imageStream. Much of the state is static (pictureName,
 * selectedPicturePath, imageStream, connection and database helpers), so every instance shares it.
 * create must run before onCreateView, or pictureName is still "" and the file looked up is
 * ".jpg".
 */
package com.example.advari;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

@SuppressLint("ValidFragment")
public final class PictureFragment extends android.support.v4.app.Fragment {

	/**
	 * Used as the Bundle key in create, so the step index is stored under a null key.
	 */
	private static final String emptyValue = null;

	ProgressDialog	progressDialog;
	View	rootView;
	
	int retryCount = 0;
	
	/**
	 * NextStepListener passes stepIndex + 1 as the following step.
	 */
	int stepIndex = 0;

	Context context;

	int mode;

	/**
	 * Both connection flags are set together in create from ConnectionChecker.isConnected().
	 */
	static Boolean connectedValue = false;

	static boolean	connectedState	= false;
	static ConnectionChecker	connectionChecker;
	static AzmoonDatabase	dbHelper;
	
	/**
	 * Every stored file path here is built as storagePath + "/advari/picture/" + pictureName +
	 * ".jpg".
	 */
	static String pictureName = "";
	
	/**
	 * Replaced with the current picture's bytes after the stored file is loaded, after a pick and
	 * after a rotation.
	 */
	static InputStream imageStream;
	
	private ImageView pictureView;
	static RegisterStepTask uploadTask;
	/**
	 * onActivityResult handles a result only when its request code equals this value.
	 */
	static int requestCode = 1;
	
	/**
	 * An empty string means no picture. With it empty, the edit and view listeners do nothing and
	 * the upload listener shows a toast instead of starting the task.
	 */
	static String selectedPicturePath = "";
	
	/**
	 * These three fields are only filled by rotateAndSave, from its arguments.
	 */
	private String sourcePath;
	private String targetDir;
	private String targetFileName;
	
	public static android.support.v4.app.Fragment newFragment() {
		android.support.v4.app.Fragment fragment = new PictureFragment();
		return fragment;
	}
	
	// copy equivalent to file from srcFile to dstFile
	static void copyFile(File srcFile, File dstFile) throws IOException {
		// Copies in two passes, first with a 1 KB stream loop and then again through
		// FileChannel.transferFrom. If srcFile is missing, both passes are skipped, only a log
		// line is written and dstFile is left untouched.
		if (srcFile.exists()){
			InputStream in = new FileInputStream(srcFile);
			OutputStream out = new FileOutputStream(dstFile);

			// Transfer bytes from in to out
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of stream, which ends the loop.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
			Log.v("ff", "Copy file successful.");     
		} else {
			Log.v("ff", "Copy file failed. Source file missing.");            
		}
		if (srcFile.exists()){
			FileChannel src = new FileInputStream(srcFile).getChannel();
			// Opening a new FileOutputStream truncates dstFile, so the second pass rewrites the
			// whole file from offset 0.
			FileChannel dst = new FileOutputStream(dstFile).getChannel();
			if ((dst != null) && (src != null))
				dst.transferFrom(src, 0, src.size());
			if (src != null) 
				src.close();
			if (dst != null) 
				dst.close();
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		View	v	= inflater.inflate(R.layout.dlg_step2, container, false);
		
		MainActivity t = (MainActivity) getActivity();
		t.currentStep = "Step2";
		t.titleView.setText(t.titleText);
		// Asks the activity to rebuild its options menu after currentStep has changed.
		getActivity().invalidateOptionsMenu();
        
        Bitmap bm;
        bm = BitmapFactory.decodeResource(
                getResources(), R.drawable.ic_avatar);

        // Scaled to 40x40 pixels, not density-independent units, before it becomes the action bar
        // icon.
        bm = Bitmap.createScaledBitmap(bm, 40, 40, true);

        Drawable d = new BitmapDrawable(bm);

        t.actionBar.setIcon(d);

		rootView	= v;

		TextView h = (TextView) v.findViewById(R.id.caption_stp2);
	    Typeface font = Typeface.createFromAsset( getActivity().getAssets(), "fonts/font1.ttf" );
	    h.setTypeface(font);
	    h.setTextSize(20);
	    h.setPadding(5,5,5,5);
	    
	    v.findViewById(R.id.button2);
	    pictureView	= (ImageView) v.findViewById(R.id.imageView1);

	    MainActivity t2 = (MainActivity) getActivity();
		
		// If a saved copy for pictureName exists, it becomes the selected picture, so a stored
		// photo comes back when the view is rebuilt.
		File currentPicFile = new File(String.valueOf(t2.storagePath) + "/advari/picture/" + pictureName + ".jpg"); 
		pictureView.setOnClickListener(new ViewPictureListener(this));;
		if (currentPicFile.exists()) {
	        Bitmap bitmap = BitmapFactory.decodeFile(currentPicFile.getAbsolutePath());
			selectedPicturePath = String.valueOf(t2.storagePath) + "/advari/picture/" + pictureName + ".jpg";
	        try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// Re-encodes at quality 100, so imageStream holds JPEG bytes of the decoded
				// bitmap. If decodeFile returned null, this throws into the catch below and the
				// view stays blank while selectedPicturePath stays set.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				byte[] bb = bos.toByteArray();
				imageStream = new ByteArrayInputStream(bb);

				pictureView.setImageBitmap(bitmap);
	        }  catch (Exception e) {
	            e.printStackTrace();
	        }
        }
		
	    ImageView v3 = (ImageView) v.findViewById(R.id.editImage);
	    v3.setOnClickListener(new EditPictureListener(this));

		Button cameraBtn	= (Button) v.findViewById(R.id.button2);
	    cameraBtn.setOnClickListener(new CameraClickListener(this)); 
	    
	    Button uploadBtn = (Button) v.findViewById(R.id.upload);
	    uploadBtn.setOnClickListener(new UploadPictureListener(this));
	    
	    Button nextMiniStepBtn = (Button) v.findViewById(R.id.next_button2);
	    nextMiniStepBtn.setOnClickListener(new NextStepListener(this));

	    Button nextBtn	= (Button) v.findViewById(R.id.next_step);
	    nextBtn.setOnClickListener(new PageNextClickListener(this));
	    
		return v;

	}
	
	/**
	 * Builds a new fragment but sets stepIndex and context on the receiver, not on f. Only the
	 * static fields set here (pictureName, connection flags, connectionChecker, dbHelper) reach
	 * the returned fragment.
	 */
	public final PictureFragment create(Context cnt, int stepIndex,
			String pictureName2) {

		PictureFragment f = new PictureFragment();
		Bundle args = new Bundle();
		args.putInt(emptyValue, stepIndex);
		f.setArguments(args);

		this.context = cnt;
		this.stepIndex = stepIndex;
		pictureName = pictureName2;
		connectionChecker	= new ConnectionChecker(context);
		connectedValue	= connectionChecker.isConnected();
		connectedState = connectedValue;
		if (connectedValue)
		{
			System.out.println("connected");
		}
		else
		{
			System.out.println("disconnected");
		}
		DatabaseHelper	dbc	= new DatabaseHelper(cnt);
		dbHelper	= new AzmoonDatabase(cnt);
		
		return f;

	}
		
	/**
	 * Always turns the image 90 degrees clockwise, whatever rot and s are. It decodes src, writes
	 * the result as a quality-100 JPEG to trg/tFileName, opens that file into imageStream and
	 * redisplays it from targetDir + targetFileName. Because of that string join, trg must end
	 * with a separator.
	 */
	public final void rotateAndSave(float rot, Orientation s, String src, String trg, String tFileName) {

		// Here we store the params into fields to be used later
	    sourcePath = src;
	    targetDir = trg;
	    targetFileName = tFileName;

	    // Loading the bitmap
	    Bitmap srcBitmap = BitmapFactory.decodeFile(sourcePath);
	    Matrix rotMat = new Matrix();
	    
	    // Rotate the image 90 degrees
	    rotMat.postRotate(90);

	    // Create a new bitmap from original using the rotation matrix
	    Bitmap rotatedBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), rotMat, true);
	    
	    // Saving it into the file
	    File file = new File(targetDir, targetFileName);
	    
	    try {
	        FileOutputStream out = new FileOutputStream(file);
	        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
	        imageStream = new FileInputStream(file);
	        
	        Bitmap rotatedBitmap2 = BitmapFactory.decodeFile(targetDir + targetFileName);
	        pictureView.setImageBitmap(rotatedBitmap2);
	       
	    } catch (FileNotFoundException e) {
	        e.getMessage();
	    }		
	} // rotateAndSave


	/**
	 * Handles the picker result. It resolves the returned URI to a file path through the
	 * MediaStore DATA column, copies that file to pictureName.jpg and shrinks the copy to fit
	 * 200x200, overwriting it at quality 80. It then shows the copy and stores its bytes in
	 * imageStream.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
	    super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

	        // Acts only on the matching request code with a non-null intent; resultCode plays no
	        // part in the decision.
	        if (requestCode == PictureFragment.requestCode && imageReturnedIntent != null) {
	        	
		        Uri picUri = imageReturnedIntent.getData();
		        String[] filePath = { MediaStore.Images.Media.DATA };
		        Cursor c = getActivity().getContentResolver().query(picUri, filePath, null, null, null);
		        c.moveToFirst();
		        int columnIndex = c.getColumnIndex(filePath[0]); 
		        selectedPicturePath = c.getString(columnIndex);
		        // Set the selected picture path which will be sent by background picture uploader 

		        System.out.println(selectedPicturePath);
     
		        Bitmap bmp = BitmapFactory.decodeFile(selectedPicturePath);
		        // A path that does not decode as an image clears the selection and closes the
		        // cursor before returning, so the edit, upload and view listeners treat it as no
		        // picture.
		        if (bmp == null) {
		        	selectedPicturePath = "";
		        	c.close();
		        	return;
		        }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                File directory = new File(String.valueOf(((MainActivity) getActivity()).storagePath)+"/advari");
                boolean dirReady = true;
		        // mkdir creates one level only, so advari is made before advari/picture. A failure
		        // at either level skips the copy, and the cursor is still closed at the end.
		        if (!directory.exists()) {
		        	dirReady = directory.mkdir();
		        }

		        if (dirReady) {
	                File directory2 = new File(String.valueOf(((MainActivity) getActivity()).storagePath)+"/advari/picture");
	                boolean picDirReady = true;
			        if (!directory2.exists()) {
			        	picDirReady = directory2.mkdir();
			        }

			        if (picDirReady) {
				        try {
				        	
				            	File target = new File(selectedPicturePath);
				            	File targetCpy = new File(String.valueOf(((MainActivity) getActivity()).storagePath) + "/advari/picture/" + pictureName + ".jpg");
				         		copyFile(target, targetCpy);	
					         
				         		// Opening a FileWriter creates pictureName_edit.jpg, or empties it
				         		// if it exists.
				         		new FileWriter(String.valueOf(((MainActivity) getActivity()).storagePath) + "/advari/picture/" + pictureName + "_edit.jpg");
				         		String original     = String.valueOf(((MainActivity) getActivity()).storagePath) + "/advari/picture/" + pictureName + ".jpg";
				         		// original and compressed name the same file, so the shrunk image
				         		// replaces the full-size copy.
				         		String compressed  = String.valueOf(((MainActivity) getActivity()).storagePath) + "/advari/picture/" + pictureName + ".jpg";
				         		int maxX=200, maxY=200;
				         		
				         		try {
				         			
				         		    // First decode with inJustDecodeBounds=true to check dimensions
				         		    BitmapFactory.Options oo = new BitmapFactory.Options();
				         		    // A bounds-only decode fills outWidth and outHeight without
				         		    // allocating pixels.
				         		    oo.inJustDecodeBounds = true;
				         		    oo.inPreferredConfig = Bitmap.Config.ARGB_8888;
				         		    InputStream is = new FileInputStream(original);
				         		    BitmapFactory.decodeStream(is, null, oo);
				         		    is.close();		        
				         		    int width_tmp=oo.outWidth, height_tmp=oo.outHeight; 
				         		    
				         		    // Decode with inSampleSize
				         		    BitmapFactory.Options o2 = new BitmapFactory.Options();
				         		    if (width_tmp>maxX||height_tmp>maxY) {
				         		        // Integer ratio of the larger overflow, e.g. 1000x600
				         		        // gives max(5, 3) = 5 and a 200x120 decode, while 250x100
				         		        // gives 1. The decoder may round this down to a power of
				         		        // two, so the decode can still exceed 200x200.
				         		        o2.inSampleSize=Math.max(width_tmp/maxX, height_tmp/maxY);
				         		    }		            
				         		    is = new FileInputStream(original);
				         		    Bitmap realImage = BitmapFactory.decodeStream(is, null, o2);


				         		    Matrix m = new Matrix();
				         		    RectF drawableRectF = new RectF(0, 0, realImage.getWidth(), realImage.getHeight());
				         		    RectF viewRectF = new RectF(0,0,maxX,maxY);
				         		    // CENTER fit uses one uniform scale, read from values[0] and
				         		    // values[4]. For example, a 250x150 decode scales by min(0.8,
				         		    // 1.33) = 0.8 to 200x120.
				         		    m.setRectToRect(drawableRectF, viewRectF, Matrix.ScaleToFit.CENTER);
				         		    float[] values = new float[9];
				         		    m.getValues(values);
				         		    // The int casts truncate, so a side can come out one pixel
				         		    // short.
				         		    Bitmap scaledBitmap = Bitmap.createScaledBitmap(realImage, (int) (realImage.getWidth()*values[0]), (int) (realImage.getHeight()*values[4]), true);
				         		    FileOutputStream fos1 = null;

				         		    try {
				         		        try {
				         		            File compressedFile = new File(compressed);
				         		        } catch (Exception e) {
				         		            e.printStackTrace();
				         		        }
				         		        fos1 = new FileOutputStream(compressed);
				         		        // Writes the shrunk image at quality 80 over the file just
				         		        // copied.
				         		        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos1);
				         		    } catch (Exception e) {
				         		        Log.e("Image", e.getMessage(), e);
				         		    }
				         		} catch (IOException e) {
				         		    Log.e("Image", e.getMessage(), e);
				         		}
				         		
				         		// Reloads from disk, so the view and imageStream match what was
				         		// written; if scaling failed, that is the full-size copy.
				         		Bitmap tmpBmp = BitmapFactory.decodeFile(  String.valueOf(((MainActivity) getActivity()).storagePath) + "/advari/picture/" + pictureName + ".jpg" );
				         		
				         		pictureView.setImageBitmap(tmpBmp);
					         		
			            		ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
			            		// Re-encoding at quality 100 keeps imageStream as JPEG bytes of
			            		// the displayed bitmap.
			            		tmpBmp.compress(Bitmap.CompressFormat.JPEG, 100, bos1);
			            		byte[] bb = bos1.toByteArray();
			            		imageStream = new ByteArrayInputStream(bb);
				        }
				        catch (IOException e) {
				            e.printStackTrace();
				        }
			        }
		        }
		        c.close();
	        }
	} 	// onActivityResult

	
}

/*
 * Binds SearchBean rows to a list item made of a title, an image and a progress bar. The
 * constructor copies the given list, and getView reads titles and image names from that copy.
 * Global.searchflag decides whether the image is a bundled drawable, drawn as a ringed circle by
 * getRoundedCornerBitmap, or a remote file loaded through GlobalApplicationClass.setImage. Row
 * views are recycled, and their child views are cached in a ViewHolder stored as the view's tag.
 */
package com.vellanex.mbaandaccounting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.securepreferences.SecurePreferences;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "NewApi", "NewApi" })
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class GlobalSearchAdapter extends ArrayAdapter<SearchBean> {
		// A copy taken in the constructor. getView indexes this copy, so entries added to the
		// caller's list afterwards are not seen here.
		List<SearchBean> userArrayList;
		LayoutInflater layoutInflater;
		Context mContext;
		Activity mActivity;
		private SharedPreferences sharedPreferences;
		SharedPreferences.Editor editor;
	
	public GlobalSearchAdapter(Context context, int idOfcustomlayout,
			List<SearchBean> list) {
		super(context, idOfcustomlayout,list);
        this.mContext = context;
        // The context must be an Activity; any other Context makes this cast throw.
        mActivity = (Activity)context;
        userArrayList = new ArrayList<SearchBean>();
        userArrayList.addAll(list);
         Log.e("GlobalSearchAdapter ", "GlobalSearchAdapter userArrayList.size() "+ userArrayList.size());
         layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         sharedPreferences = new SecurePreferences(mContext, "sharedPreferences_"+ mContext.getPackageName());
         editor= sharedPreferences.edit();
	
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.e("getView ", "getView called ");
		View rowView = convertView;
		ViewHolder viewHolder;
        // A fresh row is inflated and its child views are looked up once. Recycled rows reuse the
        // holder from their tag, which avoids repeated findViewById calls while scrolling.
        if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.globalsearch, null);
                viewHolder = new ViewHolder();
                viewHolder.globalsearchimage = (ImageView) rowView.findViewById(R.id.imageViewTitle);
                viewHolder.progress = (ProgressBar) rowView.findViewById(R.id.progress);
                viewHolder.globalsearchtext = (TextView) rowView.findViewById(R.id.textViewTitle);
                rowView.setTag(viewHolder);
        }
        else{
                viewHolder = (ViewHolder) rowView.getTag();
        	
        }
        
        // With an empty copy, only an error is logged and the row is returned unbound.
        if (userArrayList.size() > 0 ) {
        	try {
        		
        		if(Global.searchflag==3){
				viewHolder.globalsearchtext.setText(userArrayList.get(position).getTitle());
				
				// Content-type entries use a bundled drawable; others load from the server
				if (userArrayList.get(position).getImage().equalsIgnoreCase("video")||
						userArrayList.get(position).getImage().equalsIgnoreCase("quiz")||
						userArrayList.get(position).getImage().equalsIgnoreCase("tutorial")||
						userArrayList.get(position).getImage().equalsIgnoreCase("flashcard")) {
					viewHolder.progress.setVisibility(View.INVISIBLE);
				
					// The image string is looked up as a drawable name, so "quiz" must match a
					// drawable named quiz. The progress bar is hidden first because this decode
					// finishes before the method returns.
					Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(),
							mContext.getResources().getIdentifier(userArrayList.get(position).getImage(), "drawable", mContext.getPackageName()));
					icon = getRoundedCornerBitmap(icon, Color.parseColor(mContext.getString(R.color.ggst_color)));
					viewHolder.globalsearchimage.setImageBitmap(icon);
				}else {
					String input = userArrayList.get(position).getImage();
				    // The old bitmap is cleared first so a recycled row does not show the previous
				    // row's picture while the new one loads.
				    viewHolder.globalsearchimage.setImageBitmap(null);
				   GlobalApplicationClass.getInstance().setImage("https://" + Global.serverlink.get(0).getTilespath() + "/" + input, viewHolder.globalsearchimage,"module",viewHolder.progress,"no",input);

				}
        		}else {
        			viewHolder.globalsearchtext.setText(userArrayList.get(position).getTitle());
        			String input = userArrayList.get(position).getImage();
        		    viewHolder.globalsearchimage.setImageBitmap(null);
        		    GlobalApplicationClass.getInstance().setImage("https://" + Global.serverlinkfirstsubject.get(0).getChannelimage() + "/" + input, viewHolder.globalsearchimage,"module",viewHolder.progress,"no",input);
				
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			Log.e("Error ", "Size of list is Zero!!!! GlobalSearchAdapter");
		}
        return rowView;
	 	}
	
	private class ViewHolder {
		ImageView globalsearchimage;
		TextView globalsearchtext;
		ProgressBar progress;
	}

	
	// Crops the bitmap to a circle and outlines it with a 3-pixel ring in the given color, on a
	// transparent canvas 8 pixels larger each way. For a 100×80 source the output is 108×88, with
	// the circle centered at (53, 43) and a radius of 40, so the wider image loses its left and
	// right edges. A null bitmap makes getWidth throw; the method then logs and returns null.
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
		
		Bitmap output = null;
		try {
			int widthLight = bitmap.getWidth();
			int heightLight = bitmap.getHeight();
		
			
			int radius = Math.min(heightLight/2,widthLight /2);
			output = Bitmap.createBitmap((int) widthLight + 8,(int) heightLight + 8, Bitmap.Config.ARGB_8888);
	 
			Paint paintColor = new Paint();
			paintColor.setAntiAlias(true);
	 	
			Canvas canvasColor = new Canvas(output);
	 		
			// Clearing to fully transparent keeps everything outside the circle see-through in the
			// ARGB_8888 output.
			canvasColor.drawARGB(0, 0, 0, 0);
	 
			paintColor.setStyle(Paint.Style.FILL);
			canvasColor.drawCircle(widthLight / 2 + 3, heightLight / 2 + 3, radius,paintColor);
	 	
			// With SRC_IN the bitmap is drawn only where the filled circle already has pixels,
			// which cuts the bitmap to the circle.
			paintColor.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	 
			canvasColor.drawBitmap(bitmap, 2.5f, 2.5f, paintColor);
	 
			// The transfer mode is reset so the ring is painted over the image rather than masked
			// by it.
			paintColor.setXfermode(null);
			
			paintColor.setStyle(Paint.Style.STROKE);
			paintColor.setColor(color);
			paintColor.setStrokeWidth(3);
				
			canvasColor.drawCircle(widthLight / 2 + 3,heightLight / 2 + 3, radius,paintColor);
			
		}catch (Exception e) {
		Log.e("", "In catch getRoundedCornerBitmap of ScrollAdapter class");
		
		}
		return output;
	
	}
	
	// Downloads one image in the background and sets it on the given view on the UI thread. On any
	// failure the result is null, which clears the view.
	class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
	    ImageView bmImage;

	    public DownloadImageTask(ImageView bmImage) {
	        this.bmImage = bmImage;
	    }
	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	    }
	    protected Bitmap doInBackground(String... urls) {
	        String urldisplay = urls[0];
	        Bitmap mIcon11 = null;
	        try {
	            InputStream in = new URL(urldisplay).openStream();
	            mIcon11 = BitmapFactory.decodeStream(in);
	        } catch (Exception e) {
	        	// getMessage can be null, so it is turned into a string before logging.
	        	Log.e("Error", String.valueOf(e.getMessage()));
	            e.printStackTrace();
	        }
	        return mIcon11;
	    }
	    
	    protected void onPostExecute(Bitmap result) {
	        super.onPostExecute(result);
	        bmImage.setImageBitmap(result);
	    }
	}  
}

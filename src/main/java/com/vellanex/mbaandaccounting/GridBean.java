/*
 * Holds one grid cell's bitmap, caption and integer flag. The constructor sets all three, and each
 * field has a plain getter and setter that store whatever is passed, null included.
 */
package com.vellanex.mbaandaccounting;

import android.graphics.Bitmap;

public class GridBean {

	// Holds the text and image of one grid item
	
	String imageText;
	Bitmap imageId;
	int greenflag;
	
	public GridBean(Bitmap image_id,String imageText,int greenflag){
		
		this.imageId=image_id;
		this.imageText=imageText;
		this.greenflag=greenflag;
	}

	public Bitmap getImageId() {
		return imageId;
	}

	public void setImageId(Bitmap imageId) {
		this.imageId = imageId;
	}

	public String getImageText() {
		return imageText;
	}

	public void setImageText(String imageText) {
		this.imageText = imageText;
	}

	public int getGreenflag() {
		return greenflag;
	}

	public void setGreenflag(int greenflag) {
		this.greenflag = greenflag;
	}
	
	
}

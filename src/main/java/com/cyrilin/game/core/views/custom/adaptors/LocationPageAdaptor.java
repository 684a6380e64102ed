/*
 * Builds one page per LocationProperty for a background gallery pager, showing the background
 * bitmap with a price, a buy button and a lock icon. A click checks coins through isUnderPrice. On
 * success it hides those controls and calls updatePurchase, which sets the matching GameUtils
 * unlock flag, deducts the price, records the unlock in preferences and refreshes the coin
 * display. Pages whose entry is already marked unlocked are built with the purchase controls
 * hidden.
 */
package com.cyrilin.game.core.views.custom.adaptors;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilin.game.core.view.dialogs.SorryDialog;
import com.cyrilin.game.core.views.GalleryView;
import com.cyrilin.game.database.retrivers.LocationProperty;
import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.ninja.puzzlegame.slicer.cakesplash.R;

import come.halloween.game.utils.GameUtils;

import java.util.List;

public class LocationPageAdaptor extends  PagerAdapter{
		private List<LocationProperty> propertyList;
		private Context mContext;
		private ResourceManager mResourceManager;
		private GalleryView mGalleryView;
		public LocationPageAdaptor( ResourceManager resourceManager,List<LocationProperty> propertyList,Context context,GalleryView galleryView) {
			this.propertyList = propertyList;
			this.mResourceManager=resourceManager;
			this.mContext=context;
			this.mGalleryView=galleryView;
			
		}
		@Override
		public int getCount() {          
			return propertyList.size();                                                                
		}
		
		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			 // The font is loaded from assets again each time a page is created.
			 Typeface typeStyle = Typeface.createFromAsset(mContext.getAssets(), "fonts/zincboom.ttf");
				View row = null ;
	        	LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        	row = inflater.inflate(R.layout.gallry_row, null, false);
	        	final Button btn_buy=(Button) row.findViewById(R.id.btn_buy_gallery_row);
	        	final TextView txt_price=(TextView) row.findViewById(R.id.txt_price_gallery);
	        	btn_buy.setTypeface(typeStyle);
	        	txt_price.setTypeface(typeStyle);
                txt_price.setText(propertyList.get(position).price+" $");
	        	ImageView imgView=(ImageView) row.findViewById(R.id.img_main_view);
	        	final ImageView imgView_lock=(ImageView) row.findViewById(R.id.img_lock_gallery_row);
	        	// Without a bitmap, the image given by the layout stays in place.
	        	if(propertyList.get(position).bitmap!=null)
	        	{  
	        		imgView.setImageBitmap(propertyList.get(position).bitmap);
	        		imgView.setScaleType(ImageView.ScaleType.FIT_XY);
	        	} 
	        	if(position!=0)
	        		row.setPadding(0, 30, 0, 30);
	        	container.addView(row);
	        	btn_buy.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0) {
						if(GameUtils.IS_SOUND_ENABLE)
						  mResourceManager.getGameSound().play();
						// On success, the three views are hidden in place, so the open page shows
						// the unlock without being rebuilt.
						if(isUnderPrice(position))
						{
							btn_buy.setVisibility(View.GONE);
							txt_price.setVisibility(View.GONE);
							imgView_lock.setVisibility(View.GONE);
							updatePurchase(position);
							if(GameUtils.IS_SOUND_ENABLE)
							  mResourceManager.getUnLockedSound().play();
						     
						}
						else
						{
							SorryDialog dialog=new SorryDialog(mResourceManager);
							dialog.show();
						}
					}});
	        	// Entries marked 1, whether by updatePurchase or by the source list, start with
	        	// the buy controls hidden; any other value shows them.
	        	if(propertyList.get(position).isUnloked==1)
	        	{  
	        		btn_buy.setVisibility(View.GONE);
	        		txt_price.setVisibility(View.GONE);
	        		imgView_lock.setVisibility(View.GONE);
	        	}
	        	return row;
		}

		
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The page key is the row view returned by instantiateItem, so it is removed directly.
			container.removeView((View) object);
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		 /**
		  * The comparison is strict: 200 coins against a price of 200 returns false, so a purchase
		  * needs at least one coin more than the price.
		  */
		 public boolean isUnderPrice(int index)
		 {
			 return GameUtils.NUMBER_OF_COIN>propertyList.get(index).price;
		 }
		 public void updatePurchase(int position)
		 {
			 // Positions 1 to 4 map to the four background flags; position 0 or any position above
			 // 4 sets no flag, yet the price below is still deducted.
			 switch(position)
			 {
			   case 1:
				   GameUtils.IS_BG_ONE_UNLOCK=1;
				   break;
			   case 2:
				   GameUtils.IS_BG_TWO_UNLOCK=1;
				   break;
			   case 3:
				   GameUtils.IS_BG_THREE_UNLOCK=1;
				   break;
			   case 4:
				   GameUtils.IS_BG_FOUR_UNLOCK=1;
				   break;
			 }
			 GameUtils.NUMBER_OF_COIN-=propertyList.get(position).price;
			 // Marked in the list too, so a rebuilt page stays unlocked.
			 propertyList.get(position).isUnloked=1;
			 // Persists the unlock by position through the game preferences.
			 mResourceManager.getGamePrefrence().unlockBg(position);
			 // Refreshes the gallery's coin display after the deduction.
			 mGalleryView.updateCoin();
			

		 }
		}

/*
 * Builds one shop page per ItemProperties entry for a ViewPager, showing each item's count, name,
 * price and image, and sells one unit when its buy button is clicked. A purchase spends the shared
 * GameUtils coin total and raises the entry's count. handleClick then grants a reward chosen by
 * page position: a bomb, a random gift or a life. When coins fall short, a SorryDialog opens
 * instead.
 */
package com.cyrilin.game.core.views.custom.adaptors;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilin.game.core.view.dialogs.GiftsDialog;
import com.cyrilin.game.core.view.dialogs.SorryDialog;
import com.cyrilin.game.core.views.GalleryView;
import com.cyrilin.game.database.retrivers.ItemProperties;
import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.ninja.puzzlegame.slicer.cakesplash.R;

import come.halloween.game.utils.GameUtils;

import java.util.List;

public class ItemPageAdaptor  extends PagerAdapter {
	/**
	 * Shared with the caller; getGift writes into entries 0 and 2 directly, so the list needs at
	 * least three items whenever a gift is drawn.
	 */
	private List<ItemProperties> mItemProperties;
	private Context mContext;
	private GalleryView mGalleryView;
	private ResourceManager mResourceManager;
	public ItemPageAdaptor(ResourceManager resourceManager,List<ItemProperties> itemProperties,GalleryView galleryView) {
		this.mItemProperties=itemProperties;
		this.mGalleryView=galleryView;
		this.mResourceManager=resourceManager;
		// The activity serves as the Context, used here only to obtain the layout inflater.
		this.mContext=resourceManager.getGameActivity();
	}	
	@Override
	public int getCount() {
		return mItemProperties.size();
	}
	
	@Override
	public View instantiateItem(ViewGroup container, final int position) {
		View row=null;
		// A null entry leaves row null, so nothing is added to the container and null is returned
		// as the page key.
		final ItemProperties property=mItemProperties.get(position);
		if(property!=null)
		{
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.sword_item, null, false);
			// Kept final so the click listener can rewrite the count after a purchase.
			final TextView txt_number_of_item=(TextView) row.findViewById(R.id.txt_numbers_of_item);
			 TextView txt_price_of_item=(TextView) row.findViewById(R.id.txt_price_of_item);
			 TextView txt_name_of_item=(TextView) row.findViewById(R.id.txt_name_of_item);
			Button btn_buy_item=(Button) row.findViewById(R.id.btn_buy_item);
			ImageView img_image_of_item=(ImageView) row.findViewById(R.id.img_image_of_item);
			txt_number_of_item.setTypeface(mResourceManager.getStyleFace());
			txt_price_of_item.setTypeface(mResourceManager.getStyleFace());
			txt_name_of_item.setTypeface(mResourceManager.getStyleFace());
			btn_buy_item.setTypeface(mResourceManager.getStyleFace());
			txt_number_of_item.setText("Available :"+property.number_of_item);
			txt_name_of_item.setText(""+property.name_of_item);
			txt_price_of_item.setText("Price :"+property.price_of_item+"$");
			img_image_of_item.setImageResource(property.resource_id);
			btn_buy_item.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					 if( GameUtils.IS_SOUND_ENABLE)
					 {
					      mResourceManager.getGameSound().play();
					 }
					// The comparison is strict: with 100 coins, an item priced 100 is refused;
					// with 101 coins it sells and leaves 1.
					if(property.price_of_item<GameUtils.NUMBER_OF_COIN)
					{ 
					   if( GameUtils.IS_SOUND_ENABLE)
					      mResourceManager.getUnLockedSound().play();
					   // Changes the shared entry itself, so a page rebuilt later shows the new
					   // count.
					   ++property.number_of_item;
					   txt_number_of_item.setText("Available :"+property.number_of_item);
					   GameUtils.NUMBER_OF_COIN-=property.price_of_item;
                       mGalleryView.updateCoin();
                       // The page position doubles as the reward key, so the order of the list
                       // decides what is granted.
                       handleClick(position);
					}
					else
					{
						SorryDialog dialog=new SorryDialog(mResourceManager);
						dialog.setImage(property.resource_id);
						dialog.show();
					}
					
				}
			});
			// Every page except the first gets 30 px of padding above and below.
			if(position!=0)
				row.setPadding(0, 30, 0, 30);
	    	container.addView(row);
		}
    	return row;
	}
	/**
	 * Position 0 adds a bomb, 1 draws a gift and 2 adds a life; any other position grants nothing
	 * beyond the count already raised.
	 */
	private void handleClick(int key)
	{
		switch(key)
		{
		  case 0:
			  GameUtils.NUMBER_OF_BOMB+=1;
			  break;
		  case 1:
			  getGift();
			  break;
		  case 2:
			  GameUtils.NUMBER_OF_LIFE+=1;
			  break;
		}

	}
	private void getGift()
	{
		// Math.random() is below 1.0, so the cast yields 0, 1 or 2, picking life, bombs or coins
		// from the arrays below.
		int random=(int) (0.0+Math.random()* 3.0);
		int[] resouce_id={R.drawable.life,R.drawable.bomb,R.drawable.coin};
		// All three quantities are drawn on every call: lives are always 1, bombs 1 to 4 and coins
		// 50 to 499 (a draw of 0.5 gives 50 + 225 = 275 coins).
		int[] item_quantity={1,(int) (1.0+Math.random()* 4.0),(int) (50.0+(Math.random()*450))};
		String[] text={"Life","Bombs","Coins"};
		if(random<resouce_id.length)
		{  
			new GiftsDialog(mResourceManager,text[random],resouce_id[random],item_quantity[random]) .show();
			switch(random)
			{
			    case 0:
			    	GameUtils.NUMBER_OF_LIFE+=item_quantity[random];
			    	// Keeps the life page's count (entry 2) in step with the lives granted; the
			    	// bomb case does the same for entry 0.
			    	mItemProperties.get(2).number_of_item=mItemProperties.get(2).number_of_item+item_quantity[random];
			    	break;
			    case 1:
			    	 GameUtils.NUMBER_OF_BOMB+=item_quantity[random];
			    	 mItemProperties.get(0).number_of_item=mItemProperties.get(0).number_of_item+item_quantity[random];
			    	break;
			    case 2:
			    	GameUtils.NUMBER_OF_COIN+=item_quantity[random];
			    	mGalleryView.updateCoin();
			    	break;
			}
		}
		else
		{
			GameUtils.NUMBER_OF_COIN+=item_quantity[random];
			mGalleryView.updateCoin();
		    
		}
		// Called after every gift outcome, including coin gifts that change no list entry.
		mGalleryView.updateItemAdaptor();
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page key is the row view itself, as returned by instantiateItem, so it is removed
		// directly.
		container.removeView((View) object);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This holds because instantiateItem returns the inflated row as its key.
		return view == object;
	}
}

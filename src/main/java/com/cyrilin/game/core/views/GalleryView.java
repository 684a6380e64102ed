/*
 * Builds and drives the pre-game selection screen: a layout inflated around one ViewPager whose
 * adapter is switched between background locations and purchasable items. A tag stored in the game
 * preferences records which of the two is showing. Continue on an unlocked location saves the
 * chosen background id and moves to the items. Continue on the items sets a new GameScene on the
 * engine and puts the locations back. Back on the items returns to the locations, and back on the
 * locations sets the home screen scene. getView must run before updateAdaptors, updateItemAdaptor,
 * updateScore, updateCoin or handleback, since those use fields it assigns.
 */
package com.cyrilin.game.core.views;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ad.manager.updated.AddManagerOffline;
import com.cyrilin.game.core.view.dialogs.SorryDialog;
import com.cyrilin.game.core.views.custom.adaptors.ItemPageAdaptor;
import com.cyrilin.game.core.views.custom.adaptors.LocationPageAdaptor;
import com.cyrilin.game.database.retrivers.ItemProperties;
import com.cyrilin.game.database.retrivers.LocationProperty;
import com.cyrilin.game.engine.resource.manager.ResourceManager;
import com.cyrilin.game.engine.scene.GameScene;
import com.cyrilin.game.engine.scene.HomeScreenScene;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.ninja.puzzlegame.slicer.cakesplash.R;

import come.halloween.game.utils.GameUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.ui.activity.BaseGameActivity;

/**
 * Extending GameUtils is what makes the unqualified coin, bomb, life and background-unlock
 * counters below resolve as inherited members.
 */
public class GalleryView extends GameUtils {
    private BaseGameActivity mActivity;
    private Button btn_continue;
    private LocationPageAdaptor mAdaptor_Location;
    private ItemPageAdaptor mAdaptore_Item;
    private MoPubInterstitial mMoPubInterstitial;
    private MoPubView moPubView;
    private String bannerAdUnit = "YOUR_MOPUB_BANNER_AD_UNIT_ID";

    private List<LocationProperty> list;
    private TextView txt_title, txt_score, txt_coins;
    /**
     * Re-read from the database each time getView runs.
     */
    private int mHighestScore = 0;
    private ViewPager pager;
    private PagerContainer mContainer;
    private ResourceManager mResourceManager;

    /**
     * Both adaptors are built here, before any view exists, which decodes all five background
     * bitmaps from assets.
     */
    public GalleryView(ResourceManager mResourceManager) {
        this.mResourceManager = mResourceManager;
        this.mActivity = mResourceManager.getGameActivity();
        mAdaptor_Location = getLocationAdaptor();
        mAdaptore_Item = getItemAdaptor();

    }

    /**
     * Rebuilds both adaptors so changed unlock flags and item counts are re-read, then shows the
     * location list. The stored tag is left as it is.
     */
    public void updateAdaptors() {
        mAdaptor_Location = getLocationAdaptor();
        mAdaptore_Item = getItemAdaptor();
        pager.setAdapter(mAdaptor_Location);
    }

    /**
     * Inflates a fresh layout on every call and rebinds the view fields to it, so later updates
     * act on the most recently returned view.
     */
    public View getView() {
        mHighestScore = mResourceManager.getDbOperation().getScore();
        LayoutInflater mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mGallaryView = mInflater.inflate(R.layout.activity_galley, null, false);
        mContainer = (PagerContainer) mGallaryView.findViewById(R.id.pager_container);
        txt_title = (TextView) mGallaryView.findViewById(R.id.txt_title_gallery);
        txt_score = (TextView) mGallaryView.findViewById(R.id.txt_score_gallery_view);
        txt_coins = (TextView) mGallaryView.findViewById(R.id.txt_coins_gallery_view);
        btn_continue = (Button) mGallaryView.findViewById(R.id.btn_continue_gallery);
        Button btn_back = (Button) mGallaryView.findViewById(R.id.btn_back_gallery);
        Button btn_more = (Button) mGallaryView.findViewById(R.id.btn_more_gallery);

        txt_title.setTypeface(mResourceManager.getStyleFace());
        btn_back.setTypeface(mResourceManager.getStyleFace());
        btn_more.setTypeface(mResourceManager.getStyleFace());
        btn_continue.setTypeface(mResourceManager.getStyleFace());
        txt_score.setTypeface(mResourceManager.getStyleFace());
        txt_coins.setTypeface(mResourceManager.getStyleFace());

        // The coin count is read once here; updateCoin rewrites the label after it changes.
        txt_coins.setText("Coins :" + NUMBER_OF_COIN + " $");
        txt_score.setText("Score :" + mHighestScore);
        pager = mContainer.getViewPager();
        // Tag 9: location selection page, tag 10: item selection page
        mResourceManager.getGamePrefrence().setTag(9);
        pager.setAdapter(mAdaptor_Location);


        // Setting the limit to the page count (5 locations) keeps every location page alive while
        // swiping. The listener below also uses this limit as its last-page bound.
        pager.setOffscreenPageLimit(mAdaptor_Location.getCount());


        pager.setPageMargin(15);
        pager.setClipChildren(false);
        pager.setSoundEffectsEnabled(true);

        // Highlight the current page and shrink/fade its neighbours
        mContainer.setListener(new PageListener() {
            @Override
            public void pageChanged(int position) {
                // Treats the child index as the page position. The current child gets zero padding
                // and full opacity, and its neighbours get 30 px top and bottom padding and 0.8
                // alpha. At position 0 only the right neighbour changes; with a limit of 5,
                // position 4 changes only the left one, since 4 < 4 fails.
                View image = pager.getChildAt(position);
                if (image != null) {
                    image.setPadding(0, 0, 0, 0);
                    image.setAlpha(1.f);

                    if (position > 0) {
                        image = pager.getChildAt(position - 1);
                        image.setPadding(0, 30, 0, 30);
                        image.setAlpha(0.8f);
                    }

                    if (position < pager.getOffscreenPageLimit() - 1) {
                        image = pager.getChildAt(position + 1);
                        image.setPadding(0, 30, 0, 30);
                        image.setAlpha(0.8f);
                    }
                }
            }
        });


        btn_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (GameUtils.IS_SOUND_ENABLE) {
                    mResourceManager.getGameSound().play();
                }
                AddManagerOffline.getInstance(mActivity).showMoreApps();

            }
        });


        btn_back.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (GameUtils.IS_SOUND_ENABLE) {
                    mResourceManager.getGameSound().play();
                }
                GalleryView.this.handleback();
            }
        });
        btn_continue.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (GameUtils.IS_SOUND_ENABLE) {
                    mResourceManager.getGameSound().play();
                }
                GalleryView.this.handleContinue();
            }
        });


        return mGallaryView;
    }

    /**
     * Writes the label with a "HighScore :" prefix, while getView writes "Score :".
     */
    public void updateScore(int m) {

        txt_score.setText("HighScore :" + m);
    }

    public void updateCoin() {
        txt_coins.setText("Coins :" + NUMBER_OF_COIN + " $");

    }


    /**
     * The path is relative to the assets folder. A failure to open the file is printed and returns
     * null, and BitmapFactory also yields null for undecodable data, so a bad image becomes a null
     * bitmap in the location list.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = mActivity.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Reassigns the list field on each call. The third argument mirrors isUnlocked: index 0 gets a
     * literal 1, and indexes 1 to 4 get the matching background flag as it stands now.
     */
    private LocationPageAdaptor getLocationAdaptor() {
        list = new ArrayList<LocationProperty>();
        list.add(new LocationProperty("", 1000, 1, getBitmapFromAsset("game/0.jpg")));
        list.add(new LocationProperty("", 1000, IS_BG_ONE_UNLOCK, getBitmapFromAsset("game/1.jpg")));
        list.add(new LocationProperty("", 2000, IS_BG_TWO_UNLOCK, getBitmapFromAsset("game/2.jpg")));
        list.add(new LocationProperty("", 3000, IS_BG_THREE_UNLOCK, getBitmapFromAsset("game/3.jpg")));
        list.add(new LocationProperty("", 10000, IS_BG_FOUR_UNLOCK, getBitmapFromAsset("game/4.jpg")));
        return new LocationPageAdaptor(mResourceManager, list, mActivity, this);

    }

    /**
     * Re-reads the bomb and life counters into a new item adaptor and shows it at once. The tag is
     * not changed, so this fits the item step.
     */
    public void updateItemAdaptor() {
        mAdaptore_Item = getItemAdaptor();
        pager.setAdapter(mAdaptore_Item);

    }

    /**
     * Items are in the order bomb, gift box, life. The gift box is always given 0 as its first
     * argument, while bomb and life take the current inherited counters.
     */
    private ItemPageAdaptor getItemAdaptor() {
        List<ItemProperties> list_of_property = new ArrayList<ItemProperties>();
        list_of_property.add(new ItemProperties(NUMBER_OF_BOMB, 60, R.drawable.bomb, "Bomb"));
        list_of_property.add(new ItemProperties(0, 150, R.drawable.gift, "Gift Box"));
        list_of_property.add(new ItemProperties(NUMBER_OF_LIFE, 500, R.drawable.life, "Life"));
        return new ItemPageAdaptor(mResourceManager, list_of_property, this);
    }

    public void handleback(){
        // Any tag other than 9 or 10 leaves the screen unchanged.
        switch (mResourceManager.getGamePrefrence().getTag()) {
            case 9:
                // A new HomeScreenScene is built on each back press from the location step.
                HomeScreenScene home = new HomeScreenScene(mResourceManager);
                mActivity.getEngine().setScene(home.getScene());
                break;

            // Restores the location adaptor kept from construction or the last updateAdaptors, so
            // it shows the unlock state as of that build.
            case 10:
                mResourceManager.getGamePrefrence().setTag(9);
                pager.setOffscreenPageLimit(mAdaptor_Location.getCount());
                pager.setAdapter(mAdaptor_Location);
                pager.setOffscreenPageLimit(mAdaptor_Location.getCount());

                break;

            default:
                break;
        }
    }

    private void handleContinue() {

        switch (mResourceManager.getGamePrefrence().getTag()) {
            case 9:

                // The current item is the location index from 0 to 4. For example, on page 2 with
                // IS_BG_TWO_UNLOCK equal to 1, background id 2 is saved, the tag becomes 10 and
                // the item pages load.
                if (isUnlocked(pager.getCurrentItem())) {
                    if (pager != null) {
                        mResourceManager.getGamePrefrence().setBackgroundId(pager.getCurrentItem());
                    }
                    mResourceManager.getGamePrefrence().setTag(10);
                    pager.setOffscreenPageLimit(mAdaptore_Item.getCount());
                    pager.setAdapter(mAdaptore_Item);
                } else {
                    // A locked page opens the sorry dialog with replaced text instead of
                    // advancing, and the tag stays at 9.
                    SorryDialog dialog = new SorryDialog(mResourceManager);
                    dialog.setText("Sorry please unlock the screen first.");
                    dialog.show();
                }


                break;
            case 10:

                // After the game scene is set, the pager is put back on the location adaptor; the
                // stored tag is not changed here.
                GameScene game = new GameScene(mResourceManager);
                mResourceManager.getGameActivity().getEngine().setScene(game.getScene());
                if (mAdaptor_Location != null) {
                    pager.setOffscreenPageLimit(mAdaptor_Location.getCount());
                    pager.setAdapter(mAdaptor_Location);
                }
                break;

            default:
                break;
        }


    }

    /**
     * Only a flag exactly equal to 1 counts as unlocked. Position 0 is forced to 1, and any
     * position outside 0 to 4 keeps the starting 0, so it counts as locked.
     */
    private boolean isUnlocked(int position) {
        int  itemStatus = 0;
        switch (position) {
            case 0:
                itemStatus = 1;
                break;

            case 1:
                itemStatus = IS_BG_ONE_UNLOCK;

                break;

            case 2:
                itemStatus = IS_BG_TWO_UNLOCK;

                break;
            case 3:
                itemStatus = IS_BG_THREE_UNLOCK;

                break;
            case 4:
                itemStatus = IS_BG_FOUR_UNLOCK;
                break;

            default:

                break;
        }

        return itemStatus == 1;

    }


}

/*
 * Robolectric tests of the gallery opened from the home menu. They cover location pages with locks
 * and prices, buying locations and shop items against the static coin stock, the Continue, Back
 * and back-key moves between location and item pages, and the dialogs. Each test sets GameUtils
 * fields directly, because the gallery reads those statics.
 */
package com.ninja.puzzlegame.slicer.cakesplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilin.game.core.view.dialogs.GiftsDialog;
import com.cyrilin.game.core.view.dialogs.SorryDialog;

import come.halloween.game.utils.GameUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	/**
	 * Exact text the sorry dialog shows when coins are short.
	 */
	private static final String NO_COINS = "Sorry you do not have enough coin to purchase the item,\nPlease play game and collect coins.";

	/**
	 * Coins are set before the Play tap so the gallery opened by that tap sees them.
	 */
	private Player openGallery(int coins) {
		Player player = Player.home();
		GameUtils.NUMBER_OF_COIN = coins;
		player.tapText("Play");
		return player;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static int shown(View root, int id) {
		return root.findViewById(id).getVisibility();
	}

	private static String dialogText() {
		// Finds the warning text through the latest dialog's root view.
		return text(ShadowDialog.getLatestDialog().findViewById(R.id.txt_warning_sorry).getRootView(), R.id.txt_warning_sorry);
	}

	@Test
	public void locations() {
		Player home = Player.home();
		// The saved 42 should appear as the gallery's score.
		home.db().insertScore(42);
		GameUtils.NUMBER_OF_COIN = 250;
		home.tapText("Play");
		View gallery = home.gallery();
		assertEquals("Coins :250 $", text(gallery, R.id.txt_coins_gallery_view));
		assertEquals("Score :42", text(gallery, R.id.txt_score_gallery_view));
		// Five location pages: page 0 has no lock, pages 1 to 4 are locked with buy buttons.
		assertEquals(5, home.pager().getChildCount());
		assertEquals(View.GONE, shown(home.page(0), R.id.img_lock_gallery_row));
		for (int page = 1; page < 5; page++) {
			assertEquals(View.VISIBLE, shown(home.page(page), R.id.img_lock_gallery_row));
			assertEquals(View.VISIBLE, shown(home.page(page), R.id.btn_buy_gallery_row));
		}
		assertEquals("10000 $", text(home.page(4), R.id.txt_price_gallery));
		// The selected page is fully opaque and its neighbour is at 0.8.
		home.pager().setCurrentItem(2);
		assertEquals(1f, home.page(2).getAlpha(), 0);
		assertEquals(0.8f, home.page(1).getAlpha(), 0);
	}

	@Test
	public void unlockLocationKeepsItAfterRestart() {
		// With 2000 coins, pages 2 and 3 are refused, while page 1 succeeds and leaves 1000, so
		// page 1 costs 1000.
		Player player = openGallery(2000);
		player.click(player.page(2), R.id.btn_buy_gallery_row);
		assertTrue(ShadowDialog.getLatestDialog() instanceof SorryDialog);
		assertEquals(NO_COINS, dialogText());
		assertEquals(0, GameUtils.IS_BG_TWO_UNLOCK);
		player.click(player.page(3), R.id.btn_buy_gallery_row);
		assertEquals(0, GameUtils.IS_BG_THREE_UNLOCK);
		player.click(player.page(1), R.id.btn_buy_gallery_row);
		assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE), Arrays.asList(shown(player.page(1), R.id.img_lock_gallery_row),
				shown(player.page(1), R.id.txt_price_gallery), shown(player.page(1), R.id.btn_buy_gallery_row)));
		assertEquals("Coins :1000 $", text(player.gallery(), R.id.txt_coins_gallery_view));
		// Page 1 maps to IS_BG_ONE_UNLOCK.
		assertEquals(Arrays.asList(1, 0, 0, 0), Arrays.asList(GameUtils.IS_BG_ONE_UNLOCK, GameUtils.IS_BG_TWO_UNLOCK, GameUtils.IS_BG_THREE_UNLOCK, GameUtils.IS_BG_FOUR_UNLOCK));
		// Going to the item pages and back keeps page 1 unlocked.
		player.click(player.gallery(), R.id.btn_continue_gallery);
		player.click(player.gallery(), R.id.btn_back_gallery);
		assertEquals(View.GONE, shown(player.page(1), R.id.btn_buy_gallery_row));

		// The static is cleared, then a fresh home is opened; the flag comes back as 1 from the
		// saved preference.
		GameUtils.IS_BG_ONE_UNLOCK = 0;
		Player again = openGallery(0);
		assertEquals(1, GameUtils.IS_BG_ONE_UNLOCK);
		assertEquals(View.GONE, shown(again.page(1), R.id.img_lock_gallery_row));
	}

	@Test
	public void continueNeedsAnUnlockedLocation() {
		Player player = openGallery(0);
		player.pager().setCurrentItem(1);
		player.click(player.gallery(), R.id.btn_continue_gallery);
		// Continue on a locked page shows this message instead of moving on.
		assertEquals("Sorry please unlock the screen first.", dialogText());
		assertEquals(5, player.pager().getAdapter().getCount());
		// Page 0 needs no unlock, so Continue moves to the item pages.
		player.pager().setCurrentItem(0);
		player.click(player.gallery(), R.id.btn_continue_gallery);
		assertEquals(Arrays.asList("Bomb", "Gift Box", "Life"), Arrays.asList(text(player.page(0), R.id.txt_name_of_item),
				text(player.page(1), R.id.txt_name_of_item), text(player.page(2), R.id.txt_name_of_item)));
	}

	@Test
	public void buyItems() {
		Player player = openGallery(100);
		// 100 coins leave 40 after one bomb, so a bomb costs 60.
		player.click(player.gallery(), R.id.btn_continue_gallery);
		player.click(player.page(0), R.id.btn_buy_item);
		assertEquals("Available :1", text(player.page(0), R.id.txt_numbers_of_item));
		assertEquals(Arrays.asList(40, 1), Arrays.asList(GameUtils.NUMBER_OF_COIN, GameUtils.NUMBER_OF_BOMB));
		assertEquals("Coins :40 $", text(player.gallery(), R.id.txt_coins_gallery_view));
		// With exactly 60 coins the purchase is refused, the sorry dialog shows the bomb image,
		// and the stock stays at 1.
		GameUtils.NUMBER_OF_COIN = 60;
		player.click(player.page(0), R.id.btn_buy_item);
		Dialog sorry = ShadowDialog.getLatestDialog();
		assertTrue(sorry instanceof SorryDialog);
		ImageView image = (ImageView) sorry.findViewById(R.id.img_item_image_sorry);
		assertEquals(R.drawable.bomb, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(1, GameUtils.NUMBER_OF_BOMB);

		// The gift box leaves 1 coin plus any coins won, so it costs 150.
		GameUtils.NUMBER_OF_COIN = 151;
		player.click(player.page(1), R.id.btn_buy_item);
		assertTrue(ShadowDialog.getLatestDialog() instanceof GiftsDialog);
		// The message stays empty until the 500 ms idle below.
		assertEquals("", dialogText());
		player.idle(500);
		String won = dialogText();
		// The gift raises exactly one stock, so the gains sum to the amount won; e.g. 2 lives give
		// 5-3 + 1-1 + 1-1 = 2.
		int stock = GameUtils.NUMBER_OF_LIFE - 3 + GameUtils.NUMBER_OF_BOMB - 1 + GameUtils.NUMBER_OF_COIN - 1;
		// Word 4 of the message is the item's name.
		assertEquals("Congrates you got " + stock + " " + won.split(" ")[4] + " in gift box", won);
		assertEquals("Available :" + GameUtils.NUMBER_OF_BOMB, text(player.page(0), R.id.txt_numbers_of_item));
		assertEquals("Available :" + GameUtils.NUMBER_OF_LIFE, text(player.page(2), R.id.txt_numbers_of_item));
	}

	@Test
	public void backAndMore() {
		Player player = openGallery(0);
		// More shows a toast instead of opening anything.
		player.click(player.gallery(), R.id.btn_more_gallery);
		assertEquals("More apps are not available.", ShadowToast.getTextOfLatestToast());
		player.click(player.gallery(), R.id.btn_continue_gallery);
		// The Back button on the item pages returns to the five location pages.
		player.click(player.gallery(), R.id.btn_back_gallery);
		assertEquals(5, player.pager().getAdapter().getCount());
		player.click(player.gallery(), R.id.btn_continue_gallery);
		// The back key steps back from the items the same way.
		player.back();
		assertEquals(5, player.pager().getAdapter().getCount());
		// A second back leaves the gallery for the home menu.
		player.back();
		assertNull(player.gallery());
		assertEquals(Arrays.asList("Play", "Score", "Quick Play"), player.texts());
	}
}

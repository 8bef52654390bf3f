/*
 * A diamond shop dialog that lists WinPayResult.shopItemNum purchase rows and starts a payment
 * when a row's button is clicked. Each buy button is named item_i, and one shared listener turns
 * that name into an index, stores it in paycode, and pays with the shop code at that index. Rows
 * are placed from y 550 downward in steps of intemHeight, so row i sits at 550 - 75*i; for
 * example, row 6 sits at 100. A cached diamond balance is shown in the footer; it is refreshed
 * when the dialog is attached to a parent, after obtainDiamond, and after a successful payment.
 * All three payment callbacks are forwarded to WinPayResult.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.mydefinemmpay.mypay.PaySuccessInterface;
import com.mydefinemmpay.tool.WinPayResult;
import com.yg.xmxx.Game;
import com.yg.xmxx.payconfig.PayMethod;

public class MenuShop extends Group implements PaySuccessInterface {
	/**
	 * Cached copy of the stored balance, used only for display and re-read from Game.setting
	 * before it changes.
	 */
	private long diamondAmount = 0;
	private BitmapFont white_font;
	private BitmapFont black_font;
	/**
	 * The same row step is used for the button bounds in initButton and for the drawing in draw,
	 * which keeps buttons and row art aligned.
	 */
	private int intemHeight = 75;
	/**
	 * Shifts the footer downward; for example, the balance text baseline is 170 - 80 = 90 and the
	 * diamond icon sits at y 60.
	 */
	private int moveUpHeight = 80;
	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture title_shop;
	private Texture diamond;
	private Texture zengsong;
	private Texture shop_item;
	private Button close;
	private ClickListener listener;
	private int[] mai = new int[] { 10, 25, 45, 100, 150, 200, 300 };
	private int[] song = new int[] { 5, 10, 15, 30, 60, 100, 150 };
	private int[] money = new int[] { 2, 4, 6, 10, 15, 20, 30 };

	public MenuShop() {
		setBounds(0, 0, 480, 800);
		diamondAmount = Game.setting.getDiamondAmount();
		white_font = Game.assets.white_font;
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;

		title_shop = Game.assets.dialog_title_shop;
		diamond = Game.assets.prop_diamond;
		zengsong = Game.assets.dialog_zengsong;
		shop_item = Game.assets.dialog_shop_item;

		initButton();
	}

	/**
	 * Index of the most recently clicked item, set just before its payment is started.
	 */
	int paycode;

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Every actor that carries this listener is given a name in initButton.
				String name = event.getListenerActor().getName();
				if (name.equals("close")) {
					remove();
				} else if (name.equals("item_0")) {
					paycode = 0;
					PayMethod.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[paycode]);

				} else if (name.equals("item_1")) {
					paycode = 1;
					PayMethod.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[paycode]);
				} else if (name.equals("item_2")) {
					paycode = 2;
					PayMethod.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[paycode]);
				} else if (name.equals("item_3")) {
					paycode = 3;
					PayMethod.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[paycode]);
				} else if (name.equals("item_4")) {
					paycode = 4;
					PayMethod.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[paycode]);
				} else if (name.equals("item_5")) {
					paycode = 5;
					PayMethod.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[paycode]);
				} else if (name.equals("item_6")) {
					paycode = 6;
					PayMethod.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[paycode]);
				}
			}
		};
		TextureRegionDrawable trd1 = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(trd1, trd1);
		close.setBounds(320, 690, 48, 48);
		close.setName("close");
		close.addListener(listener);
		addActor(close);
		TextureRegionDrawable tre = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_shop_money));

		// The loop bound matches the draw loops, so there is one button for each drawn row; each
		// 144x72 button covers the right end of its row.
		for (int i = 0; i < WinPayResult.getInstance().shopItemNum; i++) {
			Button item = new Button(tre, tre);
			item.setName("item_" + i);
			item.setBounds(305, 550 - intemHeight * i, 144, 72);
			item.addListener(listener);
			addActor(item);
		}
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		if (parent != null) {
			diamondAmount = Game.setting.getDiamondAmount();
		}
	}

	public void obtainDiamond(int amount) {
		// Starts from the stored value rather than the cache, so changes made elsewhere are kept;
		// for example, stored 20 plus 15 saves 35.
		diamondAmount = Game.setting.getDiamondAmount();
		diamondAmount += amount;
		Game.setting.setDiamondAmount(diamondAmount);
	}

	/**
	 * Row art is drawn before super.draw, so the buttons lie above it and the row labels drawn
	 * afterwards lie above the buttons.
	 */
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 20, 100, 440, 600);
		batch.draw(title_bg, 17, 630, 446, 130);
		batch.draw(title_shop, 185, 695, 110, 54);
		black_font.getData().setScale(0.7f);
		black_font.draw(batch, Cons.menuShopText4, 150, 170 - moveUpHeight);

		batch.draw(diamond, 216, 140 - moveUpHeight, 48, 40);
		black_font.draw(batch, diamondAmount + Cons.menuShopText1, 300, 170 - moveUpHeight);
		black_font.draw(batch, Cons.SERVER_NUM, 120, 135 - moveUpHeight);
		for (int i = 0; i < WinPayResult.getInstance().shopItemNum; i++) {

			batch.draw(shop_item, 30, 550 - intemHeight * i, 420, 76);
			batch.draw(diamond, 50, 555 - intemHeight * i, 48, 48);
			batch.draw(zengsong, 180, 550 - intemHeight * i, 60, 60);
		}
		super.draw(batch, parentAlpha);
		// The shared font scales are set here because the footer left black_font at 0.7.
		white_font.getData().setScale(0.9f);
		black_font.getData().setScale(0.9f);

		for (int i = 0; i < WinPayResult.getInstance().shopItemNum; i++) {
			// Labels read WinPayResult's tables by the same index i as the button named item_i.
			white_font.draw(batch, WinPayResult.mai[i] + Cons.menuShopText1, 105, 600 - intemHeight * i);
			white_font.draw(batch, WinPayResult.song[i] + Cons.menuShopText1, 245,
					600 - intemHeight * i);
			black_font.draw(batch,
					Cons.menuShopText2 + WinPayResult.money[i] + Cons.menuShopText3, 325,
					600 - intemHeight * i);
		}
	}

	@Override
	public void doPayFalse(int Lable) {
		WinPayResult.getInstance().doPayFalse(Lable);
	}

	@Override
	public void doPaySuccess(int Lable) {
		WinPayResult.getInstance().doPaySuccess(Lable);
		// Re-reads the stored balance so the footer shows any change made while the success was
		// handled.
		diamondAmount = Game.setting.getDiamondAmount();
	}

	@Override
	public void doPayCancel(int Lable) {
		WinPayResult.getInstance().doPayCancel(Lable);
	}
}

/*
 * A full-screen dialog that offers a diamond package and starts a payment for it. It draws its own
 * backdrop, a diamond icon with the count 10, and a wrapped text block, then draws its two buttons
 * on top. One click listener serves both buttons: the close button removes the dialog, and the
 * lingqu button starts a payment with this dialog as the callback. Only a successful payment
 * changes game state and closes the dialog; a failed or cancelled payment leaves it open with
 * nothing changed.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.mydefinemmpay.mypay.PaySuccessInterface;
import com.mydefinemmpay.tool.WinPayResult;
import com.yg.xmxx.Game;
import com.yg.xmxx.payconfig.PayMethod;

public class MenuPresentNew extends Group implements PaySuccessInterface{    
    private BitmapFont black_font;
    private Texture shadow;
    private Texture dialog_bg;
    private Texture title_bg;
    private Texture title_privilege;
    private Texture zengsong;
    private Texture diamond;
    private Button close,lingqu;
    /**
     * Both buttons share this listener, so each click is told apart by comparing the listener's
     * actor with the close and lingqu fields.
     */
    private ClickListener listener;
    public MenuPresentNew(){
        
		// The bounds cover the whole 480x800 screen, so the shadow can be drawn over everything
		// behind the dialog.
		setBounds(0, 0, 480, 800);
		black_font=Game.assets.black_font;
		shadow=Game.assets.dialog_shadow;
		dialog_bg=Game.assets.dialog_bg2;
		title_bg=Game.assets.dialog_title_bg;
		title_privilege=Game.assets.dialog_title_present;
		zengsong=Game.assets.dialog_zengsong;
		diamond =Game.assets.prop_diamond;

		initButton();
    }
    private void initButton(){
        listener=new ClickListener(){
        	@Override
        	 public void clicked(InputEvent event, float x, float y){
                // getListenerActor returns the button the listener was added to, not the child
                // that was hit, so the identity checks below match.
                Actor actor=event.getListenerActor();
                if(actor==close){
                    remove();
                }else if(actor==lingqu){
                	// The result arrives later through the doPay callbacks of this object, not as
                	// a return value.
                	PayMethod.getInstance().payAll(MenuPresentNew.this, WinPayResult.xinshou);
                	
                }
        	}      	
        };
		TextureRegionDrawable trd1=new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close=new Button(trd1,trd1);
		close.setBounds(330, 570, 48, 48);
		close.addListener(listener);
		addActor(close);
		TextureRegionDrawable tre=new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu));
		lingqu=new Button(tre,tre);
		lingqu.setBounds(110, 210, 260, 90);
		lingqu.addListener(listener);
		addActor(lingqu);
   }
    /**
     * Textures are drawn first and super.draw is called last, so the buttons appear above the
     * background art.
     */
    public void draw(Batch batch,float parentAlpha){
    	batch.draw(shadow,0, 0, 480, 800);
		batch.draw(dialog_bg,50, 200, 380, 400);	
		batch.draw(title_bg,17, 510, 446, 130);	
		batch.draw(title_privilege, 153, 575, 174, 54);
		
		batch.draw(diamond,200, 410, 48, 48);
		
		// The font scale is shared by every user of this font, so it is set right before each
		// draw; it is left at 0.4 afterwards.
		black_font.getData().setScale(1f);
		black_font.draw(batch, 10+"个", 250, 450);
		black_font.getData().setScale(0.4f);		
		// The text wraps within a width of 240 pixels, starting at x 130.
		black_font.draw(batch, WinPayResult.MenuPresentText_1, 130, 335, 240, Align.left, true);
		super.draw(batch, parentAlpha);
    }
	@Override
	public void doPayFalse(int Lable) {
		
	}
	@Override
	public void doPaySuccess(int Lable) {
		WinPayResult.getInstance().doPaySuccess(Lable);
		// After the purchase, the present entry points on the menu button and in the settings are
		// also told to fade.
		Menu.button.fadePresent();
		Game.setting.fadePresent();
		remove();
	}
	@Override
	public void doPayCancel(int Lable) {
		
	}

}

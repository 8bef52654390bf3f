/*
 * Shows the main menu, initialises MymmPay and keeps one looping background MediaPlayer in a
 * static field, so a MainMenu created again from Shop's back key reuses it rather than building a
 * second player. onPause pauses that player and onResume starts it again. The start button opens
 * Shop and passes it the music and sound levels, which Shop passes back when it relaunches this
 * screen. On the first run it also broadcasts a launcher shortcut request and records that in the
 * "shortcut" preferences.
 */
package welnovan.control.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.aspire.demo.R;
import com.mydefinemmpay.tool.MymmPay;

import welnovan.control.shop.Shop;

public class MainMenu extends Activity{
	private SharedPreferences mSharedPreferencesCoins;
	private int musicVolume,soundVolume;
	private String PREF_NAME="PREF_COIN";
	public static MediaPlayer mp;//背景音乐
	public static AudioManager audiomanage;//音量
	
	/**
	 * Sends the shortcut request once: the "shortcut" flag is set to true right after the
	 * broadcast, so later launches skip it whether or not a launcher acted on it.
	 */
	public void addShortCut() {
		SharedPreferences pref = getSharedPreferences("shortcut", MODE_PRIVATE);
		if(!pref.getBoolean("shortcut", false)){
			// The shortcut's target intent opens this same activity.
			Intent shortcutIntent = new Intent(this, MainMenu.class);
			Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, 
					Intent.ShortcutIconResource.fromContext(this, R.drawable.gc_arrow_little));
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			sendBroadcast(shortcut);
			SharedPreferences.Editor editor = getSharedPreferences("shortcut", 
					MODE_PRIVATE).edit();
			editor.putBoolean("shortcut", true);
			editor.commit();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs on every create, before the layout is set.
		MymmPay.getInstance().init(MainMenu.this);
		// The levels Shop hands back on its back key; the same fallback as Shop's.
		audiomanage = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		musicVolume = getIntent().getIntExtra("musicVolume", audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The sound default also reads the music stream, so with no extras both fields start at
		// the same level.
		soundVolume = getIntent().getIntExtra("soundVolume", audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The background music, which onPause and onResume pause and restart.
		if(mp==null){
			// create can return null, so looping is only set on a real player; onPause and
			// onResume also check for null.
			mp=MediaPlayer.create(this, R.raw.bg);
			if(mp!=null)
				mp.setLooping(true);
		}
		setContentView(R.layout.main_menu);
		// Must follow setContentView, because startGame looks up R.id.start in the inflated
		// layout.
		startGame();
		addShortCut();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onPause(){
    	super.onPause();
    	if((mp!=null)&&mp.isPlaying()){
			mp.pause();
    	}
	}
    @Override
    public void onResume(){
    	super.onResume();
    	// Runs after onCreate too, which is what starts the music on first launch.
    	if(mp!=null){
    		mp.start();
    	}
    }
    /**
     * Gives the start button a click listener that opens Shop with the current music and sound
     * levels as extras.
     */
    public void startGame(){
    ImageButton startButton=findViewById(R.id.start);
    startButton.setOnClickListener(new View.OnClickListener(){
    	@Override
    	public void onClick(View v){
    		Intent intent=new Intent(MainMenu.this, Shop.class);
        	intent.putExtra("musicVolume",musicVolume);
        	intent.putExtra("soundVolume",soundVolume);
    		startActivity(intent);
		}
    });
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// exitGame is called first, and then the event still goes to the default handler.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			MymmPay.getInstance().exitGame();
		}
		return super.onKeyDown(keyCode, event);
	}
}

package gdxtest;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Starts libGDX's headless backend for a test. The backend sets no GL, so Gdx.gl and Gdx.gl20
 * get a stand-in whose shader and program status queries report success (SpriteBatch and Stage
 * can then be made) and whose other calls do nothing. Preferences go to a fresh folder.
 * The test drives its own ApplicationListener on its thread (create, render).
 */
public final class HeadlessGdx {
	private HeadlessGdx() {
	}

	public static HeadlessApplication start() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1; // the test calls render itself
		// the headless backend keeps preferences under the user's home folder
		config.preferencesDirectory = ".prefs/test-" + System.nanoTime() + "/";
		HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
						((IntBuffer) args[2]).put(0, 1);
					}
					if (name.startsWith("glCreate") || name.startsWith("glGen")) {
						return 1;
					}
					Class<?> type = method.getReturnType();
					if (type == boolean.class) return false;
					if (type == int.class) return 0;
					if (type == float.class) return 0f;
					if (type == String.class) return "";
					return null;
				});
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		return app;
	}
}

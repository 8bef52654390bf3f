package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for libGDX 1.12.1's InputListener (the game was built against an engine build whose
 * InputListener had setOnePress). Every public member of 1.12.1's class is kept, written from the
 * libGDX docs, so ClickListener and Button work unchanged; setOnePress is added: while it is on,
 * a touch that goes down while another touch is held is not taken.
 */
public class InputListener implements EventListener {
	static private final Vector2 tmpCoords = new Vector2();
	static private boolean onePress;

	/** While on, a touch going down while another pointer is held is not handled. */
	public static void setOnePress(boolean on) {
		onePress = on;
	}

	static private boolean otherTouchHeld(int pointer) {
		if (Gdx.input == null) return false;
		for (int i = 0, n = Gdx.input.getMaxPointers(); i < n; i++)
			if (i != pointer && Gdx.input.isTouched(i)) return true;
		return false;
	}

	/** Unpacks an InputEvent and calls the matching method; returns true if it was handled. */
	public boolean handle (Event e) {
		if (!(e instanceof InputEvent)) return false;
		InputEvent event = (InputEvent)e;

		switch (event.getType()) {
		case keyDown:
			return keyDown(event, event.getKeyCode());
		case keyUp:
			return keyUp(event, event.getKeyCode());
		case keyTyped:
			return keyTyped(event, event.getCharacter());
		default:
		}

		event.toCoordinates(event.getListenerActor(), tmpCoords);

		switch (event.getType()) {
		case touchDown:
			if (onePress && otherTouchHeld(event.getPointer())) return false;
			boolean handled = touchDown(event, tmpCoords.x, tmpCoords.y, event.getPointer(), event.getButton());
			if (handled && event.getTouchFocus()) event.getStage().addTouchFocus(this, event.getListenerActor(),
				event.getTarget(), event.getPointer(), event.getButton());
			return handled;
		case touchUp:
			touchUp(event, tmpCoords.x, tmpCoords.y, event.getPointer(), event.getButton());
			return true;
		case touchDragged:
			touchDragged(event, tmpCoords.x, tmpCoords.y, event.getPointer());
			return true;
		case mouseMoved:
			return mouseMoved(event, tmpCoords.x, tmpCoords.y);
		case scrolled:
			return scrolled(event, tmpCoords.x, tmpCoords.y, event.getScrollAmountX(), event.getScrollAmountY());
		case enter:
			enter(event, tmpCoords.x, tmpCoords.y, event.getPointer(), event.getRelatedActor());
			return false;
		case exit:
			exit(event, tmpCoords.x, tmpCoords.y, event.getPointer(), event.getRelatedActor());
			return false;
		default:
		}
		return false;
	}

	/** Called when a touch or mouse button goes down on the actor. Returning true makes this listener
	 * get the touchDragged and touchUp events of that pointer. */
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		return false;
	}

	/** Called when a touch or mouse button goes up anywhere, after touchDown returned true. */
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
	}

	/** Called when a touch moves anywhere, after touchDown returned true. */
	public void touchDragged (InputEvent event, float x, float y, int pointer) {
	}

	/** Called when the mouse moves with no button down. */
	public boolean mouseMoved (InputEvent event, float x, float y) {
		return false;
	}

	/** Called when the mouse or a touch moves over the actor. */
	public void enter (InputEvent event, float x, float y, int pointer, Actor fromActor) {
	}

	/** Called when the mouse or a touch moves out of the actor. */
	public void exit (InputEvent event, float x, float y, int pointer, Actor toActor) {
	}

	/** Called when the mouse wheel or a touchpad scrolls. */
	public boolean scrolled (InputEvent event, float x, float y, float amountX, float amountY) {
		return false;
	}

	public boolean keyDown (InputEvent event, int keycode) {
		return false;
	}

	public boolean keyUp (InputEvent event, int keycode) {
		return false;
	}

	public boolean keyTyped (InputEvent event, char character) {
		return false;
	}
}

package com.belreno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The one stage, with y growing downward, stretched over the screen, and its layers (GameLayer).
 * Within a layer, actors added with an index are kept in index order, above the actors of lower
 * index; actors added without one go on top.
 */
public class GameStage {
	static Stage stage;
	static OrthographicCamera camera;
	static Group[] layers;

	public static void init(int width, int height) {
		camera = new OrthographicCamera();
		camera.setToOrtho(true, width, height);
		stage = new Stage(new StretchViewport(width, height, camera));
		layers = new Group[GameLayer.values().length];
		for (int i = 0; i < layers.length; i++)
			stage.addActor(layers[i] = new Group());
		Gdx.input.setInputProcessor(stage);
	}

	public static void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	public static Stage getStage() {
		return stage;
	}

	public static OrthographicCamera getCamera() {
		return camera;
	}

	public static int getFPS() {
		return Gdx.graphics.getFramesPerSecond();
	}

	public static Group getLayer(GameLayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addActorByLayIndex(Actor actor, int index, GameLayer layer) {
		actor.setUserObject(index);
		SnapshotArray<Actor> children = getLayer(layer).getChildren();
		for (int i = 0; i < children.size; i++) {
			Object o = children.get(i).getUserObject();
			if (o instanceof Integer && (Integer) o > index) {
				getLayer(layer).addActorAt(i, actor);
				return;
			}
		}
		getLayer(layer).addActor(actor);
	}

	public static void addActorToMyStage(GameLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void addActorToUiLayer(Actor actor) {
		addActorToMyStage(GameLayer.ui, actor);
	}

	public static void addActorToTopLayer(Actor actor) {
		addActorToMyStage(GameLayer.top, actor);
	}

	/** Nothing happens for null, or for an actor no longer on the stage. */
	public static void removeActor(Actor actor) {
		if (actor != null)
			actor.remove();
	}

	public static void removeActor(GameLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	public static void removeMoreActor(Actor... actors) {
		for (Actor a : actors)
			a.remove();
	}

	public static void clearAllLayers() {
		for (Group layer : layers)
			layer.clearChildren();
	}
}

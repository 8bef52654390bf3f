package com.kbz.Actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.utils.Array;

/**
 * Stand-in for the kbz framework's action builder. clean() starts an empty list; each builder
 * call adds one action, numbered 0, 1, ... from the last clean(). setAction(indexes, inOrder)
 * makes a group of the numbered actions, run one after another when inOrder is true, else
 * together; groups run one after another in the order they were made. startAction(actor,
 * inOrder, times) gives the actor the groups, or, with no group made, all the actions (one after
 * another when inOrder is true, else together), the whole run the given number of times.
 */
public class GameAction {
	static final Array<Action> actions = new Array<Action>();
	static final Array<Action> groups = new Array<Action>();

	public static void clean() {
		actions.clear();
		groups.clear();
	}

	/** Sets the alpha at once. */
	public static void alpha(float a) {
		actions.add(Actions.alpha(a));
	}

	public static void alpha(float a, float duration) {
		actions.add(Actions.alpha(a, duration));
	}

	public static void rotateBy(float degrees, float duration) {
		actions.add(Actions.rotateBy(degrees, duration));
	}

	public static void scaleTo(float x, float y, float duration) {
		actions.add(Actions.scaleTo(x, y, duration));
	}

	public static void moveBy(float x, float y, float duration) {
		actions.add(Actions.moveBy(x, y, duration));
	}

	public static void moveTo(float x, float y, float duration) {
		actions.add(Actions.moveTo(x, y, duration));
	}

	public static void addAction(Action action) {
		actions.add(action);
	}

	public static void setAction(int[] indexes, boolean inOrder) {
		Array<Action> group = new Array<Action>();
		for (int i : indexes)
			group.add(actions.get(i));
		groups.add(group(group, inOrder));
	}

	public static void startAction(Actor actor, boolean inOrder, int times) {
		Action action = groups.size > 0 ? group(groups, true) : group(actions, inOrder);
		actor.addAction(times == 1 ? action : Actions.repeat(times, action));
	}

	static Action group(Array<Action> list, boolean inOrder) {
		ParallelAction group = inOrder ? Actions.sequence() : Actions.parallel();
		for (Action a : list)
			group.addAction(a);
		return group;
	}
}

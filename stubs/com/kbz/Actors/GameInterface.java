package com.kbz.Actors;

/** Stand-in for the kbz framework's base of game objects; the game uses none of its members. */
public class GameInterface {
}

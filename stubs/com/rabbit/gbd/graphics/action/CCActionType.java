package com.rabbit.gbd.graphics.action;

/** Stand-in for the engine's canvas actions: the two fades the game runs. */
public enum CCActionType {
	FadeInFromBlack, FadeOutToBlack
}

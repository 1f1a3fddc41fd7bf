package com.rabbit.gbd.graphics.action;

/** Stand-in for the engine's listener of a finished canvas action. */
public interface OnActionCompleted {
	void fadeInCompleted();

	void fadeOutCompleted();
}

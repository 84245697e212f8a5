package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for libGDX's InputMultiplexer: asks its processors in the order added until one takes
 * the touch.
 */
public class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<InputProcessor>();

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		for (InputProcessor processor : processors) {
			if (processor.touchDown(x, y, pointer, button)) return true;
		}
		return false;
	}
}

package ch.galbenor.webmedia.media.receiver;

import ch.galbenor.webmedia.model.MessageTypsReceive;

import java.awt.AWTException;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Moves the pointer, clicks and types on the server's own screen for the SCREEN codes.
 */
public class ScreenReceiverUtil {
	private static final int STEP = 10;

	private static Robot robot;

	public static void receive(MessageTypsReceive typ, String value) throws AWTException {
		if (robot == null) {
			robot = new Robot();
		}
		switch (typ) {
		case SCREEN_MOUSE_UP:
			move(0, -STEP);
			break;
		case SCREEN_MOUSE_DOWN:
			move(0, STEP);
			break;
		case SCREEN_MOUSE_RIGHT:
			move(STEP, 0);
			break;
		case SCREEN_MOUSE_LEFT:
			move(-STEP, 0);
			break;
		case SCREEN_MOUSE_LEFT_KLICK:
			click(InputEvent.BUTTON1_DOWN_MASK);
			break;
		case SCREEN_MOUSE_RIGHT_KLICK:
			click(InputEvent.BUTTON3_DOWN_MASK);
			break;
		case SCREEN_KEY_PRESSED:
			for (char c : value.toCharArray()) {
				type(KeyEvent.getExtendedKeyCodeForChar(c), Character.isUpperCase(c));
			}
			break;
		case SCREEN_KEY_BS_PRESSED:
			type(KeyEvent.VK_BACK_SPACE, false);
			break;
		}
	}

	private static void move(int x, int y) {
		Point pointer = MouseInfo.getPointerInfo().getLocation();
		robot.mouseMove(pointer.x + x, pointer.y + y);
	}

	private static void click(int button) {
		robot.mousePress(button);
		robot.mouseRelease(button);
	}

	private static void type(int key, boolean shift) {
		if (shift) {
			robot.keyPress(KeyEvent.VK_SHIFT);
		}
		robot.keyPress(key);
		robot.keyRelease(key);
		if (shift) {
			robot.keyRelease(KeyEvent.VK_SHIFT);
		}
	}
}

package ch.galbenor.webmedia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Needs a display: Xvfb, as .ci/run starts it. */
class ScreenReceiverTest {
	@TempDir
	static Path dir;

	@BeforeAll
	static void start() throws Exception {
		TestClient.startServer(dir, "test");
	}

	@Test
	void movesThePointerTheWayOfEachCode() throws Exception {
		try (TestClient client = new TestClient()) {
			Point start = MouseInfo.getPointerInfo().getLocation();
			Point up = pointerAfter(client, "403");
			assertEquals(new Point(start.x, start.y - 10), up);
			Point down = pointerAfter(client, "404");
			assertEquals(start, down);
			Point right = pointerAfter(client, "405");
			assertEquals(new Point(start.x + 10, start.y), right);
			Point left = pointerAfter(client, "406");
			assertEquals(start, left);
		}
	}

	@Test
	void clicksAndTypesIntoAWindow() throws Exception {
		List<Integer> buttons = new CopyOnWriteArrayList<>();
		TextField field = new TextField(20);
		field.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				buttons.add(e.getButton());
			}
		});
		Frame frame = new Frame("webmedia");
		frame.add(field);
		frame.pack();
		frame.setVisible(true);
		Robot robot = new Robot();
		robot.waitForIdle();
		robot.delay(500);
		Point onField = field.getLocationOnScreen();
		robot.mouseMove(onField.x + 10, onField.y + field.getHeight() / 2);
		try (TestClient client = new TestClient()) {
			client.send("402");
			client.send("401");
			client.send("407;ab");
			client.send("408");
			client.ask("105");
		}
		robot.delay(500);
		robot.waitForIdle();
		assertEquals(List.of(MouseEvent.BUTTON1, MouseEvent.BUTTON3), buttons);
		assertEquals("a", field.getText());
		frame.dispose();
	}

	private static Point pointerAfter(TestClient client, String code) throws Exception {
		client.send(code);
		client.ask("105");
		return MouseInfo.getPointerInfo().getLocation();
	}
}

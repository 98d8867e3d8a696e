/*
 * Drives SimpleScene through its key handler and display callback and records the GL calls. JUnit
 * builds a new scene for each test, and the scene starts with ten balls.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.media.opengl.GL2;

import org.junit.Test;

public class SimpleSceneTest {

    private final SimpleScene scene = new SimpleScene();

    /**
     * Sends a key-pressed event from a throwaway Canvas straight to the scene, with no window.
     */
    private void press(int keyCode) {
        scene.keyPressed(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, keyCode,
                KeyEvent.CHAR_UNDEFINED));
    }

    private List<List<Object>> display() throws Exception {
        GLRecorder rec = new GLRecorder();
        scene.display(rec.drawable);
        return rec.calls;
    }

    @Test
    public void displayMovesEveryBallThenDrawsThemAsLinesAndFTogglesClearing() throws Exception {
        for (Ball b : scene.mBalls) {
            b.setX(0);
            b.setY(0);
            b.setVelocidad(0.005);
        }
        List<List<Object>> calls = display();
        assertEquals(List.of("glClear", GL2.GL_COLOR_BUFFER_BIT), calls.get(0));
        assertEquals(List.of("glBegin", GL2.GL_LINES), calls.get(1));
        // Clear, begin, a colour and a vertex per ball, then end, so glEnd sits at index 2 + 10 ×
        // 2 = 22.
        assertEquals(List.of("glEnd"), calls.get(22));
        assertEquals(23, calls.size());
        for (int i = 0; i < 10; i++) {
            Ball b = scene.mBalls.get(i);
            assertEquals(List.of("glColor3f", b.getR(), b.getG(), b.getB()), calls.get(2 + 2 * i));
            List<Object> vertex = calls.get(3 + 2 * i);
            // The balls start at the origin, so a distance of 0.005 shows each ball moved exactly
            // once before it was drawn.
            assertEquals(0.005, Math.hypot((Double) vertex.get(1), (Double) vertex.get(2)), 1e-9);
        }

        // F turns clearing off, so the frame opens with glBegin, and a second F turns it back on.
        press(KeyEvent.VK_F);
        assertEquals(List.of("glBegin", GL2.GL_LINES), display().get(0));
        press(KeyEvent.VK_F);
        assertEquals("glClear", display().get(0).get(0));
    }

    @Test
    public void addAndRemoveKeysWorkInPairsAndKeepTwoBalls() {
        press(KeyEvent.VK_A);
        assertEquals(12, scene.mBalls.size());

        // R removes the two front balls, so the former third ball leads.
        Ball third = scene.mBalls.get(2);
        press(KeyEvent.VK_R);
        assertEquals(10, scene.mBalls.size());
        assertSame(third, scene.mBalls.getFirst());

        // Six presses go 10, 8, 6, 4, 2, and the last two leave two balls.
        for (int i = 0; i < 6; i++) {
            press(KeyEvent.VK_R);
        }
        assertEquals(2, scene.mBalls.size());
    }

    @Test
    public void colourDirectionAndSpeedKeysRandomiseEveryBall() {
        // Values out of range come first, so each check passes only if its key replaced the value
        // on every ball.
        for (Ball b : scene.mBalls) {
            b.setR(2f);
            b.setG(2f);
            b.setB(2f);
            b.setDireccion(-1);
            b.setVelocidad(1);
        }
        press(KeyEvent.VK_C);
        press(KeyEvent.VK_D);
        press(KeyEvent.VK_V);
        for (Ball b : scene.mBalls) {
            assertTrue(b.getR() < 1 && b.getG() < 1 && b.getB() < 1);
            assertTrue(b.getDireccion() >= 0 && b.getDireccion() < 2 * Math.PI);
            assertTrue(b.getVelocidad() >= 0 && b.getVelocidad() < 0.01);
        }
    }
}

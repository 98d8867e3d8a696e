/*
 * Checks Ball's steps in a region from -1 to 1: reflection at an edge and at a corner, leaving a
 * start near an edge, and rotation in degrees, reading positions back by drawing through
 * GLRecorder.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BallTest {

    private static Ball ball(double x, double y, double direccion) {
        Ball b = new Ball(x, y);
        b.setRegion(-1, -1, 1, 1);
        b.setVelocidad(0.004);
        b.setDireccion(direccion);
        return b;
    }

    @Test
    public void wallHitReversesXAndRedoesTheStepInside() throws Exception {
        Ball b = ball(0.994, 0, 0);
        b.mover();
        assertEquals(Math.PI, b.getDireccion(), 1e-6);
        double[] p = GLRecorder.posicion(b);
        // One step back from the start gives 0.994 - 0.004 = 0.990.
        assertEquals(0.990, p[0], 1e-6);
        assertEquals(0, p[1], 1e-6);
    }

    @Test
    public void cornerHitReversesBothComponents() throws Exception {
        Ball b = ball(0.994, 0.994, Math.PI / 4);
        b.mover();
        // Reversing both components adds π, so π/4 + π = 5π/4.
        assertEquals(5 * Math.PI / 4, b.getDireccion(), 1e-6);
        double[] p = GLRecorder.posicion(b);
        assertTrue(p[0] < 0.994 && p[1] < 0.994);
    }

    @Test
    public void ballStartingWithinRadioOfAnEdgeLeavesIt() throws Exception {
        Ball b = ball(-0.997, 0, 0);
        b.setVelocidad(0.001);
        for (int i = 0; i < 4; i++) {
            b.mover();
        }
        // Four plain steps of 0.001 give -0.997 + 0.004 = -0.993, so the edge never flipped it.
        assertEquals(-0.993, GLRecorder.posicion(b)[0], 1e-6);
    }

    @Test
    public void rotarAddsDegreesAsRadians() {
        Ball b = ball(0, 0, 0.5);
        b.rotar(90);
        assertEquals(0.5 + Math.PI / 2, b.getDireccion(), 1e-12);
    }
}

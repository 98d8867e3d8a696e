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
    public void rotarAddsDegreesAsRadians() {
        Ball b = ball(0, 0, 0.5);
        b.rotar(90);
        assertEquals(0.5 + Math.PI / 2, b.getDireccion(), 1e-12);
    }
}
